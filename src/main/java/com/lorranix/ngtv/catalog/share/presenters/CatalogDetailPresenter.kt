/*
 * Base presenter for a program's detail screen. It takes a program either directly or from the
 * interactor's cache by hash code, binds it to the view and turns the view's click callbacks into
 * presenter actions. Subclasses supply loading, episode choice, watch and recommendation handling,
 * while the base keeps the current program, two RxJava disposables and the trailer flag. Callers
 * set an ActionsListener to receive close, play, playback and navigation requests. Every view call
 * is null-safe, so bindView must run before showProgram or the screen updates are silently
 * skipped.
 */
package com.lorranix.ngtv.catalog.share.presenters

import androidx.navigation.NavDirections
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogPersonItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.catalog.fragments.DetailProgramCatalogFragmentDirections
import com.lorranix.ngtv.catalog.views.DetailProgramCatalogView
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import io.reactivex.disposables.Disposable

abstract class CatalogDetailPresenter(
    protected val catalogInteractor: CatalogInteractor,
    protected val errorDialogManager: MediatekaContract.DialogManager
) : Presenter<DetailProgramCatalogView>() {

    /**
     * Current program: set by bindProgram, cleared by onBack, and reused by reload and as the
     * default argument of isPaidContent.
     */
    protected var program: CatalogProgramItem? = null
    /**
     * onBack disposes both of these, so any work held in them ends when the screen closes.
     */
    protected var disposable: Disposable? = null
    protected var subscription: Disposable? = null
    /**
     * Recomputed on each bindProgram from isTrailerAvailable, which returns false unless a
     * subclass overrides it.
     */
    protected var trailerAvailable: Boolean = false

    interface ActionsListener {
        fun onClose()
        fun onChannelProgram(channelId: Int, program: MediatekaProgram)
        fun onVideo(program: VideoItem?)
        fun onPlay()
        fun onProgramSelected(program: CatalogProgramItem?)
        fun navigate(directions: NavDirections)
    }

    /**
     * Subclasses can read it but change it only through setActionsListener; while it is null,
     * close, play and navigation requests go nowhere.
     */
    protected var actionsListener: ActionsListener? = null
        private set

    fun setActionsListener(listener: ActionsListener?) {
        actionsListener = listener
    }

    fun showProgramById(hashCode: Int) {
        // If the cache lookup yields null, showProgram takes its error path.
        showProgram(catalogInteractor.getCachedProgram(hashCode))
    }

    fun showProgram(program: CatalogProgramItem?) {
        catalogInteractor.currentCategory?.title1()?.let { t ->
            view?.setToolbarText(t)
        }
        // The view is cleared before the null check, so an error leaves an empty screen instead of
        // the previous program.
        view?.clear()
        if (program == null) {
            // A null program shows an error dialog whose close button runs onBack, which closes
            // the screen through the listener.
            errorDialogManager.showDialogError(
                UnsupportedOperationException("error(program=null)"),
                positiveButton = "close" to { onBack() }
            )
            return
        }

        bindProgram(program)
        view?.requestFocus()
        view?.restoreFocus()
    }

    open fun reload() {
        // Reloads whatever program is current; after onBack that is null, and how loadProgram
        // handles null is left to the subclass.
        loadProgram(program)
    }

    abstract fun loadProgram(program: CatalogProgramItem?)

    abstract fun onEpisodeClick(episode: CatalogEpisodeItem)
    open fun onSeasonClick(season: CatalogSeasonItem?) {}
    open fun onToggleFavorite() {}
    open fun onWatchTrailer() {}

    abstract fun onWatchClick()
    abstract fun onRecommendedClick(program: CatalogProgramItem)
    abstract fun findEpisode(episodeList: List<CatalogEpisodeItem>?): CatalogEpisodeItem?

    open fun isPaidContent(program: CatalogProgramItem? = this.program): Boolean {
        // Comparing with true makes a null program or a null flag count as not paid.
        return program?.isPaidContent1() == true
    }

    open fun bindProgram(program: CatalogProgramItem) {
        this.program = program
        trailerAvailable = isTrailerAvailable(program)
        // Base binding only records state and shows the loading indicator; it starts no load
        // itself.
        view?.showLoading()
    }

    open fun isTrailerAvailable(program: CatalogProgramItem?): Boolean = false
    open fun bindView(view: DetailProgramCatalogView) {
        // Attaches the view first, then routes each view click to the matching handler, so
        // overriding a handler in a subclass changes what that click does.
        super.attachView(view)
        view.onTrailerClick = { onWatchTrailer() }
        view.onBackListClick = { onBack() }
        view.onFavoriteClick = { onToggleFavorite() }
        view.onEpisodeClick = { onEpisodeClick(it) }
        view.onSeasonClick = { onSeasonClick(it) }
        view.onPersonClick = { onPersonClick(it) }
        view.onWatchClick = { onWatchClick() }
        view.onRecommendedClick = { onRecommendedClick(it) }
    }

    fun onBack() {
        // Both subscriptions are disposed before the program is cleared and the listener is told,
        // so results arriving afterwards are not delivered.
        subscription.disposeSafely()
        disposable.disposeSafely()
        program = null
        actionsListener?.onClose()
        view?.clear()
    }

    fun onPersonClick(person: CatalogPersonItem) {
        // Opens the filmography screen for the person's id through the generated navigation
        // directions; without a listener the click does nothing.
        actionsListener?.navigate(
            DetailProgramCatalogFragmentDirections.actionDetailToFilmography(
                person.id1()
            )
        )
    }

    fun onPlayClick() {
        actionsListener?.onPlay()
    }
}
