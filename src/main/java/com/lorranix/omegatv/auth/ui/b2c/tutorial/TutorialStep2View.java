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

public class TutorialStep2View extends ConstraintLayout {

    public TutorialStep2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, AuthLayouts.TUTORIAL_STEP_2, this);
        TextView textView = inflated.findViewById(AppViewIds.TUTORIAL_TEXT_2);
        // The mask drops the alpha byte, so only RGB goes into the tag; for example 0xFF1E88E5
        // becomes "#1e88e5".
        ColoredTextFormatter text = new ColoredTextFormatter();
        // opening and closing markup for the accent color, passed as format arguments
        String[] s = text.colorTags("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, ColorIds.ACCENT) & 0xffffff));
        // The string resource needs two format placeholders, which receive the opening and closing
        // color tags in that order.
        textView.setText(text.format(context.getResources().getString(StringIds.TUTORIAL_STEP_2_TEXT, s[0], s[1])));
    }
}
