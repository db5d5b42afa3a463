/*
 * Declares what the about screen's view must do, such as show menu items, a QR dialog, errors,
 * support contacts or an app update, and what its presenter must supply.
 */
package com.lorranix.ngtv.ui.homemenu.about

import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView
import io.reactivex.Single

interface AboutAppContract {

	interface View: BaseView {

		fun showMenuItems(menuItems: List<Any>)
		/**
		 * The QR text arrives as a Single, so the view decides when to subscribe and can cancel it
		 * when the dialog closes.
		 */
		fun showQrInfoView(msg: Single<String>)
		fun showError(throwable: Throwable)
		fun updateApp()
		fun isLandscape(): Boolean
		fun showSupportInfo(phone: String, email: String, channelLogo: Int)
	}

	abstract class Presenter: BasePresenter<View>() {
		abstract val title: String
		abstract fun getVersionInfo(): String
	}
}
