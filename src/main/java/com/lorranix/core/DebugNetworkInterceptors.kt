/*
 * Injection qualifier annotation; BINARY retention keeps it in class files, not for runtime
 * reflection.
 */
package com.lorranix.core

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DebugNetworkInterceptors
