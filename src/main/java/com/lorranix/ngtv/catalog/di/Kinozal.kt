package com.lorranix.ngtv.catalog.di

import javax.inject.Qualifier

/**
 * Dagger qualifier for Kinozal bindings.
 */
@Qualifier
@Retention
annotation class Kinozal
