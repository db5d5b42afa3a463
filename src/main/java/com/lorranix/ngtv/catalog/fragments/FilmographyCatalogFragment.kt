/*
 * Shows one person's filmography in the catalog: bindView gives the view the activity-scoped
 * filmography presenter and asks it to load the personId from the navigation arguments, and
 * unbindView drops that presenter again.
 */
package com.lorranix.ngtv.catalog.fragments

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lorranix.ngtv.catalog.share.CatalogViewModel
import com.lorranix.ngtv.catalog.views.FilmographyCatalogView

class FilmographyCatalogFragment : CatalogContentFragment<FilmographyCatalogView>() {

    private val viewModel: CatalogViewModel by activityViewModels()

    private val args: FilmographyCatalogFragmentArgs by navArgs()

    override fun createTypedView(context: Context): FilmographyCatalogView {
        return FilmographyCatalogView(context)
    }

    override fun bindView(typedView: FilmographyCatalogView) {
        typedView.presenter = viewModel.filmographyPresenter
        // Each bind requests a load, so rebinding the view asks for the filmography again.
        typedView.presenter?.loadFilmography(args.personId)
    }

    override fun unbindView(typedView: FilmographyCatalogView?) {
        typedView?.presenter = null
    }
}
