/*
 * Shows the items built by an injected MenuItemsCreator in a vertical RecyclerView and forwards
 * item clicks to a caller-supplied listener. onCreate injects dependencies, onCreateView inflates
 * the layout, and onViewInflated builds the adapter. A selection requested before the adapter
 * exists is kept in pendingMenuItem and applied when the adapter is built. setPendingMenuItem and
 * notifyMenuChanged check whether the adapter is initialized, so callers may use them before the
 * view exists.
 */
package com.lorranix.ngtv.ui.bottommenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.homemenu.MenuItemsCreator
import com.lorranix.ngtv.ui.homemenu.item.MenuItem

class GeneralMenuPortraitFragment: BaseContentFragment() {
    lateinit var generalRw: RecyclerView
    lateinit var menuItemsListCreator: MenuItemsCreator
    lateinit var menuItemAdapter: MenuItemPortraitAdapter
    lateinit var rootView: View

    /**
     * Built once on first access, so menuItemsListCreator must already be injected by then.
     */
    val menuItemsList by lazy { menuItemsListCreator.listMenuItems()}
    private var pendingMenuItem: MenuItem? = null
    var clickItemListener: ((MenuItem) -> Unit)? = null
    /**
     * Reads clickItemListener at click time, so replacing the listener later takes effect without
     * rebuilding the adapter.
     */
    private val innerClickItemListener: (MenuItem) -> Unit = { menuItem ->
        clickItemListener?.invoke(menuItem)
    }

    companion object {
        fun newInstance(clickItemListener: (MenuItem) -> Unit): GeneralMenuPortraitFragment {
            val fragment = GeneralMenuPortraitFragment()
            fragment.clickItemListener = clickItemListener
            return fragment
        }
    }

    fun hasHeader(): Boolean {
        return false
    }

    override fun setupListeners() {

    }

    override fun onViewInflated() {
        generalRw = rootView.findViewById(R.id.z3)
        menuItemAdapter = MenuItemPortraitAdapter()
        // Hands the adapter its own ArrayList copy of the lazily built items.
        menuItemAdapter.setMenuItems(ArrayList(menuItemsList), innerClickItemListener)
        generalRw.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        generalRw.adapter = menuItemAdapter
        // Applies any selection recorded by setPendingMenuItem before the adapter existed; null
        // clears it.
        menuItemAdapter.setSelectedItem(pendingMenuItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. It is skipped when no activity is attached, and
        // the cast assumes the application is App.
        this.activity?.application?.let { (it as App).appComponent.inject(this) }
        LoggerHelper.getUiEventLogger().logOpenView("SETTINGS")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // rootView is assigned here because onViewInflated looks up the RecyclerView through it.
        rootView = inflater.inflate(R.layout.E, container, false)
        inflateView(inflater, container, savedInstanceState, R.layout.E)

        return rootView
    }

    override fun refresh() {

    }

    fun setPendingMenuItem(menuItem: MenuItem?) {
        // Always kept, so a later onViewInflated reapplies it even if the adapter is recreated.
        pendingMenuItem = menuItem
        if (this::menuItemAdapter.isInitialized) {
            menuItemAdapter.setSelectedItem(menuItem)
        }
    }

    fun notifyMenuChanged() {
        if (this::menuItemAdapter.isInitialized) {
            menuItemAdapter.notifyDataSetChanged()
        }
    }
}
