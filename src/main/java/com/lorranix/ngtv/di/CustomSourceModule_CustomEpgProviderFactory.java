/*
 * Supplies an EpgContract.CustomEpgProvider from a held CustomSourceModule whose provider method
 * takes no arguments. get() defers to the static proxy, so both paths share one null check.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.contracts.EpgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomSourceModule_CustomEpgProviderFactory implements Factory<EpgContract.CustomEpgProvider> {
    private final CustomSourceModule module;

    @Override
    public EpgContract.CustomEpgProvider get() {
        return CustomSourceModule_CustomEpgProviderFactory.proxyCustomEpgProvider(this.module);
    }

    public static CustomSourceModule_CustomEpgProviderFactory create(CustomSourceModule module) {
        return new CustomSourceModule_CustomEpgProviderFactory(module);
    }

    /**
     * A null from provideCustomEpgProvider surfaces as a NullPointerException with this message,
     * never as a null provider.
     */
    public static EpgContract.CustomEpgProvider proxyCustomEpgProvider(CustomSourceModule instance) {
        return Preconditions.checkNotNull(instance.provideCustomEpgProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CustomSourceModule_CustomEpgProviderFactory(CustomSourceModule module) {
        this.module = module;
    }
}
