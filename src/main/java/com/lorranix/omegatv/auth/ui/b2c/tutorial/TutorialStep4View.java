/*
 * A tutorial step view that inflates tutorial_step_4 into itself. It fills tutorial_text_4 with
 * tutorial_step_4_text, in which the two accent-color markup pieces take the first and second
 * format slots, and passes the result through fromHtml2.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

import com.lorranix.omegatv.auth.ui.utils.UtilsText;

public class TutorialStep4View extends ConstraintLayout {

    public TutorialStep4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, R.layout.tutorial_step_4, this);
        TextView textView = inflated.findViewById(R.id.tutorial_text_4);
        UtilsText text = new UtilsText();
        // s[0] and s[1] go into the first two format arguments, so the string resource has to use
        // both of them for the markup to open and close.
        String[] s = text.wrapWithFontColor("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_accent) & 0xffffff));
        textView.setText(text.fromHtml2(context.getResources().getString(R.string.tutorial_step_4_text, s[0], s[1])));
    }
}
