/*
 * Gson-mapped poster record holding an id and three image URL strings read from the "id", "main",
 * "thumb" and "thumb16_9" JSON keys. The getters return the stored values, except that the 16:9
 * getter falls back to the plain thumbnail.
 */
package com.lorranix.ngtv.data.models.epg;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramPoster {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("main")
    private String main;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("thumb16_9")
    @Expose
    private String thumb16_9;

    public int getId() {
        return id;
    }

    public String getMain() {
        return main;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb16_9() {
        // A null or empty thumb16_9 yields thumb instead: thumb16_9 "" with thumb "a.jpg" returns
        // "a.jpg", and the result is null if thumb is null too.
        return thumb16_9 != null && !thumb16_9.isEmpty() ? thumb16_9 : thumb;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the raw thumb16_9 field, not the fallback value that getThumb16_9() returns.
        return "ProgramPoster{" +
                "id=" + id +
                ", main=" + main +
                ", thumb=" + thumb +
                ", thumb16_9=" + thumb16_9 +
                '}';
    }
}
