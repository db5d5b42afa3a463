/*
 * Drives a portrait menu view held between attachView and detachView. Every view call is
 * null-safe, so calls after detachView do nothing. showMenu passes the pending page on once and
 * routes item clicks to openMenuItem. For B2C configurations, it shows the cached user at once and
 * then replaces it with data fetched by GetUserInfoUseCase on the main thread.
 */
package com.lorranix.ngtv.ui.bottommenu

import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeMenuPresenterPort(
        private val getUserInfoUseCase: GetUserInfoUseCase,
        val gsonUtils: GsonUtils,
        private val authConfig: AuthConfig
) : HomeMenuContractPortrait.Presenter {

    private var menuListener: GeneralMenuListener? = null

    private var view: HomeMenuContractPortrait.View? = null

    /**
     * Page to open on the next showMenu; it is consumed and reset there.
     */
    var pendingPage: HomeMenuContract.View.Page? = null

    fun attachView(view: HomeMenuContractPortrait.View) {
        this.view = view
    }

    private fun onClickItem(menuItem: MenuItem) {
        view?.openMenuItem(menuItem)
    }

    fun showContent() {
        view?.showMainContent()
    }

    fun openTariffs() {
        view?.showTariffs()
    }

    fun checkAuthorized() {
        view?.isAuthorized()
    }

    fun detachView() {
        view = null
        menuListener = null
    }

    fun showMenu() {
        view?.pendingPage = pendingPage
        view?.setOnClickItemListener(::onClickItem)
        // Cleared so only the first showMenu after it was set passes the page on.
        pendingPage = null
        if (authConfig.isOnlyB2C || authConfig.isOmegaB2c) {
            val info = gsonUtils.getUser()
            val profileInfo = gsonUtils.getProfileInfo()
            if (info?.userUIInfo != null) {
                // Mutates the cached user, overwriting its accountId with the profile uid; a
                // missing profile sets it to null.
                info.userUIInfo?.accountId = profileInfo?.response?.uid
            }
            view?.setInfo(info)
            getUserInfoUseCase.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { user -> view?.setInfo(user) }
                .doOnError {
                    // On failure the cached user is cleared and the view is told there is no user.
                    gsonUtils.setUser(null)
                    view?.setInfo(null)
                }
                .subscribe({}, {})

        }
    }

    fun hideMenu() {
        view?.collapseMenu()
    }
}
