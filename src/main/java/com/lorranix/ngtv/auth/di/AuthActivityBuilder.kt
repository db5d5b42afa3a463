/*
 * Dagger module whose whole content comes from extending AuthOmegaActivityModule.
 */
package com.lorranix.ngtv.auth.di

import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule
import dagger.Module

@Module
abstract class AuthActivityBuilder : AuthOmegaActivityModule()
