/*
 * Shows a vertical, focusable list of filters inside a padded FrameLayout and reports selections
 * through FiltersAdapter. Acting on an item passes it to the adapter's notifySelected, which
 * forwards it to onSelectListener. When focus tries to leave the list to the left and no target
 * exists, dismissCallback is posted so the owner can close the view.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.ui.layoutmanager.FocusableLinearLayoutManager
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.utils.isLargeScreen
import com.lorranix.ngtv.utils.isPortrait

class FilterView(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {

  private val simRecyclerView =
    object : SimpleRecyclerView<Filter<Any>>(context, attrs) {
      override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)
        // super.focusSearch returns null when nothing can take focus in that direction. Only exit
        // directions, here FOCUS_LEFT, then trigger dismissCallback after 200 ms, and the property
        // is read at run time so the most recently assigned callback runs.
        if (nextFocus == null && directionFocusForExit.contains(direction)) {
          postDelayed({ dismissCallback() }, 200)
        }
        return nextFocus
      }
    }

  private val filtersAdapter = FiltersAdapter()

  val adapter: FiltersAdapter
    get() = filtersAdapter

  var dismissCallback: () -> Unit = {}

  init {
    resources.getDimensionPixelSize(R.dimen.g).let {
      setPadding(it, it, it, it)
    }
    setBackgroundResource(R.color.b)
    // The list fills the width only in portrait on screens that are not large; otherwise it wraps
    // its content, and it always fills the height.
    addView(
      simRecyclerView,
      LayoutParams(
        if (isPortrait && !isLargeScreen) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
        LayoutParams.MATCH_PARENT
      )
    )
    simRecyclerView.addDirectionForExit(FOCUS_LEFT)
    simRecyclerView.setAdapter(filtersAdapter)
    simRecyclerView.layoutManager = FocusableLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    simRecyclerView.addActionListener(object : SimpleRecyclerView.ActionListener<Filter<Any>> {
      override fun onItemAction(viewHolder: SimpleViewHolder<Filter<Any>>, data: Filter<Any>) {
        adapter.notifySelected(viewHolder, data)
      }
    })
  }

  fun setData(filters: List<Filter<Any>>) {
    filtersAdapter.setData(filters)
  }
}
