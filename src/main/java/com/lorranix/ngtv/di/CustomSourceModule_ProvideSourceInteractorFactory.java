/*
 * Returns a SourceContract.Interactor from provideSourceInteractor on a held CustomSourceModule;
 * no providers are involved. get() and the static proxy reach the module the same way.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.contracts.SourceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomSourceModule_ProvideSourceInteractorFactory implements Factory<SourceContract.Interactor> {
    private final CustomSourceModule module;

    @Override
    public SourceContract.Interactor get() {
        return CustomSourceModule_ProvideSourceInteractorFactory.proxyProvideSourceInteractor(this.module);
    }

    public static CustomSourceModule_ProvideSourceInteractorFactory create(CustomSourceModule module) {
        return new CustomSourceModule_ProvideSourceInteractorFactory(module);
    }

    /**
     * When the module returns null, this throws NullPointerException with the message below
     * instead of handing null to the caller.
     */
    public static SourceContract.Interactor proxyProvideSourceInteractor(CustomSourceModule instance) {
        return Preconditions.checkNotNull(instance.provideSourceInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CustomSourceModule_ProvideSourceInteractorFactory(CustomSourceModule module) {
        this.module = module;
    }
}
