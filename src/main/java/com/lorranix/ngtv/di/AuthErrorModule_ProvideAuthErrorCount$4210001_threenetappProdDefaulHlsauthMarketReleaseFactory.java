/*
 * Produces an AuthErrorCount by delegating to a held AuthErrorModule and giving it an Android
 * Context that is fetched from a provider on every request. get() goes through the static proxy,
 * which calls the module and rejects a null result, so both entry points apply the same check.
 */
package com.lorranix.ngtv.di;

import android.content.Context;

import com.lorranix.omegatv.auth.ui.b2c.auth.AuthErrorCount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
implements Factory<AuthErrorCount> {
    private final AuthErrorModule module;
    private final Provider<Context> contextProvider;

    @Override
    public AuthErrorCount get() {
        return AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideAuthErrorCount(this.module, this.contextProvider.get());
    }

    public static AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AuthErrorModule module, Provider<Context> contextProvider) {
        return new AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
    }

    /**
     * Lets code that already has a module and a Context get the same checked result without
     * building a factory. A null from provideAuthErrorCount throws NullPointerException with the
     * message below instead of being returned.
     */
    public static AuthErrorCount proxyProvideAuthErrorCount(AuthErrorModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAuthErrorCount(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AuthErrorModule_ProvideAuthErrorCount$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AuthErrorModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
