/*
 * RecyclerView that hands key handling and focus search to a RecyclerViewHelper created in the
 * constructor. dispatchKeyEvent goes entirely through the helper, which can reach the default
 * handling through superDispatchKeyEvent without looping back into the override.
 */
package com.lorranix.ngtv.widgets.multileveldrawer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerViewHelper;

public abstract class ConfigurableRecyclerView extends RecyclerView {

	private RecyclerViewHelper recyclerHelper;

	public ConfigurableRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHelper();
	}

	private void initHelper() {
		// This runs from the constructor, so an overriding getRecyclerViewHelper executes before
		// the subclass's field initializers and must not depend on them.
		recyclerHelper = getRecyclerViewHelper();
	}

	public void setConfig(RecyclerConfig config) {
		recyclerHelper.applyConfig(config);
	}

	public boolean superDispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void setLayoutManager(@Nullable LayoutManager layout) {
		super.setLayoutManager(layout);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return recyclerHelper.onKeyEvent(event);
	}

	@Override
	public View focusSearch(View focused, int direction) {
		// The default focus target is computed first, and the helper receives it even when it is
		// null; the helper then decides what is returned.
		View result = super.focusSearch(focused, direction);
		return recyclerHelper.handleFocusSearch(focused, result, direction);
	}

	protected RecyclerViewHelper getRecyclerViewHelper() {
		return new RecyclerViewHelper(this);
	}
}
