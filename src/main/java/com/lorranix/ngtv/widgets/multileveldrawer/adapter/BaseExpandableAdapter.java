/*
 * Holds a raw list of items for a RecyclerView and binds each one to a BaseExpandableViewHolder,
 * marking the holder selected when its item equals the item given to setSelectedItem. Every bind
 * passes the holder one shared OnActionViewHolderListener that is created in the constructor. That
 * listener routes a holder's action back through dispatchAction, which looks up the item by
 * position and calls each registered OnActionExpandableAdapterListener in the order they were
 * added. Mutators change the list and then send the matching RecyclerView notification. A bind
 * whose first payload is an UpdatePayload calls bindPayload instead of a full bind.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder;
import com.lorranix.ngtv.widgets.multileveldrawer.content.TypeVisibleContent;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.IBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for expandable lists, implements {@link IBaseAdapter}
 *
 * @param <T> Type of item data class type
 */
public abstract class BaseExpandableAdapter<T> extends RecyclerView.Adapter<BaseExpandableAdapter.BaseExpandableViewHolder<T>>
    implements IBaseAdapter<T>, TypeVisibleContent {

  /**
   * Receives the item at the holder's bound position, which is null when that position is out of
   * range, along with the holder that raised the action.
   */
  public interface OnActionExpandableAdapterListener<T> {
    void onAction(Object item, ExpandableViewHolder holder);
  }

  /**
   * Created in the constructor and never replaced, because setItems copies into it, so a reference
   * returned by getItems keeps tracking later changes.
   */
  private ArrayList items;
  private Object focusedItem;
  private Object selectedItem;
  /**
   * Listeners are called in the order they were added; duplicates are allowed, and
   * removeActionListener drops one matching entry.
   */
  private ArrayList listeners = new ArrayList();
  /**
   * The same instance goes to every holder on bind, so all holders report actions through
   * dispatchAction.
   */
  private BaseExpandableViewHolder.OnActionViewHolderListener actionListener;
  private Type visibleType = Type.FULL;

  public BaseExpandableAdapter() {
    actionListener = (position, holder) ->
      dispatchAction(position, holder);
    items = new ArrayList();
  }

  /**
   * The position comes from the holder's last bind, so a stale position that is now past the end
   * gives listeners a null item from getItem.
   */
  private void dispatchAction(int position, ExpandableViewHolder holder) {
    for (OnActionExpandableAdapterListener listener : (ArrayList<OnActionExpandableAdapterListener>) listeners) {
      listener.onAction(getItem(position), holder);
    }
  }

  public void setSelectedItem(Object item) {
    selectedItem = item;
  }

  public void setVisibleType(Type type) {
    visibleType = type;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public void addActionListener(OnActionExpandableAdapterListener listener) {
    listeners.add(listener);
  }

  /**
   * Appends the item and notifies the new last index; for example, a list of 3 becomes 4 and
   * position 3 is reported inserted.
   */
  public void addItem(Object item) {
    if (items != null) {
      items.add(item);
      notifyItemInserted(items.size() - 1);
    }
  }

  public void clearItems() {
    if (items != null) {
      items.clear();
      notifyDataSetChanged();
    }
  }

  public Object getFocusedItem() {
    return focusedItem;
  }

  public List getItems() {
    return items;
  }

  public int getNoPosition() {
    return RecyclerView.NO_POSITION;
  }

  /**
   * Bounds-checked lookup: with 3 items, position 3 or NO_POSITION (-1) returns null rather than
   * throwing.
   */
  public Object getItem(int position) {
    if (!items.isEmpty() && position < items.size() && position >= 0) {
      return items.get(position);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseExpandableViewHolder holder, int position) {
    Object item = getItem(position);
    if (item != null && item.equals(this.selectedItem)) {
      holder.setSelected(true);
    } else {
      holder.setSelected(false);
    }
    holder.bind(item, position, actionListener);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseExpandableViewHolder holder, int position, @NonNull List payloads) {
    Object selectedItem = getItem(position);
    if (selectedItem != null && selectedItem.equals(this.selectedItem)) {
      holder.setSelected(true);
    } else {
      holder.setSelected(false);
    }
    // Only the first payload is inspected; a non-empty payload list whose first entry is not an
    // UpdatePayload updates only the selected flag.
    if (!payloads.isEmpty()) {
      if (payloads.get(0) instanceof UpdatePayload) {
        holder.bindPayload(selectedItem);
      }
    } else {
      holder.bind(selectedItem, position, actionListener);
    }
  }

  @Override
  public void onViewRecycled(@NonNull BaseExpandableViewHolder holder) {
    holder.reset();
    super.onViewRecycled(holder);
  }

  public void removeItem(Object item) {
    // The position is taken before removal, since indexOf cannot find the item afterwards;
    // remove(Object) drops the first equal entry, which is the same index indexOf returns.
    int position = findItemPosition(item);
    items.remove(item);
    notifyItemRemoved(position);
  }

  public void removeActionListener(OnActionExpandableAdapterListener listener) {
    listeners.remove(listener);
  }

  /**
   * A null list is ignored and the current items are kept; otherwise the contents are replaced and
   * a full data change is notified.
   */
  public void setItems(List items) {
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void setFocusedItem(Object focusedItem) {
    this.focusedItem = focusedItem;
  }

  @Override
  public int findItemPosition(Object item) {
    return items.indexOf(item);
  }

  /**
   * Keeps the position and action listener from its most recent bind, plus selected and expanded
   * flags that the adapter and subclasses set.
   */
  public abstract static class BaseExpandableViewHolder<T> extends RecyclerView.ViewHolder implements ExpandableViewHolder<T> {

    @Override
    public boolean isSelected() {
      return selected;
    }

    @Override
    public void setSelected(boolean selected) {
      this.selected = selected;
    }

    boolean selected;

    protected int position;

    protected OnActionViewHolderListener actionListener;

    boolean expanded;

    @Override
    public boolean requestItemFocus() {
      return itemView.requestFocus();
    }

    @Override
    public boolean isExpanded() {
      return expanded;
    }

    public BaseExpandableViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    /**
     * Position and listener are stored before bindItem so the subclass can use them, and focus
     * state is applied last so it sits on top of the freshly bound content.
     */
    public void bind(Object item, int position, OnActionViewHolderListener actionListener) {
      this.position = position;
      this.actionListener = actionListener;
      bindItem(item);
      updateFocusState();
    }

    /**
     * Focus takes priority over selection: a holder that is both focused and selected receives
     * only onFocused.
     */
    private void updateFocusState() {
      if (itemView.hasFocus()) {
        onFocused();
      } else if (isSelected()) {
        onSelected();
      } else {
        onDeselected();
      }
    }

    public void setExpanded(boolean expanded) {
      this.expanded = expanded;
    }

    @Override
    public String getTitle() {
      return "";
    }

    /**
     * The item may be null when the adapter's lookup misses.
     */
    public abstract void bindItem(Object item);

    public abstract void bindPayload(Object item);

    public interface OnActionViewHolderListener {

      void onAction(int position, ExpandableViewHolder viewHolder);
    }

    /**
     * Holder whose callbacks and binds all do nothing and whose getItem returns null.
     */
    public static class SimpleAdapter<T> extends BaseExpandableViewHolder<T>{

      public SimpleAdapter(@NonNull View itemView) {
        super(itemView);
      }

      @Override
      public void reset() {

      }

      @Override
      public void onFocused() {

      }

      @Override
      public void onSelected() {

      }

      @Override
      public void onDeselected() {

      }

      @Override
      public void onCollapsed() {

      }

      @Override
      public void bindItem(Object item) {

      }

      @Override
      public void bindPayload(Object item) {

      }

      @Override
      public Object getItem() {
        return null;
      }
    }
  }

}
