/*
 * Compound button view that inflates one of two layouts into itself, chosen by the
 * backgroundVisible XML attribute, and sets up a title and an image from the same attributes.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorranix.omegatv.auth.ui.R;

public class NextButton extends ConstraintLayout {

    private TextView titleView;

    public NextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Without XML attributes nothing is inflated and titleView stays null, so the setText
        // methods need the view to have been built with attributes.
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NextButton);

        View view;

        final boolean backgroundVisible = ta.getBoolean(R.styleable.NextButton_backgroundVisible, false);
        if (backgroundVisible) {
            view = View.inflate(context, R.layout.view_next_button_background, this);
        } else {
            view = View.inflate(context, R.layout.view_next_button, this);
        }

        titleView = view.findViewById(R.id.next_button_title);

        final ImageView nextButtonImage = view.findViewById(R.id.next_button_image);
        final boolean nextSpacerVisible = ta.getBoolean(R.styleable.NextButton_nextSpacerVisible, false);
        // A true nextSpacerVisible hides the image with GONE, which also removes its space from
        // the layout; the default of false keeps it visible.
        if (nextSpacerVisible) {
            nextButtonImage.setVisibility(View.GONE);
        } else {
            nextButtonImage.setVisibility(View.VISIBLE);
        }

        CharSequence titleText = ta.getText(R.styleable.NextButton_text);
        titleView.setText(titleText);

        // The TypedArray is released only after the last attribute read, since reads after recycle
        // are not allowed.
        ta.recycle();
    }

    public void setText(String value ) {
        titleView.setText( value );
    }

    public void setText(@StringRes int value ) {
        titleView.setText( value );
    }
}
