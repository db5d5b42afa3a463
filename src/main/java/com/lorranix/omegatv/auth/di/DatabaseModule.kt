/*
 * Exposes the AuthDatabase singleton held in its companion to the scoped component, which reuses
 * it.
 */
package com.lorranix.omegatv.auth.di

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {
    @Provides
    @AuthOmegaScope
    fun provideAuthDatabase(context: Context): AuthDatabase =
        AuthDatabase.getDatabase(context)
}
