/*
 * Dagger scope annotation: providers marked with it give one instance per scoped component.
 */
package com.lorranix.omegatv.auth.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthOmegaScope
