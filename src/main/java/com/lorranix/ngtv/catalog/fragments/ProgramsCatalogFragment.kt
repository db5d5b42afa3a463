/*
 * Hosts the programs catalog view: it creates a ProgramsCatalogView, attaches the activity-scoped
 * programs presenter on bind and clears it on unbind.
 */
package com.lorranix.ngtv.catalog.fragments

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.lorranix.ngtv.catalog.share.CatalogViewModel
import com.lorranix.ngtv.catalog.views.ProgramsCatalogView

class ProgramsCatalogFragment : CatalogContentFragment<ProgramsCatalogView>() {

    private val viewModel: CatalogViewModel by activityViewModels()

    override fun focusCatalog() {
        (view as ProgramsCatalogView).refreshState()
    }

    override fun createTypedView(context: Context): ProgramsCatalogView {
        return ProgramsCatalogView(context)
    }

    override fun bindView(typedView: ProgramsCatalogView) {
        typedView.presenter = viewModel.programsPresenter
    }

    override fun unbindView(typedView: ProgramsCatalogView?) {
        typedView?.presenter = null
    }
}
