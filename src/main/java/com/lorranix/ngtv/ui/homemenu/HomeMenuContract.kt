/*
 * Defines the home menu's view and presenter contracts. Both are Openable, and the presenter gets
 * its view through attachView and releases it in detach. The presenter passes paid-channel updates
 * straight on to the view.
 */
package com.lorranix.ngtv.ui.homemenu

import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.omegatvb2c.domain.model.User

interface HomeMenuContract {

    interface View : Openable {
        /**
         * Each Page value tags a menu item, and MenuItemsCreator in this package never assigns
         * NONE.
         */
        enum class Page {
            ACTIONS,
            PARENT_CONTROL,
            PAYMENT,
            SETTINGS,
            DEVICES,
            ABOUT,
            NONE,
            TARIFFS,
            CUSTOM_SOURCE
        }

        fun updatePaidChannels(list: IntArray, paidChannelId: Int)
        fun setInfo(user: User?)
    }

    interface Presenter : Openable {
        fun attachView(view: View)
        fun detach()
        fun updatePaidChannels(list: IntArray, paidChannelId: Int)
    }
}
