package com.lorranix.omegatv.auth.ui.b2c.tutorial

import com.lorranix.core.AuthResultDispatcher
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.base.BaseViewModel

/**
 * The sign-in tutorial: the screen attaches its host;
 * finishing the tutorial reports success, so that the entry screen signs in again.
 */
class TutorialViewModel : BaseViewModel() {

    private var host: ResultDispatcher? = null

    fun attach(host: ResultDispatcher) {
        this.host = host
    }

    fun finishTutorial(callbacks: AuthResultDispatcher) {
        logInfo("tutorial finished, host attached: ${host != null}")
        callbacks.onSuccess()
    }
}
