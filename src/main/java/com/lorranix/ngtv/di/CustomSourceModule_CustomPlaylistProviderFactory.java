/*
 * Yields a PlaylistContract.CustomPlaylistProvider by calling provideCustomPlaylistProvider on a
 * held CustomSourceModule, with no other inputs. Each get() repeats the module call, so instance
 * reuse is up to the module.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.contracts.PlaylistContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomSourceModule_CustomPlaylistProviderFactory implements Factory<PlaylistContract.CustomPlaylistProvider> {
    private final CustomSourceModule module;

    @Override
    public PlaylistContract.CustomPlaylistProvider get() {
        return CustomSourceModule_CustomPlaylistProviderFactory.proxyCustomPlaylistProvider(this.module);
    }

    public static CustomSourceModule_CustomPlaylistProviderFactory create(CustomSourceModule module) {
        return new CustomSourceModule_CustomPlaylistProviderFactory(module);
    }

    /**
     * Rejects a null result with NullPointerException and the message below, so a returned
     * playlist provider is always non-null.
     */
    public static PlaylistContract.CustomPlaylistProvider proxyCustomPlaylistProvider(CustomSourceModule instance) {
        return Preconditions.checkNotNull(instance.provideCustomPlaylistProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CustomSourceModule_CustomPlaylistProviderFactory(CustomSourceModule module) {
        this.module = module;
    }
}
