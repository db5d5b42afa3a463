/*
 * A tutorial step view that inflates tutorial_step_3 into itself. It shows tutorial_step_3_text
 * with the accent-color pieces from wrapWithFontColor filled in as its first two format arguments,
 * then passes the result through fromHtml2.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

import com.lorranix.omegatv.auth.ui.utils.UtilsText;

public class TutorialStep3View extends ConstraintLayout {

    public TutorialStep3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, R.layout.tutorial_step_3, this);
        TextView textView = inflated.findViewById(R.id.tutorial_text_3);
        UtilsText text = new UtilsText();
        // The mask drops the alpha byte: for example, 0xFF3366CC becomes 0x3366CC, and toHexString
        // then gives the lowercase digits 3366cc.
        String[] s = text.wrapWithFontColor("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_accent) & 0xffffff));
        textView.setText(text.fromHtml2(context.getResources().getString(R.string.tutorial_step_3_text, s[0], s[1])));
    }
}
