/*
 * A tutorial step view that only inflates the tutorial_step_1 layout into itself; unlike steps 2
 * to 6, it formats no text.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

public class TutorialStep1View extends ConstraintLayout {

    public TutorialStep1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.tutorial_step_1, this);
    }
}
