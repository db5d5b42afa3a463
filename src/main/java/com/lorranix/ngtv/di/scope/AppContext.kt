/*
 * Qualifier annotation that marks the application-level Context binding for injection.
 */
package com.lorranix.ngtv.di.scope

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext
