/*
 * Dagger module with no bindings and no providers of its own.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import dagger.Module

@Module
abstract class TariffModule
