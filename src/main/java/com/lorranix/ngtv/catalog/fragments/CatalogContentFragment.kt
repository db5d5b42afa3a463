/*
 * Base fragment that creates a typed catalog view in onCreateView, keeps it in catalogView, and
 * passes it to subclass hooks: bindView once the view exists and unbindView just before it is torn
 * down. Subclasses supply only the view factory and the bind/unbind pair.
 */
package com.lorranix.ngtv.catalog.fragments

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.views.ViewCatalog

abstract class CatalogContentFragment<T : ViewCatalog> : Fragment() {

    private var catalogView: T? = null

    fun getCatalogView(): T? = catalogView

    // Refreshes the catalog view, or focuses the fragment's root view when there is none.
    open fun focusCatalog() {
        catalogView?.refreshState() ?: view?.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme wrapper is built on the fragment's own layoutInflater context, not on the
        // inflater parameter, so the typed view always gets style a.
        val themedContext = ContextThemeWrapper(layoutInflater.context, R.style.a)
        return createTypedView(themedContext).also { catalogView = it }
    }

    override fun onDestroyView() {
        // Unbinding runs before super so subclasses still see a live view.
        unbindView(catalogView)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion holds because onCreateView always stores the view returned by
        // createTypedView before this runs.
        bindView(catalogView!!)
    }

    abstract fun createTypedView(context: Context): T
    abstract fun bindView(typedView: T)
    abstract fun unbindView(typedView: T?)
}
