/*
 * Coordinates the media library screen: opening, closing and back handling of its view, the sort
 * popup and the paid-content panel. The view, grid, detail panel, child presenters and paid-info
 * panel are nullable fields reached only through safe calls, so any that are missing are skipped.
 * Back handling peels layers in order: first the paid-info panel, then the whole screen.
 */
package com.lorranix.ngtv.mediateka.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.android.ext.debounceFirst
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import com.lorranix.ngtv.mediateka.ui.genre.GenrePresenter
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView
import com.lorranix.ngtv.mediateka.ui.programs.ProgramsPresenter
import com.lorranix.ngtv.mediateka.ui.programs.grid.ExpandableListGridDrawer
import com.lorranix.ngtv.mediateka.ui.views.MediatekaView
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew

class MediatekaPresenter(
    private val channelMenuInteractor: ChannelMenuInteractor,
    private val schedulerProvider: SchedulerProvider,
    val mediatekaInteractor: MediatekaContract.MediatekaInteractor,
    private val featuresManager: FeaturesManager,
    private val dialogManager: MediatekaContract.DialogManager,
    private val resourceProvider: ResourceProvider,
    private val appStorage: AppStorage,
    private var context: Context) : MediatekaContract.MediatekaPresenter {

    private var onStateChangedListener: Openable.OnStateChangedListener? = null
    private var mediatekaView: MediatekaView? = null
    private var gridDrawer: ExpandableListGridDrawer<MediatekaProgram>? = null
    internal var programDetailView: ProgramDetailView? = null
    private var programsPresenter: ProgramsPresenter? = null
    private var genrePresenter: GenrePresenter? = null
    internal var infoPaidContentView: InfoPaidContentViewNew? = null

    override fun open() {
        mediatekaInteractor.getSelectedProgram() ?: run {
            mediatekaInteractor.setSelectedProgram(null)
        }
        mediatekaView?.open()
        // When a program is still selected, the detail panel reopens and the programs presenter
        // shows that program, so returning to the screen restores it.
        mediatekaInteractor.getSelectedProgram()?.let { mediateka ->
            programDetailView?.open()
            programsPresenter?.showProgram(mediateka)
        }
    }

    override fun close() {
        // Child state is reset before the view hides: the programs presenter starts over, the last
        // genre is cleared and the grid drops focus.
        programsPresenter?.onStart()
        genrePresenter?.clearLastGenre()
        gridDrawer?.clearFocus()
        mediatekaView?.close()
    }

    fun handleBack() {
        // An open paid-info panel is closed and the detail content cleared, so one back press
        // removes only that layer.
        if (infoPaidContentView != null && infoPaidContentView!!.isOpened()) {
            infoPaidContentView?.close()
            programDetailView?.clearContent()
        } else {
            // Otherwise the whole screen closes, the channel menu category is applied again and
            // the interactor's seasons holder is reset.
            close()
            channelMenuInteractor.reapplyCategory()
            mediatekaInteractor.seasonsHolder.reset()
        }
    }

    /**
     * A missing view counts as closed.
     */
    override fun isOpen(): Boolean = mediatekaView?.isOpen() == true

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        this.onStateChangedListener = onStateChangedListener
        // Stored and forwarded to the current view; with no view, only the field changes.
        mediatekaView?.setOnStageChangedListener(onStateChangedListener)
    }

    private val debounceTime: Int = resourceProvider.getInteger(R.integer.debounce_time)

    /**
     * The argument is cast to View, so callers must pass the anchor view; any other type throws
     * ClassCastException. The current sort type is the only preselected entry, and the options
     * come from the filters.
     */
    private val openSortPopupDebounceFirst = debounceFirst { anchor -> anchor as View
        val selectedMenuId = listOf(mediatekaInteractor.getFilters().sortType)
        val popupOptionsMenuIds = mediatekaInteractor.getFilters().sortTypes
        MediatekaSortType.openPopupSortList(
            anchor,
            { sortType: MediatekaSortType ->
                mediatekaInteractor.setSortType(sortType)
                // After a choice, focus returns to the anchor so navigation resumes at the control
                // that opened the popup.
                anchor.requestFocus()
            },
            popupOptionsMenuIds,
            selectedMenuId)
    }

    /**
     * Opens the paid-info panel, then gives it a bundle with the channel id and the program as
     * Gson JSON under fixed keys. With no panel, both steps are skipped.
     */
    internal fun showInfoPaidContent(channelId: Int, mediatekaProgram: MediatekaProgram) {
       infoPaidContentView?.open()
        Bundle().apply {
            putInt("channel_id", channelId)
            putString("mediateka_program", Gson().toJson(mediatekaProgram))
        }.let {
            infoPaidContentView?.setData(it)
        }
    }
}
