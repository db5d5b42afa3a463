/*
 * Base screen for a paged tutorial: onCreate binds the views, loads the button labels and attaches
 * a StepPagerAdapter over the steps list. Each page change reaches onPageSelected, which records
 * currentPage and calls updateButtons to redraw the dots and relabel the buttons. The buttons, the
 * back key and the dots move the pager through navigate or scrollToPage. Going past the last page
 * calls onTutorialFinished, which by default finishes the activity.
 */
package com.lorranix.ngtv.widgets.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.databinding.ActivityTutorialBinding;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class TutorialActivity extends BaseRouterActivity {

	ActivityTutorialBinding binding;

	ViewPager pager;
	Button nextButton;
	Button prevButton;
	LinearLayout indicatorContainer;
	FrameLayout footerFrame;
	RelativeLayout rootLayout;
	private List steps;

	private StepPagerAdapter pagerAdapter;

	private String finishLabel;
	private String prevLabel;
	private String nextLabel;
	private int currentPage;
	private String skipLabel;

	/**
	 * Rebuilds every dot on each call instead of updating them, so the count always matches
	 * steps.size() and only the dot at currentPage gets the selected drawable.
	 */
	public void updateIndicators() {
		if (indicatorContainer.getChildCount() > 0) {
			indicatorContainer.removeAllViews();
		}
		for (int i = 0; i < steps.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setPadding(6, 6, 6, 6);
			int resId = R.drawable.l;
			if (i == currentPage) {
				resId = R.drawable.m;
			}
			imageView.setImageResource(resId);
			final int index = i;
			imageView.setOnClickListener(v -> onIndicatorClick(index, v));
			// Dots are kept out of focus so D-pad navigation stays on the buttons; they still
			// react to clicks.
			imageView.setFocusable(false);
			indicatorContainer.addView(imageView);
		}
	}

	private void scrollToPage(int pageNum) {
		pager.setCurrentItem(pageNum, true);
	}

	private void goToPage(int pageNum) {
		scrollToPage(pageNum);
	}

	/**
	 * Moves one page from currentPage. For example, with 3 steps, next on page 2 gives 3, which
	 * equals the size, so the tutorial finishes instead of scrolling.
	 */
	private void navigate(boolean next) {
		int pageNum = currentPage;
		if (next) {
			pageNum++;
		} else {
			pageNum--;
		}
		if(pageNum < 0){
			onExit();
		}
		if (pageNum == steps.size()) {
			onTutorialFinished();
		} else {
			scrollToPage(pageNum);
		}
	}

	public abstract void onExit();

	private void updateButtons(int index) {
		updateIndicators();
		// The last-page check comes first, so with a single step, page 0 shows the finish and
		// previous labels rather than skip.
		if (index == steps.size() - 1) {
			nextButton.setText(finishLabel);
			prevButton.setText(prevLabel);
		} else if (index == 0) {
			prevButton.setText(skipLabel);
			nextButton.setText(nextLabel);
		} else {
			prevButton.setText(prevLabel);
			nextButton.setText(nextLabel);
		}
	}

	private void setupPager() {
		pagerAdapter = new StepPagerAdapter(getSupportFragmentManager(), steps);

		// When focus lands on the pager itself, it is handed to the next button so that focus
		// stays on a control that can act.
		pager.setOnFocusChangeListener(this::onPagerFocusChanged);
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(final int page) {
				currentPage = page;
				updateButtons(page);
			}
		});
	}

	private void loadLabels() {
		prevLabel = getResources().getString(R.string.u);
		skipLabel = getResources().getString(R.string.v);
		finishLabel = getResources().getString(R.string.w);
		nextLabel = getResources().getString(R.string.x);
	}

	private void onPagerFocusChanged(View v, boolean hasFocus) {
		if (hasFocus) {
			nextButton.requestFocus();
		}
	}

	private void onIndicatorClick(final int index, View v) {
		goToPage(index);
	}

	public void onNextClicked() {
		navigate(true);
	}

	public void onPrevClicked() {
		navigate(false);
	}

	@Override
	public void onBackPressed() {
		// On the first page, back leaves as usual; on any other page it acts like the previous
		// button.
		if(currentPage == 0){
			super.onBackPressed();
		}
		else{
			navigate(false);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityTutorialBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());
		pager = binding.viewPager;
		nextButton = binding.firstButton;
		prevButton = binding.secondButton;
		indicatorContainer = binding.linearLayout;
		footerFrame = binding.frameLayout;
		rootLayout = binding.relativeLayout;
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNextClicked();
			}
		});
		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPrevClicked();
			}
		});
		steps = new ArrayList();
		// Labels are loaded before the pager is set up because updateButtons reads them as soon as
		// a page is selected.
		loadLabels();
		setupPager();
		nextButton.requestFocus();
	}

	public void onTutorialFinished() {
		finish();
	}
}
