/*
 * Holds the content of one tutorial page (two texts, an image and an icon resource, overlay
 * visibility, text gravity and a background flag) and moves it through a Parcel so it can be
 * stored in fragment arguments. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because CREATOR rebuilds a Step by reading them back one after another.
 */
package com.lorranix.ngtv.widgets.guide;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class Step implements Parcelable {

    private String title;
    private String description;

    private int imageRes;
    private int iconRes;
    /**
     * Starts as GONE, but the Parcel constructor always overwrites it; the value is passed
     * straight to View.setVisibility on the page overlay.
     */
    private int visibility = View.GONE;
    private int gravity;
    private boolean hasBackground = false;

    protected Step(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageRes = in.readInt();
        iconRes = in.readInt();
        visibility = in.readInt();
        gravity = in.readInt();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        hasBackground = in.readInt() != 0;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getVisibility() {
        return visibility;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isBackgroundEnabled() {
        return hasBackground;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(imageRes);
        dest.writeInt(iconRes);
        dest.writeInt(visibility);
        dest.writeInt(gravity);
        dest.writeInt(hasBackground ? 1 : 0);
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel in) {
            return new Step(in);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };

    public static class Builder {

    }
}
