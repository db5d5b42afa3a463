/*
 * Exposes the module's createParentalPasswordPresenter method as a Factory of
 * ParentalPasswordPresenter. Each get() obtains a parental control manager from its provider and
 * hands it to the module, so the presenter always depends on whatever manager binding the
 * component supplies.
 */
package com.lorranix.ngtv.ui.parentalcontrol;

import com.lorranix.ngtv.contracts.ParentalControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ParentalPasswordContract.ParentalPasswordPresenter> {
  private final ParentalControlModule module;

  private final Provider<ParentalControl.ParentalControlManager> managerProvider;

  public ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ParentalControlModule module, Provider<ParentalControl.ParentalControlManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ParentalPasswordContract.ParentalPasswordPresenter get() {
    // A new presenter results on each call; whether the manager is shared depends on how its
    // provider is scoped.
    return proxyProvidePermissionsPresenter(module, managerProvider.get());
  }

  // Static creation method, equivalent to the constructor.
  public static ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ParentalControlModule module, Provider<ParentalControl.ParentalControlManager> managerProvider) {
    return new ParentalControlModule_ProvidePermissionsPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, managerProvider);
  }

  public static ParentalPasswordContract.ParentalPasswordPresenter proxyProvidePermissionsPresenter(
      ParentalControlModule instance, ParentalControl.ParentalControlManager manager) {
    // The provider method is non-nullable, so a null presenter raises a NullPointerException here
    // and never reaches the fragment.
    return Preconditions.checkNotNull(instance.createParentalPasswordPresenter(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
