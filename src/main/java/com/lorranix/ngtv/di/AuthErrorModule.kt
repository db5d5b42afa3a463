/*
 * Dagger module supplying AuthErrorCount through its getInstance factory with the injected
 * Context.
 */
package com.lorranix.ngtv.di

import android.content.Context
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthErrorCount
import dagger.Module
import dagger.Provides

@Module
open class AuthErrorModule {

    @Provides
    fun provideAuthErrorCount(context: Context): AuthErrorCount = AuthErrorCount.getInstance(context)
}
