/*
 * Defines the view and presenter sides of a parental-control password change. The presenter takes
 * the old, new and confirmation passwords. The view reports success, password errors and messages
 * given as string resources, and it shows or hides progress.
 */
package com.lorranix.ngtv.ui.homemenu.parental

import androidx.annotation.StringRes
import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView

interface SettingParentalControlContract {

    interface View : BaseView {
        fun onPasswordChanged()

        fun showErrorMessage(@StringRes stringRes: Int)

        fun showWarningMessage(@StringRes stringRes: Int)

        fun showInfoMessage(@StringRes stringRes: Int)

        fun onPasswordError()

        fun showProgress()

        fun hideProgress()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String)
    }
}
