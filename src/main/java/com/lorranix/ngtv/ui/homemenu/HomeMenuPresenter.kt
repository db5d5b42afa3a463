/*
 * Presenter that mediates between the home menu view and the user data sources. It forwards open,
 * close and paid-channel calls to the attached view, or ignores them while no view is attached.
 * For B2C configurations, opening the menu first shows the cached user and then replaces it with a
 * fresh server result. The state listener is kept separately so it survives a view being attached
 * after the listener is set.
 */
package com.lorranix.ngtv.ui.homemenu

import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeMenuPresenter(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val authConfig: AuthConfig,
    private val gsonUtils: GsonUtils
) : HomeMenuContract.Presenter {
    private var view: HomeMenuContract.View? = null

    /**
     * Kept even when no view is attached, so that attachView can hand it to a view that arrives
     * later.
     */
    private var stateListener: Openable.OnStateChangedListener? = null


    override fun open() {
        view?.open()
        // Show the cached user first, then refresh it from the server
        if (authConfig.isOnlyB2C || authConfig.isOmegaB2c) {
            val userUI = gsonUtils.getUser()
            val userInfo = gsonUtils.getProfileInfo()
            val uiInfo = userUI?.userUIInfo
            // Copies the profile's uid onto the cached user's UI info before showing it, and sets
            // accountId to null when no profile info is cached.
            uiInfo?.accountId = userInfo?.response?.uid
            view?.setInfo(userUI)
            getUserInfoUseCase.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { view?.setInfo(it) }
                .doOnError {
                    // On failure the cached user is cleared and the view is shown a null user,
                    // replacing the cached data it displayed a moment earlier.
                    gsonUtils.setUser(null)
                    view?.setInfo(null)
                }
                .subscribe({}, {})
        }
    }

    override fun detach() {
        // Unhooks the listener from the old view before dropping the reference, so that view stops
        // reporting state changes to it.
        view?.setOnStageChangedListener(null)
        view = null
    }

    override fun close() = view?.close() ?: Unit

    override fun isOpen() = view?.isOpen() ?: false

    override fun isLocked(): Boolean {
        return super.isLocked()
    }

    override fun updatePaidChannels(list: IntArray, paidChannelId: Int) =
        view?.updatePaidChannels(list, paidChannelId) ?: Unit

    override fun attachView(view: HomeMenuContract.View) {
        this.view = view
        // Re-applies any listener set before this view was attached.
        view.setOnStageChangedListener(stateListener)
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        stateListener = onStateChangedListener
        view?.setOnStageChangedListener(stateListener)
    }

}
