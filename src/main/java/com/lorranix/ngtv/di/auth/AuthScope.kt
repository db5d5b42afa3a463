/*
 * Dagger scope annotation: a component annotated with it keeps one instance of each binding marked
 * @AuthScope.
 */
package com.lorranix.ngtv.di.auth

import javax.inject.Scope

@Scope
@Retention
annotation class AuthScope
