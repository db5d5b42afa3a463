/*
 * Hands out a CrashlyticsManager taken from a held CrashlyticsModule and has no other
 * dependencies, so get() needs nothing beyond the module passed to create() or the constructor.
 * Each get() calls provideCrashlyticsManager again, so whether the same manager comes back is up
 * to the module.
 */
package com.lorranix.ngtv.di;

import com.lorranix.tools.analytics.CrashlyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
implements Factory<CrashlyticsManager> {
    private final CrashlyticsModule module;

    @Override
    public CrashlyticsManager get() {
        return CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideCrashlyticsManager(this.module);
    }

    public static CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(CrashlyticsModule module) {
        return new CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module);
    }

    /**
     * Throws NullPointerException with the message below when the module returns null, so callers
     * never see a null manager.
     */
    public static CrashlyticsManager proxyProvideCrashlyticsManager(CrashlyticsModule instance) {
        return Preconditions.checkNotNull(instance.provideCrashlyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CrashlyticsModule_ProvideCrashlyticsManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(CrashlyticsModule module) {
        this.module = module;
    }
}
