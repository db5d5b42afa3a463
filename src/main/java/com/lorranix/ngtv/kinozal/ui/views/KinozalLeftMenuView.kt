/*
 * Shows the category menu as a selectable list with a progress bar and a back button, and connects
 * it to the injected KinozalLeftMenuPresenter. The presenter is attached when the view joins a
 * window and detached when it leaves. While attached, it can use the public methods to fill the
 * list, move the selection, reset the scroll and toggle the progress bar. Choosing a list item
 * only marks it selected in the list, and the back button asks the presenter to close everything.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.ui.adapters.KinozalCategoryAdapter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import javax.inject.Inject

class KinozalLeftMenuView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val recyclerView: SimpleRecyclerView<CatalogMenuItem>
    /**
     * Created with the view and installed on the list at the end of init, after the action
     * listener is registered.
     */
    val adapter: KinozalCategoryAdapter = KinozalCategoryAdapter()
    val progressBar: ProgressBar
    val btBack: View
    @Inject
    lateinit var presenter: KinozalLeftMenuPresenter

    init {
        View.inflate(context, R.layout.kinozal_left_menu, this)
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }
        recyclerView = findViewById(R.id.menu_list)
        progressBar = findViewById(R.id.left_menu_progress)
        btBack = findViewById(R.id.iv_service_back)
        // An item action only moves the selection in the list's adapter and does not notify the
        // presenter; onBack keeps the interface's default behaviour.
        setActionListener(object : SimpleRecyclerView.ActionListener<CatalogMenuItem> {
            override fun onItemAction(viewHolder: SimpleViewHolder<CatalogMenuItem>, category: CatalogMenuItem) {
                recyclerView.simpleAdapter.selectItem(category)
            }

            override fun onBack() {
                super.onBack()
            }
        })
        btBack.setOnClickListener { onBackClicked() }
        recyclerView.adapter = adapter
        // Lets focus leave the list to the right; no other exit direction is added here.
        recyclerView.addDirectionForExit(View.FOCUS_RIGHT)
    }

    private fun onBackClicked() {
        presenter.actionCloseAll()
    }

    /**
     * The listener is registered through addActionListener, next to the one added in init.
     */
    fun setActionListener(actionListener: SimpleRecyclerView.ActionListener<CatalogMenuItem>) {
        recyclerView.addActionListener(actionListener)
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    fun reset() {
        // Scrolls the list back to its current item; the data and selection are left as they are.
        recyclerView.scrollToCurrentItem()
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            presenter.attachView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            presenter.detach(this)
        }
    }

    fun setData(data: List<CatalogMenuItem>) {
        adapter.setData(data)
    }

    /**
     * A null item clears the selection instead of selecting something.
     */
    fun setSelected(selected: CatalogMenuItem?) {
        selected?.let { recyclerView.simpleAdapter.selectItem(it) } ?: recyclerView.simpleAdapter.clearSelection()
    }
}
