/*
 * Pairs the clock's view and presenter contracts, which both follow the shared Openable open/close
 * interface.
 */
package com.lorranix.ngtv.ui.clock

import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView
import com.lorranix.ngtv.mvp.view.Openable

interface ClockContract {
    interface View : BaseView, Openable {
    }
    abstract class Presenter : BasePresenter<View>(),Openable {
    }
}
