/*
 * Gson model for the response of UpdateAppsApi.getApkResponse: an app's name, package, suggested
 * version code, description and its list of Apk builds.
 */
package edu.mit.mobile.android.appupdater.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The class has no no-argument constructor, so Gson creates instances without running any
 * constructor; a missing suggestedVersionCode therefore reads as 0, not -1 as in Apk.
 */
public class ApkResponse {


    @SerializedName("name")
    private String name;

    /**
     * Mapped from the "package" key, which is a reserved word in Java.
     */
    @SerializedName("package")
    private String pack;

    @SerializedName("suggestedVersionCode")
    private int suggestedVersionCode;

    @SerializedName("description")
    private String description;

    @SerializedName("apks")
    private ArrayList<Apk> apks;

    public ApkResponse(String name, String pack, int suggestedVersionCode, String description, ArrayList<Apk> apks) {
        this.name = name;
        this.pack = pack;
        this.suggestedVersionCode = suggestedVersionCode;
        this.description = description;
        this.apks = apks;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public ArrayList<Apk> getApks() {
        return apks;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPack() {
        return pack;
    }

    public int getSuggestedVersionCode() {
        return suggestedVersionCode;
    }

    public void setApks(ArrayList<Apk> apks) {
        this.apks = apks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setSuggestedVersionCode(int suggestedVersionCode) {
        this.suggestedVersionCode = suggestedVersionCode;
    }
}
