/*
 * Creates ViewModels from a Dagger map of class keys to providers, so screens obtain injected
 * instances through the standard ViewModelProvider path.
 */
package com.lorranix.ngtv.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Singleton, so every screen shares one factory and one creator map.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModelCreators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact match first, otherwise the first registered subclass of the requested class.
        val creator = viewModelCreators[modelClass]
            ?: viewModelCreators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")

        // Any exception from the provider is rethrown wrapped in a RuntimeException with the
        // original as its cause. The cast is unchecked, but a subclass match still yields an
        // instance that is assignable to T.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
