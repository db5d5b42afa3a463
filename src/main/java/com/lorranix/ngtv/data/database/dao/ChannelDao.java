/*
 * Room data access for the channel table: bulk insert, a Flowable of every row, and deletion of
 * all rows.
 */
package com.lorranix.ngtv.data.database.dao;

import androidx.room.Dao;

import com.lorranix.ngtv.data.models.channel.ChannelItem;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ChannelDao {
    void insertAll(List<ChannelItem> items);

    Flowable<List<ChannelItem>> getAllChannels();

    void deleteAll();
}
