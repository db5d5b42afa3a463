/*
 * Supplies AllFiltersMediateka by calling MediatekaModule.provideAllFiltersMediateka with an
 * AppStorage from storageProvider. create and the constructor both just pair a module with that
 * provider; get() delegates to the static proxy, which component code may also call with values it
 * already holds.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<AllFiltersMediateka> {
    private final MediatekaModule module;

    private final Provider<AppStorage> storageProvider;

    public MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(MediatekaModule module, Provider<AppStorage> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(MediatekaModule module, Provider<AppStorage> storageProvider) {
        return new MediatekaModule_ProvideAllFiltersMediateka$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, storageProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message when the module
     * returns null, so consumers never receive a null filter set from here.
     */
    public static AllFiltersMediateka proxyProvideAllFiltersMediateka(MediatekaModule instance, AppStorage storage) {
        return Preconditions.checkNotNull(instance.provideAllFiltersMediateka(storage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AllFiltersMediateka get() {
        // Storage is read and the module method is called again on each get().
        return proxyProvideAllFiltersMediateka(this.module, this.storageProvider.get());
    }
}
