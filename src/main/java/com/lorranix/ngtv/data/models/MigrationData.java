/*
 * Gson-mapped bundle of user settings: the last channel and category, favorite and locked channels
 * as separate id and URL lists, a password hash, custom playlist and EPG paths, and an auto-start
 * flag. The JSON keys are fixed by the SerializedName annotations, not by the field names, so
 * renaming a field is harmless but changing an annotation breaks parsing of existing data. equals
 * and hashCode both cover all twelve fields with the same null handling, so two instances built
 * from the same JSON compare equal and hash alike.
 */
package com.lorranix.ngtv.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MigrationData {
    /**
     * When a key is absent from the JSON, Gson leaves the field at its default, which is 0 for the
     * int fields and null for the others.
     */
    @SerializedName("channel_id")
    private int lastChannelId;
    @SerializedName("channel_url")
    private String lastChannelUrl;
    @SerializedName("last_category_id")
    private int lastCategoryId;
    /**
     * This key must match the incoming JSON exactly; a mismatch raises no error and just leaves
     * the name null.
     */
    @SerializedName("lk_n")
    private String lastCategoryName;
    /**
     * Ids and URLs are kept in separate lists, and nothing in this class keeps them aligned or of
     * equal length.
     */
    @SerializedName("favorite_channels_ids")
    private ArrayList<Integer> favoritesChannelId;
    @SerializedName("favorite_channels_urls")
    private ArrayList<String> favoritesChannelUrls;
    @SerializedName("locked_channels_ids")
    private ArrayList<Integer> lockedChannelId;
    @SerializedName("locked_channels_urls")
    private ArrayList<String> lockedChannelUrls;
    @SerializedName("password")
    private String passwordHash;
    @SerializedName("playlist_path")
    private String customPlaylistPath;
    @SerializedName("epg_path")
    private String customEpgPath;
    /**
     * Boxed so that an absent key stays null rather than false, which means getAutoStart can
     * return null.
     */
    @SerializedName("start_after_boot_enabled")
    private Boolean autoStart;

    public Boolean getAutoStart() {
        return autoStart;
    }

    public String getCustomEpgPath() {
        return customEpgPath;
    }

    public String getCustomPlaylistPath() {
        return customPlaylistPath;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it also changes this object's
     * equals and hashCode results.
     */
    public ArrayList<Integer> getFavoritesChannelId() {
        return favoritesChannelId;
    }

    public ArrayList<String> getFavoritesChannelUrls() {
        return favoritesChannelUrls;
    }

    public int getLastCategoryId() {
        return lastCategoryId;
    }

    public String getLastCategoryName() {
        return lastCategoryName;
    }

    public int getLastChannelId() {
        return lastChannelId;
    }

    public String getLastChannelUrl() {
        return lastChannelUrl;
    }

    public ArrayList<Integer> getLockedChannelId() {
        return lockedChannelId;
    }

    public ArrayList<String> getLockedChannelUrls() {
        return lockedChannelUrls;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public void setAutoStart(Boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setCustomEpgPath(String customEpgPath) {
        this.customEpgPath = customEpgPath;
    }

    public void setCustomPlaylistPath(String customPlaylistPath) {
        this.customPlaylistPath = customPlaylistPath;
    }

    public void setFavoritesChannelId(ArrayList<Integer> favoritesChannelId) {
        this.favoritesChannelId = favoritesChannelId;
    }

    public void setFavoritesChannelUrls(ArrayList<String> favoritesChannelUrls) {
        this.favoritesChannelUrls = favoritesChannelUrls;
    }

    public void setLastCategoryId(int lastCategoryId) {
        this.lastCategoryId = lastCategoryId;
    }

    public void setLastCategoryName(String lastCategoryName) {
        this.lastCategoryName = lastCategoryName;
    }

    public void setLastChannelId(int lastChannelId) {
        this.lastChannelId = lastChannelId;
    }

    public void setLastChannelUrl(String lastChannelUrl) {
        this.lastChannelUrl = lastChannelUrl;
    }

    public void setLockedChannelId(ArrayList<Integer> lockedChannelId) {
        this.lockedChannelId = lockedChannelId;
    }

    public void setLockedChannelUrls(ArrayList<String> lockedChannelUrls) {
        this.lockedChannelUrls = lockedChannelUrls;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain MigrationData.
        if (o == null || getClass() != o.getClass()) return false;

        MigrationData that = (MigrationData) o;

        if (lastChannelId != that.lastChannelId) return false;
        if (lastCategoryId != that.lastCategoryId) return false;
        // Null-safe test: two nulls match, while null against non-null does not; every reference
        // field below follows the same pattern.
        if (lastChannelUrl != null
                ? !lastChannelUrl.equals(that.lastChannelUrl)
                : that.lastChannelUrl != null) return false;
        if (lastCategoryName != null
                ? !lastCategoryName.equals(that.lastCategoryName)
                : that.lastCategoryName != null) return false;
        // ArrayList.equals compares elements in order, so the same ids in a different order make
        // the two objects unequal.
        if (favoritesChannelId != null
                ? !favoritesChannelId.equals(that.favoritesChannelId)
                : that.favoritesChannelId != null) return false;
        if (favoritesChannelUrls != null
                ? !favoritesChannelUrls.equals(that.favoritesChannelUrls)
                : that.favoritesChannelUrls != null) return false;
        if (lockedChannelId != null
                ? !lockedChannelId.equals(that.lockedChannelId)
                : that.lockedChannelId != null) return false;
        if (lockedChannelUrls != null
                ? !lockedChannelUrls.equals(that.lockedChannelUrls)
                : that.lockedChannelUrls != null) return false;
        if (passwordHash != null
                ? !passwordHash.equals(that.passwordHash)
                : that.passwordHash != null) return false;
        if (customPlaylistPath != null
                ? !customPlaylistPath.equals(that.customPlaylistPath)
                : that.customPlaylistPath != null) return false;
        if (customEpgPath != null
                ? !customEpgPath.equals(that.customEpgPath)
                : that.customEpgPath != null) return false;
        // Boolean.equals treats null, true and false as three distinct states, so a missing flag
        // never equals an explicit false.
        return autoStart != null
                ? autoStart.equals(that.autoStart)
                : that.autoStart == null;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold in a different field order than equals, which is fine because
        // equal objects still get equal hashes; null fields add 0 and int overflow just wraps. For
        // example, lastChannelId 2 with a null URL gives 2, then 62, before lastCategoryId is
        // added.
        int result = lastChannelId;
        result = 31 * result + (lastChannelUrl != null ? lastChannelUrl.hashCode() : 0);
        result = 31 * result + lastCategoryId;
        result = 31 * result + (lastCategoryName != null ? lastCategoryName.hashCode() : 0);
        result = 31 * result + (favoritesChannelId != null ? favoritesChannelId.hashCode() : 0);
        result = 31 * result + (favoritesChannelUrls != null ? favoritesChannelUrls.hashCode() : 0);
        result = 31 * result + (lockedChannelId != null ? lockedChannelId.hashCode() : 0);
        result = 31 * result + (lockedChannelUrls != null ? lockedChannelUrls.hashCode() : 0);
        result = 31 * result + (passwordHash != null ? passwordHash.hashCode() : 0);
        result = 31 * result + (customPlaylistPath != null ? customPlaylistPath.hashCode() : 0);
        result = 31 * result + (customEpgPath != null ? customEpgPath.hashCode() : 0);
        result = 31 * result + (autoStart != null ? autoStart.hashCode() : 0);
        return result;
    }
}
