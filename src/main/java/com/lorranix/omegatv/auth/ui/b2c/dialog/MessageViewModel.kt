/*
 * Runs a one-minute countdown on the main thread and exposes the minutes left, the seconds left
 * and a finished flag as LiveData for a screen to observe. startTimer launches the coroutine,
 * which publishes new values once per second and then sets the finished flag to true. timerRunning
 * stops a second call from starting another countdown while one is going. onCleared cancels the
 * job, so a countdown cut short by clearing never sets the finished flag.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageViewModel : ViewModel() {
    private val messageLive = MutableLiveData<String>()
    private val titleLive = MutableLiveData<String>()
    private val buttonLive = MutableLiveData<String>()
    private val textLive = MutableLiveData<String>()
    private val minutesLive = MutableLiveData<Int>()
    private val secondsLive = MutableLiveData<Int>()
    /**
     * Starts false and turns true only when a countdown reaches zero.
     */
    private var finishedFlag = MutableLiveData(false)
    private var timerRunning = false
    private var timerJob: Job? = null

    fun getMinutes() = minutesLive
    fun getSeconds() = secondsLive
    fun getFinished() = finishedFlag as LiveData<Boolean>

    fun setTimerRunning(v: Boolean) {
        timerRunning = v
    }

    // Counts down 60 seconds, publishing the minutes and seconds left every second
    fun startTimer() {
        var time = 60

        if (timerRunning) {
            return
        } else {
            timerRunning = true
        }
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            if (time <= 0) {
                setTimerRunning(false)
                finishedFlag.value = true
                return@launch
            } else {
                delay(1000)
            }
            do {
                // Trace: after the first second time is 59, so minutes is 0 and seconds is 59; the
                // last pass publishes 0 and 0 and breaks without a further delay, about 60 seconds
                // after the start.
                time--
                var minutesValue = time / 60
                minutesLive.value = minutesValue
                if (minutesValue > 0)
                    minutesValue = time - minutesValue * 60
                else minutesValue = time
                secondsLive.value = minutesValue

                if (time <= 0) {
                    break
                } else {
                    delay(1000)
                }
            } while (true)
            setTimerRunning(false)
            finishedFlag.value = true
        }
    }

    override fun onCleared() {
        timerJob?.cancel()
        super.onCleared()
    }
}
