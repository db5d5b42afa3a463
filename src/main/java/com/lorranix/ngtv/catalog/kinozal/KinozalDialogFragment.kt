package com.lorranix.ngtv.catalog.kinozal

import androidx.fragment.app.FragmentManager
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.ui.main.PlaybackViewState
import javax.inject.Inject
import timber.log.Timber

class KinozalDialogFragment : CatalogDialogFragment() {

    // JVM name kept apart from the getPresentersProviders() override below
    @get:JvmName("getPresentersProviders3")
    @Inject
    lateinit var presentersProviders: KinozalPresentersProviders
    @Inject
    lateinit var dialogManager: DialogsContract.DialogManager

    /**
     * Same tag findOrCreate looks up, so a fragment added under getFragmentTag() is found again.
     */
    private val catalogTag = TAG_KINOZAL

    override fun getPresentersProviders(): KinozalPresentersProviders = presentersProviders

    override fun getFragmentTag(): String = catalogTag

    override fun onResumeRequested() {
        playbackStateInteractor.setState(PlaybackViewState.State.KINOPZAL_PlAYBACK)
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectKinozalDialogFragment(this)
    }

    override fun closeCatalog() {
        // A null interactor takes the else branch. When true, reset and the switch to TV wait
        // until dismissal is observed.
        if (viewModel.getInteractor()?.isAvailableOnly() == true) {
            dialogManager.observeDismissal()
                .k {
                    viewModel.reset()
                    playbackStateInteractor.setState(PlaybackViewState.State.TV)
                }
                .l { Timber.a("dialog error $it") }
                .l {
                    // An IllegalStateException still switches to TV, but reset() is skipped on
                    // that path.
                    when (it) {
                        is IllegalStateException -> playbackStateInteractor.setState(PlaybackViewState.State.TV)
                    }
                }
                .t({}, {})
        } else {
            viewModel.reset()
            playbackStateInteractor.setState(PlaybackViewState.State.TV)
        }
    }

    companion object {
        /**
         * Returns the fragment registered under TAG_KINOZAL, else a new, not yet added instance.
         */
        fun findOrCreate(fragmentManager: FragmentManager): KinozalDialogFragment =
            (fragmentManager.findFragmentByTag(TAG_KINOZAL) as? KinozalDialogFragment) ?: KinozalDialogFragment()

    }

}
