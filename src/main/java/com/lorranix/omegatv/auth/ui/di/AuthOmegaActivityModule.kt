/*
 * Declares an empty Dagger module that adds no bindings for the auth activity.
 */
package com.lorranix.omegatv.auth.ui.di

import dagger.Module

@Module
abstract class AuthOmegaActivityModule
