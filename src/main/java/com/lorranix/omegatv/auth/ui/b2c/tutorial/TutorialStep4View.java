package com.lorranix.omegatv.auth.ui.b2c.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.AppViewIds;
import com.lorranix.omegatv.auth.ui.AuthLayouts;
import com.lorranix.omegatv.auth.ui.ColorIds;
import com.lorranix.omegatv.auth.ui.StringIds;

import textformat.ColoredTextFormatter;

public class TutorialStep4View extends ConstraintLayout {

    public TutorialStep4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, AuthLayouts.TUTORIAL_STEP_4, this);
        TextView textView = inflated.findViewById(AppViewIds.TUTORIAL_TEXT_4);
        ColoredTextFormatter text = new ColoredTextFormatter();
        // The tag color is RGB only: 0xFF1E88E5 masked with 0xffffff gives 0x1E88E5, written as
        // "#1e88e5".
        String[] s = text.colorTags("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, ColorIds.ACCENT) & 0xffffff));
        // The two format arguments are the opening and closing tags, so the resource needs two
        // placeholders in that order.
        textView.setText(text.format(context.getResources().getString(StringIds.TUTORIAL_STEP_4_TEXT, s[0], s[1])));
    }
}
