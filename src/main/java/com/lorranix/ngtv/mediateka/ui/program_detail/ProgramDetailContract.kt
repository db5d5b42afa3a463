/*
 * Pairs the program detail screen with its presenter. The presenter receives a view through
 * bindView, loads a program or a season, and pushes results back through the View calls. The View
 * forwards user actions such as choosing an episode or a season, and unbindView drops the view
 * again.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason

interface ProgramDetailContract {
    interface View {
        fun showLoading()
        fun close()
        fun showError(mediatekaProgram: MediatekaProgram?, error: Throwable?)
        fun showPaidStatus(isPaid: Boolean)
        fun showInfo(infoTelecast: FilmOnTvProgramItem)
        fun showChannelProgram(channelId: Int, mediatekaProgram: MediatekaProgram?)
        fun setCurrentPlayingProgram(currentPlaying: Boolean)
        fun setData(program: MediatekaProgram?)
        fun setSelectedSeason(season: MediatekaSeason?)
        fun setEpisodes(episodes: List<MediatekaEpisodeExtended?>)
        /**
         * One overload takes a string resource id and the other takes a ready-made title.
         */
        fun setTitleAppBar(resId: Int)
        fun setTitleAppBar(title: String)
    }

    interface Presenter {
        fun runAfterLoad(success: () -> Unit)
        fun loadProgram()
        fun bindView(view: ProgramDetailView)
        fun unbindView()
        fun refresh()
        fun selectEpisode(episode: MediatekaProgram?)
        fun loadSeasons(program: MediatekaProgram?)
        fun onProgramLoaded(program: MediatekaProgram?)
        fun selectSeason(season: MediatekaSeason?)
    }
}
