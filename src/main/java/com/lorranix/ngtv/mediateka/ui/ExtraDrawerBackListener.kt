/*
 * Sends the genre drawer's exit request to presenter.handleBack, which closes paid info or the
 * screen.
 */
package com.lorranix.ngtv.mediateka.ui

import com.lorranix.ngtv.mediateka.ui.genre.GenrePresenter

internal class ExtraDrawerBackListener(private val presenter: MediatekaPresenter) : GenrePresenter.ExtraDrawerListener {
    override fun onExitRequested() = presenter.handleBack()
}
