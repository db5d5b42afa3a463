/*
 * Shows one Step as a pager page. newInstance stores the Step in the fragment arguments and
 * onCreate reads it back. onCreateView then binds the layout's views and pushes every Step field
 * into them through updateViews. Keeping the Step in the arguments lets the framework recreate the
 * fragment with the same content.
 */
package com.lorranix.ngtv.widgets.guide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.databinding.FragmentGuideBinding;

public class StepFragment extends Fragment {

    private Step step;
    FragmentGuideBinding binding;

    TextView titleView;
    TextView descriptionView;
    ImageView backgroundView;
    ImageView iconView;
    RelativeLayout container;
    ImageView overlayView;

    /**
     * This is the only path that sets the "step" argument; a fragment built any other way leaves
     * step null, and updateViews then throws on the first getter.
     */
    static StepFragment newInstance(Step step) {
        final StepFragment instance = new StepFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("step", step);
        instance.setArguments(bundle);
        return instance;
    }

    private void updateIcon() {
        // A resource id of 0 means no icon, so the view is hidden instead of loading an image.
        if (step.getIconRes() != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(step.getIconRes());
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    private void updateViews() {
        titleView.setText(step.getTitle());
        descriptionView.setText(step.getDescription());
        backgroundView.setImageResource(step.getImageRes());
        overlayView.setVisibility(step.getVisibility());
        updateGravity();
        updateIcon();
        updateBackground();
    }

    private void updateBackground() {
        // The else branch sets null explicitly, so a background from the layout is removed when
        // the Step turns it off.
        if (step.isBackgroundEnabled()) {
            backgroundView.setBackgroundResource(R.drawable.i);
        } else {
            backgroundView.setBackground(null);
        }
    }

    private void updateGravity() {
        // A gravity of 0 is treated as unset and falls back to CENTER_HORIZONTAL; any other value
        // is used as given.
        if (step.getGravity() != 0) {
            titleView.setGravity(step.getGravity());
        } else {
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            step = getArguments().getParcelable("step");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.G, container, false);
        binding = FragmentGuideBinding.bind(layout);
        titleView = binding.descriptionText;
        descriptionView = binding.titleText;
        backgroundView = binding.arrowImage;
        iconView = binding.leftImage;
        this.container = binding.contentLayout;
        overlayView = binding.rightImage;
        // This runs only after all view fields are assigned, since updateViews and its helpers
        // dereference each of them.
        updateViews();
        return layout;
    }
}
