/*
 * Creates ViewModels from an injected map of class to Provider: create picks the first entry whose
 * key is modelClass or a subtype of it and returns that provider's instance.
 */
package com.lorranix.common.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(
        private val creators: Map<@JvmSuppressWildcards Class<out ViewModel>,
                @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val entry = creators.entries.find { modelClass.isAssignableFrom(it.key) }
        return entry?.value?.let {
            // An exception from the provider is rethrown wrapped in RuntimeException; no matching
            // entry gives IllegalArgumentException.
            try {
                it.get() as T
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        } ?: throw IllegalArgumentException("unknown model class $modelClass")
    }
}
