/*
 * Room DAO for kinozal_positions rows, the saved playback state of catalog videos. A save replaces
 * any row with the same primary key, and the paged reads skip blocked rows.
 */
package com.lorranix.ngtv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.lorranix.ngtv.kinozal.data.model.KinozalPosition

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface  KinozalDao {
    @Insert(onConflict = REPLACE)
    fun savePosition(position: KinozalPosition): Completable

    @Query("SELECT * FROM kinozal_positions WHERE videoItem IS NOT NULL")
    fun getAllPositions(): Single<List<KinozalPosition>>

    /**
     * LIMIT posFrom,count is SQLite's offset-then-count form, so posFrom 20 with count 10 returns
     * the 21st to 30th matching rows.
     */
    @Query("SELECT * FROM kinozal_positions WHERE videoItem IS NOT NULL AND blocked = 0 LIMIT :posFrom,:count")
    fun getPositionsPage(posFrom: Int, count: Int): Single<List<KinozalPosition>>

    /**
     * Rows with favorites above 0 come first, and within each group the newest seenDate leads. A
     * row with favorites 0 seen today still follows a favorite seen long ago.
     */
    @Query("SELECT * FROM kinozal_positions WHERE videoItem IS NOT NULL AND blocked = 0 ORDER BY case when favorites > 0 then 1 else 0 end desc, seenDate DESC LIMIT :posFrom,:count")
    fun getPositionsPageSorted(posFrom: Int, count: Int): Single<List<KinozalPosition>>

    /**
     * With Room's RxJava support, a Single whose query finds no row fails with
     * EmptyResultSetException instead of emitting.
     */
    @Query("SELECT * FROM kinozal_positions WHERE id = :videoid LIMIT 1")
    fun getPosition(videoid: Int): Single<KinozalPosition>

    @Query("DELETE FROM kinozal_positions WHERE id = :videoId")
    fun deletePosition(videoId: Int): Completable

    @Query("DELETE FROM kinozal_positions")
    fun clearPositions(): Completable

    @Query("UPDATE kinozal_positions SET blocked = :blocked WHERE id = :videoid")
    fun setBlocked(videoid: Int, blocked: Int)

    @Query("UPDATE kinozal_positions SET favorites = :favorites WHERE id = :videoid")
    fun setFavorites(videoid: Int, favorites: Long)

    /**
     * The Observable emits the whole table again after each change Room sees on it, blocked rows
     * included.
     */
    @Query("SELECT * FROM kinozal_positions")
    fun observePositions(): Observable<List<KinozalPosition>>
}
