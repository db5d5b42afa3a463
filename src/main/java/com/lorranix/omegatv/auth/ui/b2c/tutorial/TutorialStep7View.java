package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.AppViewIds;
import com.lorranix.omegatv.auth.ui.AuthLayouts;

public class TutorialStep7View extends ConstraintLayout {

    public TutorialStep7View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Unlike steps 2 to 6, no accent tags are applied here; the text shows as the layout defines
     * it.
     */
    private void inflateLayout(Context context) {
        final View inflated = inflate(context, AuthLayouts.TUTORIAL_STEP_7, this);
        TextView textView = inflated.findViewById(AppViewIds.TUTORIAL_TEXT_7);
    }
}
