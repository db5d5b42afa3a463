/*
 * Binds a layout containing a TextClock. It looks the clock up once under the Y1 id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ClockLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextClock textClock;

    private ClockLayoutBinding(@NonNull View rootView, @NonNull TextClock textClock) {
        this.rootView = rootView;
        this.textClock = textClock;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With a single child there is no labeled block. The root is kept as a plain View, so no cast
     * can fail and any view type may serve as the root.
     */
    @NonNull
    public static ClockLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.Y1;
        TextClock textClock = ViewBindings.findChildViewById(rootView, id);
        if (textClock == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ClockLayoutBinding(rootView, textClock);
    }

}
