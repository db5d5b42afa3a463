/*
 * Shows the tariffs catalog. Binding only makes the content view visible. Each onStart passes the
 * optional tariffs data from the navigation arguments into that view and then refreshes the view's
 * state.
 */
package com.lorranix.ngtv.catalog.fragments

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lorranix.ngtv.catalog.share.CatalogViewModel
import com.lorranix.ngtv.catalog.views.CatalogTariffsView

class CatalogTariffsFragment : CatalogContentFragment<CatalogTariffsView>() {

    private val viewModel: CatalogViewModel by activityViewModels()
    private val navArgs: CatalogTariffsFragmentArgs by navArgs()

    override fun createTypedView(context: Context): CatalogTariffsView = CatalogTariffsView(context)
    override fun bindView(typedView: CatalogTariffsView) {
        typedView.contentView.show()
    }

    override fun unbindView(typedView: CatalogTariffsView?) {}
    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first one, so data from the arguments is applied
        // again after the fragment returns from the background.
        navArgs.tariffsData?.let { getCatalogView()?.contentView?.setData(it) }
        getCatalogView()?.refreshState()
    }
}
