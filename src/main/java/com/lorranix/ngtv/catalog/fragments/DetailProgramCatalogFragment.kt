/*
 * Shows one program's detail. On bind, the view receives the activity-scoped view model's detail
 * presenter and asks it to show the program named by the navigation argument. On unbind, the
 * presenter is cleared from the view.
 */
package com.lorranix.ngtv.catalog.fragments

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lorranix.ngtv.catalog.share.CatalogViewModel
import com.lorranix.ngtv.catalog.views.DetailProgramCatalogView

class DetailProgramCatalogFragment : CatalogContentFragment<DetailProgramCatalogView>() {

    private val viewModel: CatalogViewModel by activityViewModels()
    private val navArgs: DetailProgramCatalogFragmentArgs  by navArgs()

    override fun createTypedView(context: Context): DetailProgramCatalogView =
        DetailProgramCatalogView(context = context)

    override fun bindView(typedView: DetailProgramCatalogView) {
        typedView.presenter = viewModel.detailPresenter
        // navArgs.hashCode is the integer navigation argument, not the object hash. An action that
        // sets hashCode = 42 shows program 42.
        typedView.presenter?.showProgramById(navArgs.hashCode)
    }

    override fun unbindView(typedView: DetailProgramCatalogView?) {
        typedView?.presenter = null
    }
}
