/*
 * Provides a new GoogleServiceUtils from the Context for each request, because the binding has no
 * scope.
 */
package com.lorranix.ngtv.di.application

import android.content.Context
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils
import dagger.Module
import dagger.Provides

@Module
class GoogleServiceModule {

    @Provides
    fun provideGoogleServiceUtils(context: Context): GoogleServiceUtils = GoogleServiceUtils(context)
}
