/*
 * Declares a marker annotation, B2CScope, that has no members and is retained at runtime.
 */
package com.lorranix.omegatvb2c.di

@Retention(AnnotationRetention.RUNTIME)
annotation class B2CScope
