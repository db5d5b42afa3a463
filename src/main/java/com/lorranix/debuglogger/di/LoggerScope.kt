/*
 * Scope for bindings that each LoggerComponent creates once and reuses.
 */
package com.lorranix.debuglogger.di

import javax.inject.Scope

@Scope
@Retention
annotation class LoggerScope()
