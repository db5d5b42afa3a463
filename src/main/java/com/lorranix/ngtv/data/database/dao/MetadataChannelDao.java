package com.lorranix.ngtv.data.database.dao;

import androidx.room.Dao;

import com.lorranix.ngtv.data.models.MetadataChannel;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room data access for MetadataChannel: insert one record, stream all records as a Flowable,
 * delete them all.
 */
@Dao
public interface MetadataChannelDao {
    void insert(MetadataChannel metadata);


    Flowable<List<MetadataChannel>> getAllMetadata();

    void deleteAll();

}
