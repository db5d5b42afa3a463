package com.lorranix.common.android.di

import dagger.MapKey

/**
 * Dagger map key annotation, kept at runtime and allowed only on functions.
 */
@Retention(AnnotationRetention.RUNTIME)
@MapKey
@kotlin.annotation.Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey
