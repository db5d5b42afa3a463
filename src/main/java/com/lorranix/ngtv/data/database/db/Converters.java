/*
 * Static helpers that convert between stored forms and model values: an aspect ratio goes out as
 * its enum ordinal and comes back through AspectRatio.fromOrdinal, while integer lists, video
 * items and playlist categories go out as JSON strings and come back through Gson. Each writer has
 * a matching reader, and they must be used in pairs so the stored form stays readable.
 */
package com.lorranix.ngtv.data.database.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorranix.ngtv.data.models.categories.PlaylistCategory;
import com.lorranix.ngtv.exoplayer.video.AspectRatio;
import com.lorranix.ngtv.kinozal.data.model.VideoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converters {
    public static AspectRatio toAspectRatio(int ordinal) {
        return AspectRatio.fromOrdinal(ordinal);
    }

    public static int aspectRatioToInt(AspectRatio format) {
        return format.ordinal();
    }

    /**
     * The raw ArrayList is written as if it held Integers; jsonToIntegerList reads it back with
     * the same declared type.
     */
    public static String integerListToJson(ArrayList someObjects) {
        return new Gson().toJson(someObjects, new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public static String videoItemToJson(VideoItem videoItem) {
        return new Gson().toJson(videoItem, new TypeToken<VideoItem>() {}.getType());
    }

    /**
     * A null string returns null without calling Gson, and playlistCategoryToJson does the same in
     * reverse, so a missing category survives a round trip as null.
     */
    public static PlaylistCategory jsonToPlaylistCategory(String jsonCategory) {
        Type categoryType = new TypeToken<PlaylistCategory>() {}.getType();
        return jsonCategory == null
                ? null
                : new Gson().fromJson(jsonCategory, categoryType);
    }

    public static String playlistCategoryToJson(PlaylistCategory category) {
        Gson gson = new Gson();
        return category == null ? null : gson.toJson(category);
    }

    public static ArrayList jsonToIntegerList(String someObjects) {
        return new Gson()
                .fromJson(someObjects, new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public static VideoItem jsonToVideoItem(String json) {
        return new Gson().fromJson(json, new TypeToken<VideoItem>() {}.getType());
    }
}
