/*
 * Contributes an empty Interceptor set, so this set adds no extra OkHttp interceptors. It also
 * provides a singleton Timber.Tree backed by FirebaseCrashlyticsTree.
 */
package com.lorranix.ngtv.di.application

import com.lorranix.ngtv.domain.helpers.logger.FirebaseCrashlyticsTree
import dagger.Module
import okhttp3.Interceptor
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import timber.log.Timber

@Module
class ReleaseAppModule {

    @Provides
    @Reusable
    fun provideEmptySet(): Set<Interceptor> = emptySet()

    @Provides
    @Singleton
    fun provideCrashlyticsTree(): Timber.Tree {
        return FirebaseCrashlyticsTree()
    }
}
