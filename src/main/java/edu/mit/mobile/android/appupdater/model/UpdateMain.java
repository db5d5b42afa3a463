package edu.mit.mobile.android.appupdater.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the update list: an app package and the URL of its update description.
 */
public class UpdateMain {
    @SerializedName("package")
    private String packageName;

    @SerializedName("url")
    private String url;

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
