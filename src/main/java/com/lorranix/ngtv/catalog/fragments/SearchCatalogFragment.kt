/*
 * Shows a search screen as a dialog and connects its SearchCatalogView to the search presenter
 * held by the activity-scoped CatalogViewModel. onCreateView builds the view, onViewCreated
 * attaches the presenter, onStart resets the view to its initial state each time the dialog
 * becomes visible, and onDestroyView detaches the presenter again.
 */
package com.lorranix.ngtv.catalog.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.share.CatalogViewModel
import com.lorranix.ngtv.catalog.views.SearchCatalogView

class SearchCatalogFragment : DialogFragment() {

    private var searchView: SearchCatalogView? = null

    /**
     * Scoped to the host activity, so the presenter comes from a model shared with that activity
     * and not recreated with this dialog.
     */
    private val viewModel by activityViewModels<CatalogViewModel>()

    fun attachPresenter(typedView: SearchCatalogView) {
        typedView.presenter = viewModel.searchProgramPresenter
    }

    fun detachPresenter(typedView: SearchCatalogView?) {
        typedView?.presenter = null
    }

    fun createView(context: Context) = SearchCatalogView(context)

    override fun getTheme(): Int = R.style.a

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        searchView = createView(context = layoutInflater.context)
        return searchView
    }

    override fun onDestroyView() {
        // Clears the presenter before super tears down the view, so the view drops its presenter
        // reference.
        detachPresenter(searchView)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        searchView?.showInitialState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView having just assigned searchView.
        attachPresenter(searchView!!)
    }
}
