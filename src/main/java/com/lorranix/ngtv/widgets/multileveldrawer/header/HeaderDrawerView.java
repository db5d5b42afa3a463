/*
 * Implements the drawer header as a LinearLayout that inflates one of two layouts, binds its icons
 * and title, and passes icon clicks to every registered listener. Construction inflates and binds
 * the child views, so every setter relies on initView having run. The drawerIconStyle attribute
 * chooses the layout, and the drawerTitle and drawerIcon attributes preset the title and main
 * icon. Click handlers bound in bindViews go through notifyNavIconClick and notifyRightIconClick,
 * which walk the shared listener list in registration order.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.header;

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

import com.lorranix.common.utils.AndroidUtil;
import com.lorranix.ngtv.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressWarnings("PMD.SingularField")
public class HeaderDrawerView extends LinearLayout implements HeaderDrawer {
    ImageView mainIcon;
    ImageView navIcon, rightIcon;
    TextView titleView;
    /**
     * Listeners accumulate rather than replace one another; adding the same one twice makes it
     * hear each click twice.
     */
    private ArrayList<OnHeaderViewClickListener> clickListeners = new ArrayList<>();

    public HeaderDrawerView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HeaderDrawerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Both clickable icons must exist in the inflated layout, since click handlers are set on them
     * without a null check; rightIcon may be absent, which setRightIcon tolerates. Clicks on
     * mainIcon are the ones reported as right-icon clicks.
     */
    private void bindViews(View view) {
        mainIcon = view.findViewById(R.id.i4);
        navIcon = view.findViewById(R.id.I6);
        titleView = view.findViewById(R.id.d4);
        navIcon.setOnClickListener(this::onNavIconClicked);
        mainIcon.setOnClickListener(this::onRightIconClicked);
        rightIcon = view.findViewById(R.id.Y3);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HeaderDrawerView, defStyleAttr, 0);

            // A missing attribute reads as 0 and picks layout S; any other value, such as 1, picks
            // layout T.
            int iconStyle = styledAttributes.getInteger(R.styleable.HeaderDrawerView_drawerIconStyle, 0);
            View view;
            if (iconStyle == 0) {
                view = inflate(context, R.layout.S, this);
            } else {
                view = inflate(context, R.layout.T, this);
            }

            bindViews(view);

            if (styledAttributes.hasValue(R.styleable.HeaderDrawerView_drawerTitle)) {
                titleView.setText(styledAttributes.getText(R.styleable.HeaderDrawerView_drawerTitle));
            }

            if (styledAttributes.hasValue(R.styleable.HeaderDrawerView_drawerIcon)) {
                mainIcon.setImageResource(styledAttributes.getResourceId(R.styleable.HeaderDrawerView_drawerIcon, 0));
            }

            // Recycled only after the last read, since a TypedArray must not be used once returned
            // to the pool.
            styledAttributes.recycle();
        } else {
            // Without XML attributes the header always uses layout S with no preset title or icon.
            View view = inflate(context, R.layout.S, this);
            bindViews(view);
        }

    }
    private void onNavIconClicked(View v) {
        notifyNavIconClick();
    }

    private void onRightIconClicked(View v) {
        notifyRightIconClick();
    }

    @Override
    public void showNavMenuIcon() {
        navIcon.setImageResource(R.drawable.z);
    }

    @Override
    public void showNavBackIcon() {
        navIcon.setImageResource(R.drawable.A);
    }

    @Override
    public void setRightIcon(String iconUrl, @DrawableRes int localIcon) {
        // Hides the icon when neither a URL nor a local resource is given; a URL wins over
        // localIcon when both are set, and Picasso shows drawable u if loading fails. Nothing
        // happens when the layout has no right icon.
        if (iconUrl == null && localIcon == 0 && rightIcon != null) {
            rightIcon.setVisibility(GONE);
            return;
        }

        if (rightIcon != null) {
            rightIcon.setVisibility(VISIBLE);
            if (iconUrl != null) {
                Picasso.get().load(iconUrl).error(R.drawable.u).into(rightIcon);
            } else {
                rightIcon.setImageResource(localIcon);
            }
        }
    }

    public void onAttach() {

    }

    void notifyNavIconClick() {
        for (OnHeaderViewClickListener clickListener : clickListeners) {
            clickListener.onNavIconClick();
        }
    }

    void notifyRightIconClick() {
        for (OnHeaderViewClickListener clickListener : clickListeners) {
            clickListener.onRightIconClick();
        }
    }

    public void onDetach() {

    }

    public void setDrawable(@DrawableRes int resId) {
        mainIcon.setImageResource(resId);
    }

    @Override
    public void setOnHeaderViewClickListener(OnHeaderViewClickListener onHeaderViewClickListener) {
        clickListeners.add(onHeaderViewClickListener);
    }

    @Override
    public void setRightMargin(int margin) {
        // Requires the view to already have MarginLayoutParams from its parent, as the cast is
        // unchecked. The fallback branch also zeroes the left, top and bottom margins.
        LinearLayout.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        if (AndroidUtil.isAlwaysSupported()) {
            layoutParams.setMarginEnd(margin);
        } else {
            layoutParams.setMargins(0, 0, margin, 0);
        }
        // Reassigning the params makes the parent lay the header out again with the new margin.
        setLayoutParams(layoutParams);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(@StringRes int title) {
        // Resolves the string resource through TextView, so the id must name a string.
        titleView.setText(title);
    }

}
