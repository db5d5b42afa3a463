package com.lorranix.ngtv.data.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MetadataChannel {
    /**
     * channelId is a boxed Integer, so a row can hold null there as well as this sentinel, and the
     * two are different values.
     */
    public static final int NO_CHANNEL_ID = -1;
    @PrimaryKey private int uid;
    @ColumnInfo private Integer channelId;
    @ColumnInfo private String channelUrl;
    private boolean favorite;
    private boolean blocked;
    @ColumnInfo private boolean unblockedAdultChannel;
    /**
     * Plain int; Converters.toAspectRatio and aspectRatioToInt can map it to and from AspectRatio
     * by ordinal, so reordering that enum's constants would change the meaning of stored values.
     */
    private int aspectRatio;
    private String preferAudioLang;
    private int preferVideoHeightMax;

    public int getAspectRatio() {
        return aspectRatio;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getPreferAudioLang() {
        return preferAudioLang;
    }

    public int getPreferVideoHeightMax() {
        return preferVideoHeightMax;
    }

    public int getUid() {
        return uid;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isUnblockedAdultChannel() {
        return unblockedAdultChannel;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPreferAudioLang(String preferAudioLang) {
        this.preferAudioLang = preferAudioLang;
    }

    public void setPreferVideoHeightMax(int preferVideoHeightMax) {
        this.preferVideoHeightMax = preferVideoHeightMax;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnblockedAdultChannel(boolean unblockedAdultChannel) {
        this.unblockedAdultChannel = unblockedAdultChannel;
    }

    @Override
    @NonNull
    public String toString() {
        // unblockedAdultChannel is not part of this string.
        return "MetadataChannel{" +
                "uid=" + uid +
                ", channelId=" + channelId +
                ", channelUrl='" + channelUrl + '\'' +
                ", favorite=" + favorite +
                ", blocked=" + blocked +
                ", aspectRatio=" + aspectRatio +
                ", preferAudioLang=" + preferAudioLang +
                ", preferVideoHeightMax=" + preferVideoHeightMax +
                '}';
    }
}
