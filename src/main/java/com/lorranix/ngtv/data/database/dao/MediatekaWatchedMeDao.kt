/*
 * Room DAO for Mediateka watched-me programs and their episodes. Rows carry
 * timeFlagAddToWatchedMe, and the delete queries drop rows whose flag is below a cutoff that
 * defaults to SystemGapTime.getElapsedSinceGap() divided by 1000. hasWatchedProgram and
 * replaceEpisode run such a prune before reading or writing, so expired rows never count as a
 * watched program and are cleared whenever an episode is stored.
 */
package com.lorranix.ngtv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MediatekaWatchedMeDao {

    @Query("DELETE FROM watched_me_table WHERE timeFlagAddToWatchedMe < :timestamp")
    fun deleteProgramsLaterThan(timestamp: Long = SystemGapTime.getElapsedSinceGap() / 1000)

    @Query("DELETE FROM watched_me_table_episode WHERE timeFlagAddToWatchedMe < :timestamp")
    fun deleteEpisodeLaterThan(timestamp: Long = SystemGapTime.getElapsedSinceGap() / 1000)

    /**
     * Returns every row in the watched-me table, the latest marked first.
     */
    @Query("SELECT * FROM watched_me_table ORDER BY timeFlagAddToWatchedMe DESC")
    fun observeWatchedMe(): Single<List<MediatekaProgram>>

    @Insert(onConflict = REPLACE)
    fun insertProgram(program: MediatekaProgram): Completable

    /**
     * Reads any one row because there is no ORDER BY, so only its presence can be relied on; the
     * value is null when the table is empty.
     */
    @get:Query("SELECT * FROM watched_me_table LIMIT 1")
    val watchedProgram: MediatekaProgram?

    @get:Query("SELECT * FROM watched_me_table LIMIT 1")
    val lastWatchedProgram: MediatekaProgram?

    @Insert(onConflict = REPLACE)
    fun insertEpisode(episode: MediatekaEpisode)

    /**
     * Both seasonId and root_program must match, and the list is empty when no episode does.
     */
    @Query("SELECT * FROM watched_me_table_episode WHERE seasonId = :seasonId AND root_program = :programId")
    fun loadEpisodes(programId: Int, seasonId: Int): Single<List<MediatekaEpisode>>

    fun hasWatchedProgram(): Boolean {
        deleteProgramsLaterThan()
        return watchedProgram != null
    }

    /**
     * Pruning runs first, so a freshly inserted episode is never removed by this same call, even
     * if its own flag is below the cutoff.
     */
    fun replaceEpisode(episode: MediatekaEpisode) {
        deleteEpisodeLaterThan()
        insertEpisode(episode)
    }
}
