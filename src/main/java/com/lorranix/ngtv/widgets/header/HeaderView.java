/*
 * Header bar with a title, left and right image buttons and a focus frame. Both constructors run
 * init, which picks one of two layouts from the headerType attribute, binds the child views and
 * applies the optional title and right icon attributes. Button clicks are forwarded to a single
 * OnHeaderViewClickListener, and the remaining methods change icons, title text and visibility
 * directly.
 */
package com.lorranix.ngtv.widgets.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lorranix.ngtv.R;

/**
 * Default header implementation
 */
public class HeaderView extends LinearLayout implements Header {

    ImageView rightButton;
    ImageView leftButton;
    TextView titleView;
    View focusFrame;
    private OnHeaderViewClickListener clickListener;

    public HeaderView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Must run after a layout has been inflated into this view; the click handlers are wired here,
     * so every constructed header has them.
     */
    private void bindViews(View rootView) {
        rightButton = rootView.findViewById(R.id.i4);
        leftButton = rootView.findViewById(R.id.I6);
        titleView = rootView.findViewById(R.id.d4);
        focusFrame = rootView.findViewById(R.id.X3);

        leftButton.setOnClickListener(this::onLeftButtonClicked);
        rightButton.setOnClickListener(this::onRightButtonClicked);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // obtainStyledAttributes accepts the null attrs from the one-argument constructor, leaving
        // only theme values and defaults; the TypedArray must be recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, defStyleAttr, 0);
        View root = null;

        // A headerType of 0, which is also the default when the attribute is missing, selects
        // layout S; any other value selects T.
        if (a.getInteger(R.styleable.HeaderView_headerType, 0) == 0) {
            // Inflating with this as the parent attaches the layout to the header and returns the
            // header itself, so bindViews searches the header's own children.
            root = inflate(context, R.layout.S, this);
        } else {
            root = inflate(context, R.layout.T, this);
        }

        bindViews(root);
        if (a.hasValue(R.styleable.HeaderView_headerTitle)) {
            titleView.setText(a.getText(R.styleable.HeaderView_headerTitle));
        }
        // The right icon is set only when the attribute exists; otherwise the layout's own
        // drawable stays.
        if (a.hasValue(R.styleable.HeaderView_headerRightIcon)) {
            rightButton.setImageResource(a.getResourceId(R.styleable.HeaderView_headerRightIcon, 0));
        }
        a.recycle();
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void onLeftButtonClicked(View view) {
        dispatchLeftClick();
    }

    private void onRightButtonClicked(View view) {
        dispatchRightClick();
    }

    public void setLeftIconNormal() {
        leftButton.setImageResource(R.drawable.z);
    }

    public void setLeftIconAlternate() {
        leftButton.setImageResource(R.drawable.A);
    }

    /**
     * GONE removes the frame from layout, whereas setFocusedStyle(false) uses INVISIBLE and keeps
     * its space.
     */
    public void hideFocusFrame(){
        focusFrame.setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    void dispatchLeftClick() {
        // Clicks that arrive before a listener is set, or after it is set to null, are dropped.
        if (clickListener != null) {
            clickListener.onLeftClick();
        }
    }

    void dispatchRightClick() {
        if (clickListener != null) {
            clickListener.onRightClick();
        }
    }

    public void showRightButton() {
        rightButton.setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Set right button icon
     *
     * @param drawableRes Drawable resource id
     */
    public void setDrawable(@DrawableRes int drawableRes) {
        rightButton.setImageResource(drawableRes);
    }

    public void setFocusedStyle(boolean focused) {
        focusFrame.setVisibility(focused ? VISIBLE : INVISIBLE);
    }

    /**
     * Set {@link Header.OnHeaderViewClickListener} to listen click events on buttons
     *
     * @param clickListener Click listener
     */
    public void setOnHeaderViewClickListener(OnHeaderViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitle(@StringRes int textRes) {
        titleView.setText(textRes);
    }
}
