/*
 * Dagger module for the payment package, which declares no bindings.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import dagger.Module

@Module
abstract class PaymentActivityModule
