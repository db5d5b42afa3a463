/*
 * Drawer panel that stacks level views in a content container, puts bottom views in a separate
 * container and shows a HeaderDrawerView above them. Every added level or bottom view is kept in
 * interactors, so close() can close each one, while open() opens and focuses only the default
 * level. The open state is the view's own visibility: it starts GONE, open() shows it, and close()
 * hides it and reports false to the state listener.
 */
package com.lorranix.ngtv.widgets.multileveldrawer;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.databinding.MultiLevelDrawerBinding;
import com.lorranix.ngtv.mvp.view.Openable;
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawerView;

import java.util.ArrayList;

public class MultiLevelNavigationDrawer extends LinearLayout implements Openable {

	private Paint paint;

	LinearLayout contentContainer;
	FrameLayout bottomContainer;
	MultiLevelDrawerBinding binding;


	/**
	 * Keyed by view id and filled only by addExpandableLevel; the other add methods do not
	 * register views here.
	 */
	private SparseArray levels = new SparseArray();
	private ArrayList interactors = new ArrayList<>(5);
	public HeaderDrawerView headerView;
	private DrawerLevelInteractor defaultLevel;
	private OnStateChangedListener stateListener;

	private int index = 0;

	public MultiLevelNavigationDrawer(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		binding = MultiLevelDrawerBinding.inflate(LayoutInflater.from(getContext()), this, true);
		contentContainer = binding.contentLayout;
		bottomContainer = binding.drawerContent;
		headerView = binding.headerDrawer;
		setVisibility(GONE);

		paint = new Paint();
		paint.setColor(getResources().getColor(R.color.o));
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		return false;
	}

	@Override
	public void open() {
		if (defaultLevel != null) {
			defaultLevel.open();
			defaultLevel.focusList();
		}
		headerView.onDetach();
		setVisibility(VISIBLE);
	}

	public void addLevel(View view, int id) {
		view.setId(id);
		// The view must implement DrawerLevelInteractor or this cast throws ClassCastException;
		// the id has already been set, but the view is not yet added to the container.
		interactors.add((DrawerLevelInteractor) view);
		contentContainer.addView(view);
	}

	@Override
	public void close() {
		// Closes every registered interactor, including bottom views, not just the default level
		// that open() opened.
		for (DrawerLevelInteractor level : (ArrayList<DrawerLevelInteractor>) interactors) {
			level.close();
		}
		headerView.onAttach();
		setVisibility(GONE);
		// Only close() reports a state change; open() does not notify the listener.
		if(stateListener != null){
			stateListener.onStateChanged(false);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	public void addExpandableLevel(ExpandableListDrawer level, int id) {
		level.setId(id);
		levels.put(id, level);
		interactors.add(level);
		contentContainer.addView(level);

	}

	public void addBottomView(View v, int id) {
		v.setId(id);
		interactors.add((DrawerLevelInteractor) v);
		bottomContainer.addView(v);
	}

	@Override
	public boolean isOpen() {
		return getVisibility() == VISIBLE;
	}

	public void clearContent() {
		// Removes the views from the container only; interactors and levels keep their entries, so
		// close() still closes removed levels.
		contentContainer.removeAllViews();
	}

	public HeaderDrawer getHeaderInteractor() {
		return headerView;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	public void setDefaultLevel(DrawerLevelInteractor fragment) {
		this.defaultLevel = fragment;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	@Override
	public void setOnStageChangedListener(OnStateChangedListener listener) {
		this.stateListener = listener;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}
}
