/*
 * Gson model for a block of change notes in one language, held in Apk's whatsnews list.
 */
package edu.mit.mobile.android.appupdater.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Whatsnews {
    /**
     * The language code is taken as given from the feed; nothing here checks its format.
     */
    @SerializedName("lang")
    private String lang;

    /**
     * Each string is one change line; the list is returned and stored by reference.
     */
    @SerializedName("changes")
    private ArrayList<String> changes;

    public Whatsnews(String lang, ArrayList<String> changes) {
        this.lang = lang;
        this.changes = changes;
    }

    public ArrayList<String> getChanges() {
        return changes;
    }

    public String getLang() {
        return lang;
    }

    public void setChanges(ArrayList<String> changes) {
        this.changes = changes;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
