/*
 * Room DAO that stores and reads per-episode playback positions for a series video.
 */
package com.lorranix.ngtv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.lorranix.ngtv.kinozal.data.model.SeriesPosition

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SeriesDao {
    @Insert(onConflict = REPLACE)
    fun saveSeriesPosition(seriesPosition: SeriesPosition): Completable

    /**
     * idVideo is not the primary key (idSeries is), so several rows can share it; the list is
     * empty when none match.
     */
    @Query("Select * from series_positions where idVideo =:idVideo")
    fun getSeriesPosition(idVideo: Int): Single<List<SeriesPosition>>
}
