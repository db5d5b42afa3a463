/*
 * Posts each received url to the held MutableLiveData, and postValue allows calling it off the
 * main thread.
 */
package com.lorranix.omegatv.auth.ui.b2c

import androidx.lifecycle.MutableLiveData

internal class AuthViewModelPostQrUrl(private val liveData: MutableLiveData<String>) : (String) -> Unit {
    override fun invoke(url: String) = liveData.postValue(url)
}
