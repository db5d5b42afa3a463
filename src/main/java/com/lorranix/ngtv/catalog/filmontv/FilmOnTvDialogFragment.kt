package com.lorranix.ngtv.catalog.filmontv

import androidx.fragment.app.FragmentManager
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder
import com.lorranix.ngtv.ui.main.PlaybackViewState
import javax.inject.Inject

class FilmOnTvDialogFragment : CatalogDialogFragment() {

    companion object {
        /**
         * The lookup uses the FilmOnTV source tag. If a catalog dialog of another type is
         * registered under that tag, the safe cast yields null and a new instance is returned
         * instead of throwing.
         */
        fun findOrCreate(fragmentManager: FragmentManager): FilmOnTvDialogFragment {
            return (fragmentManager.findFragmentByTag(
                CatalogDialogFragment.filmOnTvSource
            ) as? FilmOnTvDialogFragment) ?: FilmOnTvDialogFragment()
        }
    }

    override fun getFragmentTag(): String = filmOnTvSource

    @Inject
    override lateinit var presentersProviders: FilmOnTvPresentersProviders

    @Inject
    lateinit var seasonsSeriesHolder: SeasonsSeriesHolder

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectFilmOnTvDialogFragment(this)
    }

    override fun onBackToTvRequested() {
        // The playback state is posted before the series holder is reset and back navigation runs.
        playbackStateInteractor.postState(PlaybackViewState.State.TV)
        seasonsSeriesHolder.reset()
        viewModel.onBack()
    }

    override fun onResumeRequested() {
        playbackStateInteractor.postState(PlaybackViewState.State.FILM_ON_TV_PLAYBACK)
    }
}
