/*
 * A custom button that picks one of two layouts from the backgroundVisible attribute and inflates
 * it into itself. It then sets the title from the text attribute and the icon's visibility from
 * nextSpacerVisible, and the setText overloads later replace that title.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

public class NextButton extends ConstraintLayout {

    private TextView textView;

    public NextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NextButton);
            // Without the attribute this defaults to false, so the plain view_next_button layout
            // is used.
            final boolean isAlternativeView = ta.getBoolean(R.styleable.NextButton_backgroundVisible, false);
            final View inflated;
            if (isAlternativeView)
                inflated = View.inflate(context, R.layout.view_next_button_background, this);
            else
                inflated = View.inflate(context, R.layout.view_next_button, this);
            // With this as the root, View.inflate attaches the layout and returns this, so both
            // lookups search the button's own view tree.
            textView = inflated.findViewById(R.id.next_button_title);
            ImageView iconView = inflated.findViewById(R.id.next_button_image);
            boolean showIcon = ta.getBoolean(R.styleable.NextButton_nextSpacerVisible, true);
            if (showIcon)
                iconView.setVisibility(VISIBLE);
            else
                iconView.setVisibility(GONE);

            CharSequence buttonText = ta.getText(R.styleable.NextButton_text);
            textView.setText(buttonText);

            ta.recycle();
        }
    }


    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * This overload passes its argument to TextView as a string resource id.
     */
    public void setText(int text) {
        textView.setText(text);
    }
}
