/*
 * Dagger module that exposes the shared AppStorage, taking it from AppStorage.getInstance with the
 * injected Context.
 */
package com.lorranix.ngtv.di.application

import android.content.Context
import com.lorranix.common.ui.AppStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppStorageModule {
    @Provides
    @Singleton
    fun provideAppStorage(context: Context) : AppStorage {
        return AppStorage.getInstance(context)
    }
}
