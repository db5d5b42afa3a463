/*
 * Room DAO for home-screen recommendation channels and their programs. Inserts replace rows with
 * the same primary key, and replacePrograms swaps the whole program set in one transaction.
 */
package com.lorranix.ngtv.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.lorranix.ngtv.data.models.channel.RecommendChannel
import com.lorranix.ngtv.data.models.channel.RecommendedProgram

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface RecommendChannelDao {

    /**
     * There is no ORDER BY, so SQLite decides which five rows come back.
     */
    @Query("SELECT * FROM recommend_channels LIMIT 5")
    fun getChannels(): Single<List<RecommendChannel>>

    @Insert(onConflict = REPLACE)
    fun insertChannels(recommmendChannels: List<RecommendChannel>)

    @Insert(onConflict = REPLACE)
    fun insertPrograms(recommendPrograms: List<RecommendedProgram>)

    @Query("DELETE FROM recommend_channels")
    fun clearChannels(): Completable

    /**
     * Matches homescreen_channel_id, not the channel_id primary key.
     */
    @Query("DELETE FROM recommend_channels WHERE homescreen_channel_id =:channelId")
    fun deleteChannel(channelId: Int)

    @Query("DELETE FROM recommend_program")
    fun clearPrograms()

    /**
     * Inside the transaction a failing insert also rolls back the clear, and other readers never
     * see the emptied table between the two steps.
     */
    @Transaction
    fun replacePrograms(recommendPrograms: List<RecommendedProgram>) {
        clearPrograms()
        insertPrograms(recommendPrograms)
    }

    @Query("SELECT * FROM recommend_program WHERE programId = :programId")
    fun getProgramsById(programId: Long): Single<List<RecommendedProgram>>
}
