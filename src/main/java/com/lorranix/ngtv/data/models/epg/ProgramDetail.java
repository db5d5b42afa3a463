/*
 * Gson-mapped detail record for an EPG program. Gson fills each @Expose field from the JSON key
 * named in its @SerializedName, and a null reference field means the key was absent or null.
 * Callers read the fields through getters. getImages also shortens the stored list in place, so
 * later readers of the same object see at most one poster.
 */
package com.lorranix.ngtv.data.models.epg;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramDetail {
    @Expose
    @SerializedName("images")
    @Nullable
    private List<ProgramPoster> images;
    @Nullable
    @Expose
    @SerializedName("desc")
    private String description;
    @Nullable
    @Expose
    @SerializedName("desc_part")
    private String descriptionPart;
    /**
     * Unlike the nullable reference fields, a missing "cid" key leaves this int at 0.
     */
    @Expose
    @SerializedName("cid")
    private int cid;
    @Nullable
    @Expose
    @SerializedName("tags")
    private List<ProgramTag> tags;

    public int getCid() {
        return cid;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public void setDescriptionPart(String descriptionPart) {
        this.descriptionPart = descriptionPart;
    }

    public void setImages(List<ProgramPoster> images) {
        this.images = images;
    }

    public void setTags(@Nullable List<ProgramTag> tags) {
        this.tags = tags;
    }

    @Nullable
    public String getDescriptionPart() {
        return descriptionPart;
    }

    // Trims the stored list down to its first poster before returning it
    @Nullable
    public List<ProgramPoster> getImages() {
        while (images != null && images.size() > 1) images.remove(images.size() - 1);
        // Null and an empty list pass through unchanged. A three-element list loses its last
        // element twice and keeps only index 0.
        return images;
    }

    @Nullable
    public List<ProgramTag> getTags() {
        return tags;
    }
}
