/*
 * A tutorial step view that inflates tutorial_step_2 into itself. It fills tutorial_text_2 with
 * the tutorial_step_2_text string, formatted with the two markup pieces built around the
 * tutorial_accent color, and passes the result through UtilsText.fromHtml2.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

import com.lorranix.omegatv.auth.ui.utils.UtilsText;

public class TutorialStep2View extends ConstraintLayout {

    public TutorialStep2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, R.layout.tutorial_step_2, this);
        TextView textView = inflated.findViewById(R.id.tutorial_text_2);
        // The color below keeps only its red, green and blue bytes, so 0xFF3366CC is masked to
        // 0x3366CC and passed as #3366cc.
        UtilsText text = new UtilsText();
        // opening and closing markup for the accent color, passed as format arguments
        String[] s = text.wrapWithFontColor("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_accent) & 0xffffff));
        textView.setText(text.fromHtml2(context.getResources().getString(R.string.tutorial_step_2_text, s[0], s[1])));
    }
}
