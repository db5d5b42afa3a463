/*
 * Contract between the playback presenter and its overlay view: the view adds progress toggles to
 * Openable, and the presenter accepts the launch intent, runs initialization and takes a view.
 */
package com.lorranix.ngtv.ui.main

import android.content.Intent
import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView
import com.lorranix.ngtv.mvp.view.Openable

interface PlaybackContract {
    interface View : BaseView, Openable {
        fun showProgress()
        fun hideProgress()
    }

    abstract class Presenter : BasePresenter<View>(), Openable {
        abstract fun handleIntent(intent: Intent)
        abstract fun initialize()
        abstract fun attachView(view: View)
    }
}
