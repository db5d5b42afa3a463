/*
 * Adapts the two-argument program-open callback to the presenter, which opens the paid-info panel
 * for that channel and program.
 */
package com.lorranix.ngtv.mediateka.ui

import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

internal class OpenProgramListener(private val presenter: MediatekaPresenter) : (Int, MediatekaProgram) -> Unit {
    override fun invoke(channelId: Int, program: MediatekaProgram) = openProgram(channelId, program)

    fun openProgram(channelId: Int, program: MediatekaProgram) = presenter.showInfoPaidContent(channelId, program)
}
