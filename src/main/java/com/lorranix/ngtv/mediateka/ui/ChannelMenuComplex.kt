/*
 * Wraps a ChannelMenu and forwards most presenter calls to it, adding two behaviours. Opening
 * while film playback from either catalog is active returns to that catalog's screen instead of
 * the menu. The header entries of the menu's CategoryPresenterWithHeader are wired to post catalog
 * states, and attachDrawer installs those listeners, so it must run before the entries can hand
 * off.
 */
package com.lorranix.ngtv.mediateka.ui

import android.content.Context
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.channelmenu.ChannelMenu
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer

class ChannelMenuComplex(
        private val channelMenu: ChannelMenu,
        private val channelMenuInteractor: ChannelMenuInteractor,
        private val context: Context,
        val playbackStateInteractor: PlaybackViewState.Interactor,
        private val kinozalInteractor: CatalogInteractor,
        private val filmOnTvInteractor: CatalogInteractor
)
    : ChannelsContract.ChannelMenuPresenter {

    private var navigationDrawer: MultiLevelNavigationDrawer? = null

    override fun open() {
        // Only a non-playback state reloads both catalogs and actually opens the channel menu; the
        // two playback states just post their catalog's state.
        if (playbackStateInteractor.getState() == PlaybackViewState.State.KINOPZAL_PlAYBACK) {
            playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL)
        } else if (playbackStateInteractor.getState() == PlaybackViewState.State.FILM_ON_TV_PLAYBACK) {
            playbackStateInteractor.postState(PlaybackViewState.State.FILM_ON_TV)
        } else {
            kinozalInteractor.reload()
            filmOnTvInteractor.reload()
            channelMenu.open()
        }
    }

    override fun dispose() {
        channelMenu.dispose()
    }

    override fun attachDrawer(multiLevelNavigationDrawer: MultiLevelNavigationDrawer) {
        channelMenu.attachDrawer(multiLevelNavigationDrawer)
        bindHeaderListeners()
    }

    override fun showChannelList() {
        channelMenu.showChannelList()
    }

    override fun close() {
        if (channelMenu.isOpen()) {
            channelMenu.close()
        }
    }

    override fun isOpen(): Boolean {
        return channelMenu.isOpen()
    }

    override fun onBackPressed() {
        // Names are refreshed after the menu handles back; with any other presenter type the cast
        // yields null and nothing happens.
        channelMenu.onBackPressed()
        (channelMenu.categoryPresenter as? CategoryPresenterWithHeader)?.refreshCategoryNames()
    }

    override fun refresh() {
        channelMenu.refresh()
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        channelMenu.setOnStageChangedListener(onStateChangedListener)
    }

    fun bindHeaderListeners() {
        navigationDrawer?.close()
        // Hard cast: throws ClassCastException unless the menu's presenter is a
        // CategoryPresenterWithHeader.
        val categoryPresenter = channelMenu.categoryPresenter as CategoryPresenterWithHeader

        // Both listeners return true, which makes the presenter close the navigation drawer after
        // posting the state.
        categoryPresenter.filmOnTvOpenListener = {
            playbackStateInteractor.postState(PlaybackViewState.State.FILM_ON_TV)
            true
        }
        categoryPresenter.kinozalOpenListener = {
            playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL)
            true
        }
    }
}
