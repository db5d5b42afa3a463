/*
 * A tutorial step view that inflates the tutorial_step_7 layout into itself. Unlike steps 2 to 6,
 * it sets no text, so tutorial_text_7 keeps whatever the layout gives it.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

public class TutorialStep7View extends ConstraintLayout {

    public TutorialStep7View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        final View inflated = inflate(context, R.layout.tutorial_step_7, this);
        TextView textView = inflated.findViewById(R.id.tutorial_text_7);
    }
}
