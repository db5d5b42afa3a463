/*
 * Passes the opening, closing, back, focus, own-child and expand callbacks of a Genre level on to
 * a delegate listener typed for Any.
 */
package com.lorranix.ngtv.mediateka.share

import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.mediateka.data.model.Genre
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor

//отдает делегату коллбеки уровня
class DelegatingDrawerLevelListener : DrawerLevelInteractor.DrawerLevelListener<Genre> {

    /**
     * Must be assigned before any callback arrives, or the lateinit access throws.
     */
    lateinit var delegate: DrawerLevelInteractor.DrawerLevelListener<Any>

    override fun onOpening() {
        delegate.onOpening()
    }

    override fun onReturnToBack() {
        delegate.onReturnToBack()
    }

    override fun onLossFocus() {
        delegate.onLossFocus()
    }

    override fun onClosing() {
        delegate.onClosing()
    }
    override fun onCloseOwnChild() {
        delegate.onCloseOwnChild()
    }

    /**
     * The delegate gets a newly built ChannelItem, not the expanded Genre.
     */
    override fun onExpand(item: Genre) {
        delegate.onExpand(ChannelItem())
    }

    override fun onGainFocus() {
        delegate.onGainFocus()
    }
}
