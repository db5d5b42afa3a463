/*
 * Declares a Dagger Android subcomponent and its factory, which produce an AndroidInjector for
 * DevicesFragment instances.
 */
package com.lorranix.ngtv.ui.homemenu.devices;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class DevicesModule_ProvideDevicesFragment {
  @Subcomponent
  public interface DevicesFragmentSubcomponent extends AndroidInjector<DevicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DevicesFragment> {}
  }
}
