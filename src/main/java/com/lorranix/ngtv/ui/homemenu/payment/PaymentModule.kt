/*
 * Declares an abstract Dagger module that has no bindings.
 */
package com.lorranix.ngtv.ui.homemenu.payment

import dagger.Module

@Module
abstract class PaymentModule {
}
