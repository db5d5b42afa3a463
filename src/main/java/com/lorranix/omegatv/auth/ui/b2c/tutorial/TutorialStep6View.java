/*
 * A tutorial step view that inflates tutorial_step_6 into itself. It sets tutorial_text_6 to
 * tutorial_step_6_text, formatted with accent-color markup from wrapWithFontColor, and passes the
 * result through fromHtml2.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

import com.lorranix.omegatv.auth.ui.utils.UtilsText;

public class TutorialStep6View extends ConstraintLayout {

    public TutorialStep6View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, R.layout.tutorial_step_6, this);
        TextView textView = inflated.findViewById(R.id.tutorial_text_6);
        UtilsText text = new UtilsText();
        // The string is formatted before fromHtml2 runs, so the markup inserted from s is
        // converted together with the resource's own text.
        String[] s = text.wrapWithFontColor("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_accent) & 0xffffff));
        textView.setText(text.fromHtml2(context.getResources().getString(R.string.tutorial_step_6_text, s[0], s[1])));
    }
}
