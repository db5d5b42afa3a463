/*
 * An empty Dagger module that contributes no bindings.
 */
package com.lorranix.ngtv.ui.homemenu.devices

import dagger.Module

@Module
abstract class DevicesModule {

}
