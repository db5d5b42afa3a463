/*
 * A header bar that inflates its own layout, shows a title and three buttons, and forwards each
 * button click to an optional Callback. The clicked button is passed along as the anchor view. The
 * title can be set from a string resource or a plain string, and read back as a String.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import com.lorranix.ngtv.R

class ContentHeaderKinozal(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs) {

  val title: TextView
  val searchButton: ImageButton
  val sortButton: ImageButton
  val filterButton: ImageButton

  /**
   * This is read at click time, so a callback assigned or replaced after construction still
   * receives clicks. While it is null, clicks do nothing.
   */
  var headerCallback: Callback? = null

  init {
    View.inflate(context, R.layout.I0, this)
    title = findViewById(R.id.d4)
    searchButton = findViewById(R.id.b4)
    sortButton = findViewById(R.id.c4)
    filterButton = findViewById(R.id.U3)

    searchButton.setOnClickListener { headerCallback?.onSearchClick(it) }
    sortButton.setOnClickListener { headerCallback?.onSortClick(it) }
    filterButton.setOnClickListener { headerCallback?.onFilterClick(it) }
  }

  fun setTitleResource(@StringRes strId: Int) {
    title.setText(strId)
  }

  fun getHeaderText(): String {
    return title.text.toString()
  }

  fun setHeaderText(s:String) {
    title.text = s
  }

  interface Callback {
    fun onSearchClick(viewAnchor: View)
    fun onSortClick(viewAnchor: View)
    fun onFilterClick(viewAnchor: View)
  }
}
