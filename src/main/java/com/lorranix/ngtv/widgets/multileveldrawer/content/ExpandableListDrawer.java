/*
 * FrameLayout drawer level that inflates a layout holding an ExpandableRecyclerView, a panel shown
 * when the list is empty, a content container and a progress bar. Its Builder collects listeners,
 * an adapter, a size or layout params, a direction, a background and a content view, then applies
 * them in build. Build throws if it has neither layout params nor a nonzero width and height, or
 * if it has no adapter. Once an adapter is attached, the drawer watches its full data changes to
 * toggle the empty panel and forwards open, close, focus, expand and back-navigation events to
 * every DrawerLevelListener. Type changes reach the adapter through a callback that setAdapter
 * installs, so setType has no effect until a callback exists.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.content;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.common.utils.AndroidUtil;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.mvp.view.Openable;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter;
import com.lorranix.ngtv.widgets.multileveldrawer.helper.DirectionExpandable;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.ExpandableRecyclerView;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ExpandableListDrawer<T> extends FrameLayout implements DrawerLevelInteractor<T>, IExpandableList<T>, TypeVisibleContent {

  /**
   * Fields keep their defaults unless a setter is called; a width or height of 0 counts as unset.
   */
  public static class Builder<T> {
    protected Context context;
    protected ArrayList listeners;
    protected int expandDirection;
    protected OnActionListItemListener actionListener;
    private ExpandableRecyclerView.OnFlingListener flingListener;
    protected int width;
    protected int height;
    protected LayoutParams layoutParams;
    private BaseExpandableAdapter adapter;
    private int marginStart;
    /**
     * -1 means no drawable resource, and build then falls back to backgroundColor, which defaults
     * to 0.
     */
    private int backgroundRes = -1;
    private View contentView;
    private ViewGroup.LayoutParams contentLayoutParams;
    private RecyclerConfig config;
    private int backgroundColor = 0;
    private int scrollbarThumbRes = 0;
    private int paddingTop = 0;

    public Builder(Context context) {
      this.context = context;
      this.config = new RecyclerConfig();
    }

    public Builder addLevelListener(DrawerLevelListener levelListener) {
      if (this.listeners == null) {
        this.listeners = new ArrayList();
      }
      this.listeners.add(levelListener);
      return this;
    }

    public Builder setActionListener(OnActionListItemListener actionListener) {
      this.actionListener = actionListener;
      return this;
    }

    public Builder setFlingListener(ExpandableRecyclerView.OnFlingListener flingListener) {
      this.flingListener = flingListener;
      return this;
    }

    /**
     * Layout params are applied first because the margin step later casts getLayoutParams to
     * MarginLayoutParams; LayoutParams here is FrameLayout.LayoutParams, which extends it.
     */
    public ExpandableListDrawer build() {
      ExpandableListDrawer drawer = new ExpandableListDrawer(context);
      if (layoutParams != null) {
        drawer.setLayoutParams(layoutParams);
      } else if (width != 0 && height != 0) {
        drawer.setLayoutParams(new LayoutParams(width, height));
      } else {
        throw new RuntimeException("Need set LayoutParams for ExpandableListDrawer");
      }
      if (listeners != null) {
        for (DrawerLevelListener listener : (ArrayList<DrawerLevelListener>) listeners) {
          drawer.addLevelListener(listener);
        }
      }
      if (actionListener != null) {
        drawer.setOnActionItemListener(actionListener);
      }
      // The adapter check comes after listeners are already added, so a missing adapter still
      // throws, but only after the drawer has been partly configured.
      if (adapter != null) {
        drawer.setAdapter(adapter);
      } else {
        throw new RuntimeException("Need set Adapter what extended BaseExpandableAdapter");
      }
      // An unset direction is passed on as 0.
      drawer.setExpandableDirection(expandDirection);
      // Unless replaced, this is the RecyclerConfig created in the Builder constructor.
      drawer.setRecyclerConfig(config);
      if (backgroundRes != -1) {
        drawer.setBackground(context.getResources().getDrawable(backgroundRes));
      } else {
        drawer.setBackgroundColor(backgroundColor);
      }
      if (scrollbarThumbRes != 0) {
        // the scrollbar thumb drawable is only reachable through the hidden scroll cache
        try {
          Field value = View.class.getDeclaredField("mScrollCache");
          value.setAccessible(true);
          Object scrollCache = value.get(drawer.recyclerView);
          Field mScrollbar = scrollCache.getClass().getDeclaredField("scrollBar");
          mScrollbar.setAccessible(true);

          Object scrollBar = mScrollbar.get(scrollCache);
          Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
          method.setAccessible(true);
          method.invoke(scrollBar, ResourcesCompat.getDrawable(context.getResources(), scrollbarThumbRes, null));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) drawer.getLayoutParams();
      // When isAlwaysSupported returns true, the start margin is set; otherwise marginStart is
      // applied as the left margin.
      if (AndroidUtil.isAlwaysSupported()) {
        lp.setMarginStart(marginStart);
      } else {
        lp.setMargins(marginStart, 0, 0, 0);
      }
      // Views inflated into the container are cleared first, so afterwards it holds only the
      // builder's content view, or nothing when none was given.
      drawer.contentContainer.removeAllViews();
      if (contentView != null) {
        if (contentLayoutParams != null) {
          drawer.contentContainer.addView(contentView, contentLayoutParams);
        } else {
          drawer.contentContainer.addView(contentView);
        }
      }
      // Only the top padding is replaced; the default 0 overrides any top padding from the
      // inflated layout.
      drawer.setPadding(drawer.getPaddingLeft(), paddingTop, drawer.getPaddingRight(), drawer.getPaddingBottom());
      if (flingListener != null) {
        drawer.setOnFlingListener(flingListener);
      }
      return drawer;
    }

    public Builder setAdapter(BaseExpandableAdapter adapter) {
      this.adapter = adapter;
      return this;
    }

    public Builder setBackgroundRes(int backgroundRes) {
      this.backgroundRes = backgroundRes;
      return this;
    }

    public Builder setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public Builder setScrollbarThumbRes(int scrollbarThumbRes) {
      this.scrollbarThumbRes = scrollbarThumbRes;
      return this;
    }

    public Builder setExpandDirection(int expandDirection) {
      this.expandDirection = expandDirection;
      return this;
    }

    public Builder setContentView(View contentView, ViewGroup.LayoutParams params) {
      this.contentView = contentView;
      this.contentLayoutParams = params;
      return this;
    }

    public Builder setSize(int w, int h) {
      this.width = w;
      this.height = h;
      return this;
    }

    public Builder setLayoutParams(LayoutParams params) {
      this.layoutParams = params;
      return this;
    }

    public Builder setRecyclerConfig(RecyclerConfig config) {
      this.config = config;
      return this;
    }
  }

  protected ArrayList<DrawerLevelListener> drawerListeners = new ArrayList<>();

  protected ViewGroup contentContainer;
  protected ViewGroup panelContainer;
  protected boolean opened = false;

  protected Openable.OnStateChangedListener stateListener;
  public ExpandableRecyclerView recyclerView;
  private BaseExpandableAdapter adapter;
  private SelectorManager selectorManager;
  private ProgressBar progressBar;
  private int backDirection;
  private RecyclerConfig config;
  /**
   * Set true by showAllContent and false by dim.
   */
  private boolean ready = false;
  /**
   * Field initializers run before the constructor body, so this listener already exists when
   * initViews registers it.
   */
  private ExpandableRecyclerView.OnExpandItemListener expandListener = (item) -> dispatchExpand(item);
  private Type type = Type.FULL;
  private OnChangeTypeCallback typeChangeCallback;

  public ExpandableListDrawer(@NonNull Context context) {
    super(context);
    initViews();
  }

  public ExpandableListDrawer(@NonNull Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initViews();
  }

  /**
   * Item animations are turned off, and the selector manager is cached here for resetSelection and
   * clearSelection.
   */
  private void initViews() {
    inflate(getContext(), R.layout.e1, this);
    recyclerView = findViewById(R.id.C8);
    panelContainer = findViewById(R.id.D8);
    contentContainer = findViewById(R.id.E8);
    progressBar = findViewById(R.id.N2);

    recyclerView.setExpandItemListener(expandListener);
    recyclerView.setItemAnimator(null);
    selectorManager = recyclerView.getSelectorManager();
    progressBar.setFocusable(true);
  }

  private void dispatchExpand(Object item) {
    for (DrawerLevelListener listener : drawerListeners) {
      listener.onExpand(item);
    }
  }

  /**
   * Only onChanged is overridden, so the empty panel is toggled by full data changes (setItems,
   * clearItems) but not by single inserts or removals.
   */
  private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      setContentVisible(adapter.getItems().isEmpty());
    }
  };

  /**
   * A true argument shows the empty panel and sends onEmpty to each listener; false only hides it.
   */
  public void setContentVisible(boolean visible) {
    panelContainer.setVisibility(visible ? VISIBLE : GONE);
    if (visible) {
      for (DrawerLevelListener listener : drawerListeners) {
        listener.onEmpty();
      }
    }
  }


  /**
   * The back direction is stored for focusSearch, while the recycler receives the direction
   * itself.
   */
  public void setExpandableDirection(int direction) {
    backDirection = DirectionExpandable.getBackDirection(direction);
    recyclerView.setExpandableDirection(direction);
  }

  public void showAllContent() {
    recyclerView.setAlpha(1);
    panelContainer.setAlpha(1);
    contentContainer.setAlpha(1);
    ready = true;
  }

  public void setSelectorManager(SelectorManager<T> selectorManager) {

  }

  /**
   * Focus is cleared before the items change, and the list scrolls to the top. The final call also
   * covers a null list, for which setItems sends no notification.
   */
  public void setData(List items) {
    getSelectorManager().clearFocus();
    adapter.setItems(items);
    recyclerView.scrollToPosition(0);
    setContentVisible(adapter.getItems().isEmpty());
  }

  /**
   * Listeners hear onOpening before the view becomes visible; the opened flag and the state
   * listener follow.
   */
  @Override
  public void open() {
    for (DrawerLevelListener listener : drawerListeners) {
      listener.onOpening();
    }
    show();
    opened = true;
    if (stateListener != null) {
      stateListener.onStateChanged(true);
    }
  }

  @Override
  public void focusList() {
    recyclerView.requestFocus();
  }

  public void showContent() {
    recyclerView.setVisibility(VISIBLE);
    contentContainer.setVisibility(VISIBLE);
    progressBar.setVisibility(GONE);
  }

  /**
   * Unlike showContent, this also hides the empty panel, and showContent does not bring it back.
   */
  public void showLoading() {
    recyclerView.setVisibility(INVISIBLE);
    progressBar.setVisibility(VISIBLE);
    panelContainer.setVisibility(GONE);
    contentContainer.setVisibility(INVISIBLE);

  }

  @Override
  public void close() {
    for (DrawerLevelListener listener : drawerListeners) {
      listener.onClosing();
    }
    hide();
    opened = false;
    if (stateListener != null) {
      stateListener.onStateChanged(false);
    }
  }

  public void addLevelListener(DrawerLevelListener listener) {
    if (drawerListeners == null) {
      drawerListeners = new ArrayList<>();
    }
    drawerListeners.add(listener);
  }

  @Override
  public boolean isOpened() {
    return opened;
  }

  @Override
  public View focusSearch(View focused, int direction) {
    View view = super.focusSearch(focused, direction);
    // moving in the back direction leaves the list and is handed to the level listeners
    if (direction == backDirection) {
      for (DrawerLevelListener listener : drawerListeners) {
        listener.onReturnToBack();
      }
      return null;
    }
    for (DrawerLevelListener listener : drawerListeners) {
      listener.onFocusSearch(direction, focused);
    }
    return view;
  }

  public void notifyLevelHidden() {
    for (DrawerLevelListener listener : drawerListeners) {
      listener.onHidden();
    }
  }

  public BaseExpandableAdapter<T> getAdapter() {
    return adapter;
  }

  @Nullable
  public PaginationRecyclerView getPagination() {
    return config != null ? config.getPagination() : null;
  }

  /**
   * Asks the recycler each time, unlike the selector manager cached at init.
   */
  public SelectorManager<T> getSelectorManager() {
    return recyclerView.getSelectorManager();
  }

  @NonNull
  public Type getType() {
    return type;
  }

  public void hide() {
    setVisibility(GONE);
  }

  @Override
  public boolean isLoading() {
    // Loading is judged only from the progress bar's visibility.
    return progressBar.getVisibility() == VISIBLE;
  }

  public boolean isReady() {
    return ready;
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    if (gainFocus) {
      for (DrawerLevelListener listener : drawerListeners) {
        listener.onGainFocus();
      }
    } else {
      for (DrawerLevelListener listener : drawerListeners) {
        listener.onLossFocus();
      }
    }
  }

  public void resetSelection() {
    selectorManager.revealActiveItem();
  }

  /**
   * Each focus helper sets a selector state before requesting focus on the list, so the state is
   * in place when focus arrives.
   */
  public void focusFirstItem() {
    recyclerView.getSelectorManager().setState(1);
    recyclerView.requestFocus();
  }

  public void focusLastItem() {
    recyclerView.getSelectorManager().setState(7);
    recyclerView.requestFocus();
  }

  public void focusNearestItem() {
    recyclerView.getSelectorManager().setState(2);
    recyclerView.requestFocus();
  }

  /**
   * The data observer moves from the old adapter to the new one, and the type callback is replaced
   * so it captures the new adapter.
   */
  public void setAdapter(BaseExpandableAdapter<T> adapter) {
    this.recyclerView.setAdapter(adapter);
    if (this.adapter != null) {
      this.adapter.unregisterAdapterDataObserver(adapterObserver);
    }
    this.adapter = adapter;
    this.adapter.registerAdapterDataObserver(adapterObserver);
    this.setTypeChangeCallback((type) -> {
      applyType(adapter, type);
    });
  }

  private void applyType(BaseExpandableAdapter adapter, Type type) {
    adapter.setVisibleType(type);
    // Notifies every position as changed; for 12 items the range starts at 0 with a count of 12.
    adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
  }

  public void setFocusStrategy(int strategy) {
    recyclerView.getSelectorManager().setState(strategy);
  }

  public void setOnActionItemListener(OnActionListItemListener<T> listener) {
    recyclerView.addActionListItemListener(listener);
  }

  public void setOnFlingListener(ExpandableRecyclerView.OnFlingListener flingListener) {
    recyclerView.setFlingListener(flingListener);
  }

  @Override
  public void setOnStageChangedListener(@Nullable Openable.OnStateChangedListener listener) {
    stateListener = listener;
  }

  public void setPendingFocusOnItem(T item) {
    // An absent item yields -1, which is passed on unchanged.
    int itemPosition = adapter.findItemPosition(item);
    recyclerView.getSelectorManager().setPendingPosition(itemPosition);
  }

  public void setRecyclerConfig(RecyclerConfig config) {
    this.config = config;
    recyclerView.setConfig(config);
  }

  public void setSelectedItem(T item) {
    int itemPosition = adapter.findItemPosition(item);
    recyclerView.getSelectorManager().setFocusedItem(item);
    recyclerView.getSelectorManager().setFocusAt(itemPosition);
  }

  /**
   * Repeating the current type is ignored, and the type is stored only when a callback is present.
   */
  public void setType(@NonNull Type type) {
    if (typeChangeCallback != null && type != this.type) {
      this.type = type;
      typeChangeCallback.onTypeChanged(type);
    }
  }

  public void setTypeChangeCallback(@NonNull OnChangeTypeCallback callback){
    this.typeChangeCallback = callback;
  }

  public void clearSelection() {
    selectorManager.clearFocus();
  }

  public void scrollToItem(Object item, boolean isAnimated){
    int position = adapter.findItemPosition(item);
    // An item that is absent (-1) causes no scroll.
    if (position != -1){
      if (isAnimated){
        recyclerView.scrollToAndFocus(position);
      } else {
        recyclerView.scrollToPosition(position);
      }
    }
  }

  /**
   * ready is always cleared, but alpha is lowered only outside touch mode.
   */
  public void dim() {
    ready = false;
    if (!isInTouchMode()){
      recyclerView.setAlpha(0.7f);
      panelContainer.setAlpha(0.7f);
      contentContainer.setAlpha(0.7f);
    }
  }

  public void show() {
    setVisibility(VISIBLE);
  }
}
