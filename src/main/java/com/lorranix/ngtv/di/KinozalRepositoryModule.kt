/*
 * Supplies a KinozalDb built over the injected AppDatabase; because the provider has no scope,
 * every injection creates a new wrapper.
 */
package com.lorranix.ngtv.di

import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.kinozal.repository.KinozalDb
import dagger.Module
import dagger.Provides

@Module
class KinozalRepositoryModule {

    @Provides
    fun provideKinozalDb(appDatabase: AppDatabase): KinozalDb =
        KinozalDb(appDatabase)

}
