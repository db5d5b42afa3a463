/*
 * Builds the FeaturesManager from a Context via AppModule.provideFeaturesManager. get() resolves
 * the Context Provider and passes it to the static provideFeatureManager, which throws a
 * NullPointerException if the module returns null.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.misc.features.FeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeatureManagerFactory implements Factory<FeaturesManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideFeatureManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FeaturesManager get() {
        return provideFeatureManager(module, contextProvider.get());
    }

    public static AppModule_ProvideFeatureManagerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideFeatureManagerFactory(module, contextProvider);
    }

    /**
     * The static name is singular, provideFeatureManager, while the module method it calls is
     * provideFeaturesManager.
     */
    public static FeaturesManager provideFeatureManager(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideFeaturesManager(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
