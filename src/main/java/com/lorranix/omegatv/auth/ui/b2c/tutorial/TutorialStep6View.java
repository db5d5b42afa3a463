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

public class TutorialStep6View extends ConstraintLayout {

    public TutorialStep6View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, AuthLayouts.TUTORIAL_STEP_6, this);
        TextView textView = inflated.findViewById(AppViewIds.TUTORIAL_TEXT_6);
        ColoredTextFormatter text = new ColoredTextFormatter();
        // The alpha byte is discarded, so 0xFF1E88E5 produces the tag color "#1e88e5" rather than
        // an ARGB value.
        String[] s = text.colorTags("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, ColorIds.ACCENT) & 0xffffff));
        // The opening and closing tags are the first and second format arguments of the resource
        // string.
        textView.setText(text.format(context.getResources().getString(StringIds.TUTORIAL_STEP_6_TEXT, s[0], s[1])));
    }
}
