/*
 * Supplies the STBUniqProvider by calling the module's no-argument provideStbUniqProvider. Both
 * get and the static method call the module again on every request without caching, and they throw
 * NullPointerException if the module returns null.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OmegaAuthModule_StbUniqProviderFactory implements Factory<STBUniqProvider> {
    private final OmegaAuthModule module;

    public OmegaAuthModule_StbUniqProviderFactory(OmegaAuthModule module) {
        this.module = module;
    }

    @Override
    public STBUniqProvider get() {
        return provideStbUniqProvider(module);
    }

    public static OmegaAuthModule_StbUniqProviderFactory create(OmegaAuthModule module) {
        return new OmegaAuthModule_StbUniqProviderFactory(module);
    }

    public static STBUniqProvider provideStbUniqProvider(OmegaAuthModule instance) {
        return Preconditions.checkNotNull(instance.provideStbUniqProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
