/*
 * Reads and writes the watched-items store through the database's mediatekaWatchedMeDao and wraps
 * each query or write as an RxJava Single or Completable. Before the DAO write, marking an item
 * watched stamps it with the gap-based elapsed time divided by 1000, and a null item yields an
 * error Completable.
 */
package com.lorranix.ngtv.mediateka.data.repository

import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WatchedMeRepository(
    private val db: AppDatabase
) : MediatekaContract.WatchedMeRepository {

    /**
     * The DAO query runs on the io scheduler once subscribed and emits whether any watched program
     * is stored.
     */
    override fun getWatchedPrograms(): Single<Boolean> {
        return Single.fromCallable { db.mediatekaWatchedMeDao.hasWatchedProgram() }
            .subscribeOn(Schedulers.io())
    }

    override fun getWatchedEpisodes(): Single<MediatekaProgram?> {
        return Single.fromCallable { db.mediatekaWatchedMeDao.lastWatchedProgram }
    }

    override fun getSeasonProgress(season: MediatekaProgram): Single<List<MediatekaEpisode>> {
        return db.mediatekaWatchedMeDao.loadEpisodes(season.programId, season.seasonId)
    }

    override fun markProgramWatched(program: MediatekaProgram?): Completable {
        // The stamp is written onto the passed object right away, at call time, even if the
        // returned Completable is never subscribed.
        return program?.let {
            program.timeFlagAddToWatchedMe = SystemGapTime.getElapsedSinceGap() / 1000
            db.mediatekaWatchedMeDao.insertProgram(program)
        } ?: Completable.error(UnsupportedOperationException("program is null"))
    }

    override fun markEpisodeWatched(episode: MediatekaEpisode?): Completable {
        return episode?.let {
            episode.timeFlagAddToWatchedMe = SystemGapTime.getElapsedSinceGap() / 1000
            // Availability ends 70 days after the stamp, because TimeUnit.DAYS.toSeconds(70) adds
            // 6,048,000; only the insert itself waits for subscription.
            episode.timeAvailableSec = episode.timeFlagAddToWatchedMe + TimeUnit.DAYS.toSeconds(70)
            Completable.fromAction { db.mediatekaWatchedMeDao.insertEpisode(episode) }
        } ?: Completable.error(UnsupportedOperationException("program is null"))
    }

    override fun getContinueWatching(): Single<List<MediatekaProgram>> {
        return db.mediatekaWatchedMeDao.observeWatchedMe()
    }
}
