/*
 * Supplies a OneTimeWorkRequest by calling WorkManagerModule.provideOneTimeWorkRequest, which
 * takes no dependencies. get() delegates to the static provideModule, which throws a
 * NullPointerException if the module returns null.
 */
package com.lorranix.ngtv.di;

import androidx.work.OneTimeWorkRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerModule_ProvideModuleFactory implements Factory<OneTimeWorkRequest> {
    private WorkManagerModule module;

    public WorkManagerModule_ProvideModuleFactory(WorkManagerModule module) {
        this.module = module;
    }

    public static OneTimeWorkRequest provideModule(WorkManagerModule module) {
        return Preconditions.checkNotNull(module.provideOneTimeWorkRequest(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No caching: every get() asks the module again.
     */
    @Override
    public OneTimeWorkRequest get() {
        return provideModule(module);
    }
}
