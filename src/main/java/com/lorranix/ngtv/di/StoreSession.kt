/*
 * Runtime-retained qualifier that gives a binding a key separate from unqualified bindings of the
 * same type.
 */
package com.lorranix.ngtv.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StoreSession
