/*
 * Tracks which main-screen section is active. Each State pairs a bottom navigation button id with
 * a playback flag, and two pairs share a button id, differing only in isPlayback. Interactor
 * starts at TV, postState pushes new values, and states filters out repeats while recording the
 * latest value for getState.
 */
package com.lorranix.ngtv.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import edu.mit.mobile.android.appupdater.mylogger.Log

class PlaybackViewState {

    enum class State(
        val bottomNavButtonId: Int,
        val isPlayback: Boolean = false
    ) {

        TV(R.id.R, true),
        MAIN_MENU(R.id.O),
        TARRIFS(R.id.Q),
        FILM_ON_TV(R.id.N),
        KINOPZAL(R.id.M),

        KINOPZAL_PlAYBACK(R.id.M, true),
        FILM_ON_TV_PLAYBACK(R.id.N, true)
    }

    class Interactor(
        private val channelMenuInteractor: ChannelMenuInteractor,
        private val channelsInteractor: ChannelsContract.Interactor
    ) {

        private val mutableState = MutableLiveData(State.TV)

        private var currentState = State.TV
            set(value) {
                field = value
            }

        fun getState() = currentState

        /**
         * currentState is updated inside map, which runs only while states has an active observer;
         * until then getState keeps returning TV.
         */
        val states: LiveData<State> =
            mutableState.distinctUntilChanged().map {
                Log.debug("test_menu", "onChanged($it)")
                currentState = it
                it
            }

        /**
         * A null state is ignored. postValue can be called from any thread, and values posted in
         * quick succession may collapse to the last one.
         */
        fun postState(state: State?) {
            state?.run { mutableState.postValue(this) }
        }
    }
}
