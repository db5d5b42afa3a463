/*
 * Declares an empty Dagger module that adds no bindings for the auth views.
 */
package com.lorranix.omegatv.auth.ui.di

import dagger.Module

@Module
abstract class OmegaAuthViewModule
