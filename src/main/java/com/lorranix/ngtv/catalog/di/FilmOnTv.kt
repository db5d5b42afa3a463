package com.lorranix.ngtv.catalog.di

import javax.inject.Qualifier

/**
 * Dagger qualifier for FilmOnTv bindings.
 */
@Qualifier
@Retention
annotation class FilmOnTv
