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

public class TutorialStep5View extends ConstraintLayout {

    public TutorialStep5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, AuthLayouts.TUTORIAL_STEP_5, this);
        TextView textView = inflated.findViewById(AppViewIds.TUTORIAL_TEXT_5);
        ColoredTextFormatter text = new ColoredTextFormatter();
        // Masking with 0xffffff removes alpha; for example 0xFF1E88E5 turns into the tag color
        // "#1e88e5".
        String[] s = text.colorTags("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, ColorIds.ACCENT) & 0xffffff));
        // The resource string takes the opening tag as its first argument and the closing tag as
        // its second.
        textView.setText(text.format(context.getResources().getString(StringIds.TUTORIAL_STEP_5_TEXT, s[0], s[1])));
    }
}
