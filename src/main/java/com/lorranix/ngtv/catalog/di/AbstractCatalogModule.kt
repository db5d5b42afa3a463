/*
 * An empty Dagger module with no bindings, so including it adds nothing.
 */
package com.lorranix.ngtv.catalog.di

import dagger.Module

@Module
abstract class AbstractCatalogModule
