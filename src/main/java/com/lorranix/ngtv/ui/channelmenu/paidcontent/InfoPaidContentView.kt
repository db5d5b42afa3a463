/*
 * Drawer level that hosts a CompareTariffPaidChannelView and forwards a Bundle's channel id and
 * program strings to that view's presenter. Visibility doubles as the open state: show and close
 * switch it and tell every registered listener about opening or closing. focusSearch reports a
 * return-back to the listeners. Both listeners and compareView are lateinit, so they must be
 * assigned before any of these methods runs.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView
import com.lorranix.ngtv.widgets.multileveldrawer.content.ContentDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor

open class InfoPaidContentView protected constructor() : LinearLayout(null), ContentDrawer<Void> {

    private lateinit var listeners: ArrayList<DrawerLevelInteractor.DrawerLevelListener<*>>
    private var focusDirection = 0
    private lateinit var compareView: CompareTariffPaidChannelView

    override fun show() {
        visibility = View.VISIBLE
        listeners.forEach { it.onOpening() }
    }

    override fun reset() {
    }

    override fun close() {
        visibility = View.GONE
        // The compare view is hidden along with this container before the listeners hear
        // onClosing.
        compareView.hideAll()
        listeners.forEach { it.onClosing() }
    }

    override fun isOpened(): Boolean = visibility == View.VISIBLE

    override fun setDirectionReturnBack(directionReturnBack: Int) {
    }

    override fun clearContent() {
    }

    override fun setData(item: Void?) {
    }

    /**
     * A missing channel_id reads as 0 and missing program keys read as null. The channel is set
     * with fullScreen false before both programs are passed.
     */
    override fun setData(data: Bundle) {
        val channelId = data.getInt("channel_id")
        with(compareView) {
            presenter.setChannelId(channelId, false)
            val mediatekaProgram = data.getString("mediateka_program")
            val kinozalProgram = data.getString("kinozal_program")
            presenter.setMediatekaProgram(mediatekaProgram)
            presenter.setKinozalProgram(kinozalProgram)
        }
    }

    /**
     * Unlike setData, this resets the compare view and clears its presenter state before setting
     * the channel. It passes only the mediateka program, so a kinozal program in the bundle is
     * ignored.
     */
    fun setDataPortrait(data: Bundle) {
        val channelId = data.getInt("channel_id")
        with(compareView) {
            onReset()
            presenter.clearViewState()
            presenter.setChannelId(channelId, false)
            val mediatekaProgram = data.getString("mediateka_program")
            presenter.setMediatekaProgram(mediatekaProgram)
        }
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
    }

    /**
     * Moving focus in focusDirection (0 unless changed) tells every listener to return back.
     */
    override fun focusSearch(direction: Int): View {
        val v = super<LinearLayout>.focusSearch(direction)
        if (direction == focusDirection) {
            listeners.forEach { it.onReturnToBack() }
        }
        // Falls back to this view when no focus target exists, which keeps the non-null return
        // type.
        return v ?: this
    }

    companion object
}
