/*
 * Defines the number selector's presenter and view. The presenter receives key, touch, focus and
 * click events and pushes search results, the typed number and the current channel to the view.
 * Both sides are Openable, so the presenter opens and closes its view.
 */
package com.lorranix.ngtv.ui.selector

import android.view.KeyEvent
import android.view.MotionEvent
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView
import com.lorranix.ngtv.mvp.view.Openable

interface SelectorOfChannelContract {

    interface View : Openable, BaseView {
        fun showResult(resultSelector: ResultSelector)
        fun showKeyCode(keyCode: Int)
        fun setSelectedItem(selectedItem: ChannelItem)
    }

    abstract class Presenter : BasePresenter<View>(), Openable {
        abstract fun onKeyEvent(keyEvent: KeyEvent): Boolean
        abstract fun onTouchEvent(event: MotionEvent): Boolean

        abstract fun onItemFocused(channelItem: ChannelItem, position: Int)
        abstract fun onItemClicked(channelItem: ChannelItem, position: Int)
    }
}
