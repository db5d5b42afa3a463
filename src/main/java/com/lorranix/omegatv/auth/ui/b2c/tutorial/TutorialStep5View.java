/*
 * A tutorial step view that inflates tutorial_step_5 into itself. It fills tutorial_text_5 with
 * tutorial_step_5_text, formatted around markup that carries the tutorial_accent color, and passes
 * the result through fromHtml2.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

import com.lorranix.omegatv.auth.ui.utils.UtilsText;

public class TutorialStep5View extends ConstraintLayout {

    public TutorialStep5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, R.layout.tutorial_step_5, this);
        TextView textView = inflated.findViewById(R.id.tutorial_text_5);
        UtilsText text = new UtilsText();
        // ContextCompat.getColor returns an ARGB int, and masking it with 0xffffff clears the
        // alpha byte, leaving the six hex digits used after the # sign.
        String[] s = text.wrapWithFontColor("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_accent) & 0xffffff));
        textView.setText(text.fromHtml2(context.getResources().getString(R.string.tutorial_step_5_text, s[0], s[1])));
    }
}
