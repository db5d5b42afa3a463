/*
 * Gson model for one set of image strings at five fixed sizes plus the original; each field is
 * read from the JSON key named in its SerializedName and stays null when that key is missing.
 */
package com.lorranix.ngtv.kinozal.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images {

    @SerializedName("image_115x120") @Expose
    public String image115x120;
    @SerializedName("image_126x71") @Expose
    public String image126x71;
    @SerializedName("image_162x100") @Expose
    public String image162x100;
    @SerializedName("image_640x360") @Expose
    public String image640x360;
    @SerializedName("image_800x450") @Expose
    public String image800x450;
    @SerializedName("image_original") @Expose
    public String imageOriginal;

}
