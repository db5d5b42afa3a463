/*
 * Hosts the catalog dialog for kinozalSource and drives playback state from it. Resuming posts
 * KINOPZAL_PlAYBACK. Going back resets the catalog and posts TV, but when the interactor reports
 * isAvailableOnly it first waits for the dialog manager's dismissal to complete.
 */
package com.lorranix.ngtv.catalog.kinozal

import androidx.fragment.app.FragmentManager
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.ui.main.PlaybackViewState
import javax.inject.Inject
import timber.log.Timber

class KinozalDialogFragment : CatalogDialogFragment() {

    @Inject
    override lateinit var presentersProviders: KinozalPresentersProviders
    @Inject
    lateinit var dialogManager: DialogsContract.DialogManager

    /**
     * findOrCreate looks the fragment up by this same value, so an instance is reused only if it
     * was added under getFragmentTag().
     */
    private val catalogTag = kinozalSource

    override fun getFragmentTag(): String = catalogTag

    override fun onResumeRequested() {
        playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL_PlAYBACK)
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectKinozalDialogFragment(this)
    }

    override fun onBackToTvRequested() {
        if (viewModel.interactor?.isAvailableOnly == true) {
            // On IllegalStateException only TV is posted and the catalog is not reset. Other
            // errors are only logged, and the empty error consumer keeps them from reaching
            // RxJava's global error handler.
            dialogManager.observeDismissal()
                .doOnComplete {
                    viewModel.resetCatalog()
                    playbackStateInteractor.postState(PlaybackViewState.State.TV)
                }
                .doOnError { Timber.e("dialog error $it") }
                .doOnError {
                    when (it) {
                        is IllegalStateException -> playbackStateInteractor.postState(PlaybackViewState.State.TV)
                    }
                }
                .subscribe({}, {})
        } else {
            viewModel.resetCatalog()
            playbackStateInteractor.postState(PlaybackViewState.State.TV)
        }
    }

    companion object {
        /**
         * When no fragment of this type holds the tag, this returns a new, unattached instance
         * that the caller must add.
         */
        fun findOrCreate(fragmentManager: FragmentManager): KinozalDialogFragment =
            (fragmentManager.findFragmentByTag(kinozalSource) as? KinozalDialogFragment) ?: KinozalDialogFragment()

    }

}
