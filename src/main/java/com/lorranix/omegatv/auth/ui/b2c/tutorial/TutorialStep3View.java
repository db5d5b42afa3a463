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

public class TutorialStep3View extends ConstraintLayout {

    public TutorialStep3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWithColoredText(context);
    }

    private void inflateWithColoredText(Context context) {
        final View inflated = inflate(context, AuthLayouts.TUTORIAL_STEP_3, this);
        TextView textView = inflated.findViewById(AppViewIds.TUTORIAL_TEXT_3);
        ColoredTextFormatter text = new ColoredTextFormatter();
        // Alpha is masked off before the hex is built, so a color like 0xFF1E88E5 yields "#1e88e5"
        // for the tags.
        String[] s = text.colorTags("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, ColorIds.ACCENT) & 0xffffff));
        // The string must hold two placeholders, for the opening tag and the closing tag of the
        // accent color.
        textView.setText(text.format(context.getResources().getString(StringIds.TUTORIAL_STEP_3_TEXT, s[0], s[1])));
    }
}
