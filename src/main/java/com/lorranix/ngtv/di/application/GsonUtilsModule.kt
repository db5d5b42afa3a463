/*
 * Provides GsonUtils built from the Context and AppStorage; without a scope annotation, Dagger
 * creates a fresh instance for each injection.
 */
package com.lorranix.ngtv.di.application

import android.content.Context
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import dagger.Module
import dagger.Provides

@Module
class GsonUtilsModule {

    @Provides
    fun provideGsonUtils(context: Context,
                         appStorage: AppStorage) : GsonUtils = GsonUtils(context, appStorage)
}
