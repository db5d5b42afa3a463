/*
 * Hosts a home menu panel: a focusable list of menu items beside a fragment container that shows
 * the page of the chosen item, a header, and a user info view. Selection and click events from the
 * list adapter flow into changeMenuContent, which swaps the fragment through the activity's
 * support FragmentManager and records it in currentMenuItem and contentFragment. showMenuContent
 * and closeMenu toggle only the container and header, while open and close toggle the whole view,
 * report the new state to the listener and reset the selection. Key dispatch gives the right key
 * to the list and back keys to the content fragment before normal handling. The tariff entry
 * points build their item, commit synchronously and then focus the list.
 */
package com.lorranix.ngtv.ui.homemenu

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.transition.TransitionManager

import com.lorranix.common.ui.HomeMenuUserView
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.ngtv.ui.homemenu.item.MenuItemAdapter
import com.lorranix.ngtv.ui.homemenu.item.MenuItemHeader
import com.lorranix.ngtv.ui.homemenu.item.MenuItemsView
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadAdapter
import com.lorranix.ngtv.widgets.header.Header
import com.lorranix.ngtv.widgets.header.HeaderView
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatvb2c.domain.model.User

/**
 * Outside the layout editor the context must be an AppCompatActivity whose application is App. The
 * content swap and the ACTIONS branch also cast it to PlaybackActivity, so any other host throws
 * ClassCastException there.
 */
@Suppress("UNUSED_PARAMETER")
class HomeMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HomeMenuContract.View {
    private val logTag: String = HomeMenu::class.java.getSimpleName()
    /**
     * These lazy lookups resolve on first use, which comes after init has inflated the layout, so
     * findViewById reaches the inflated children.
     */
    private val menuContentView by lazy { findViewById<FragmentContainerView>(R.id.C6) }
    /**
     * A single tag means showMessageDialog finds an existing dialog and updates it rather than
     * stacking a second one.
     */
    private val messageFragmentTag = "MESSAGE"
    private val menuItemsView by lazy { findViewById<MenuItemsView>(R.id.F6) }
    private val homeMenuUserView by lazy { findViewById<HomeMenuUserView>(R.id.h4) }

    /**
     * This is assigned nowhere in this class. Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuItemsCreator: MenuItemsCreator
    lateinit var menuItemAdapter: MenuItemAdapter

    private val headerAdapter: MenuItemHeader.MenuItemHeaderAdapter =
        MenuItemHeader.MenuItemHeaderAdapter()

    /**
     * Both closeMenu and close pop this entry inclusively, which removes it and every entry above
     * it.
     */
    private val backStackTag = "home_menu_back_stack"
    /**
     * This stays null in the layout editor, so the null-safe fragment calls below do nothing
     * there.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * This holds the fragment last placed by changeMenuContent. Back presses, refresh and
     * setupListeners go to it, and removeMenuFragment sets it back to null.
     */
    private var contentFragment: BaseContentFragment? = null
    private var stateChangedListener: Openable.OnStateChangedListener? = null
    /**
     * This is null until the first content change. After any close it holds the first list item.
     */
    private var currentMenuItem: MenuItem? = null
    /**
     * open consumes this to jump to a page. Both a match in open and a call to close clear it.
     */
    var pendingPage: HomeMenuContract.View.Page? = null
    /**
     * The list is built once. Its instances are later compared by equality and looked up by
     * indexOf.
     */
    val menuItemsList: ArrayList<MenuItem> by lazy { menuItemsCreator.buildMenuItems() }

    /**
     * The key is consumed only when the list has focus and the content is hidden. Returning false
     * lets dispatchKeyEvent pass the key on to super.
     */
    private fun handleRightKey(): Boolean {
        return if (menuItemsView.hasFocus()) {
            if (isMenuContentVisible()) false
            else {
                changeMenuContent(currentMenuItem)
                showMenuContent()
                return true
            }
        } else false
    }

    /**
     * The header's left click calls this. It shows the current item's page, or clears focus from
     * the content and runs closeMenu.
     */
    private fun toggleMenu() {
        if (!isMenuContentVisible()) {
            changeMenuContent(currentMenuItem)
            headerAdapter.show()
            showMenuContent()
        } else {
            menuContentView.clearFocus()
            closeMenu()
        }
    }


    private fun isMenuContentVisible() = menuContentView.visibility == VISIBLE

    /**
     * setupListeners runs only in non-touch mode, when a D-pad or keys drive input.
     */
    private fun notifyContentFragment() {
        if (!isInTouchMode)
            contentFragment?.setupListeners()
    }

    private fun showMenuContent() {
        menuContentView.visibility = VISIBLE
        headerAdapter.show()
    }

    private fun showMenuAndFocusItems() {
        showMenuContent()
        menuItemsView.requestFocus()
    }

    /**
     * refresh runs only while contentFragment has a parent fragment. If contentFragment is null,
     * the first check also returns.
     */
    private fun notifyContentDetached() {
        if (contentFragment?.getParentFragment() == null)
            return
        contentFragment?.refresh()
    }

    /**
     * The Throwable is not read. Text and button label come from fixed string resources, and the
     * button lambda has an empty body.
     */
    fun setError(error: Throwable) {
        showMessageDialog(
            DialogBundle(
                msg = resources.getString(com.lorranix.omegatv.auth.ui.R.string.g0),
                negativeButton = Pair(resources.getString(com.lorranix.omegatv.auth.ui.R.string.O)) {

                },
                type = DialogType.ERROR
            )
        )
    }

    private fun showMessageDialog(dialogBundle: DialogBundle) {
        var fragment = fragmentManager?.findFragmentByTag(messageFragmentTag)
        if (fragment == null) {
            fragment = MessageFragment.newInstance(dialogBundle,
                backListener = object : DialogListener {
                    override fun onBackPressed() {
                        removeMessageFragment()
                    }
                }
            )
            // The !! throws if fragmentManager is null, as it is in the layout editor.
            fragment.show(fragmentManager!!, messageFragmentTag)
        } else (fragment as MessageFragment).updateDialogBundle(dialogBundle)
    }

    /**
     * args are written only when non-null, so a reused fragment keeps its earlier arguments.
     * commitNow applies the swap before returning, while the default commitAllowingStateLoss
     * queues it and tolerates a commit after the state is saved.
     */
    private fun changeMenuContent(
        menuItem: MenuItem?,
        args: Bundle? = null,
        commitNow: Boolean = false
    ) {
        Log.d("HomeMenu", "changeMenuContent")
        if (menuItem == null) return
        // Same item: only rebuild when the shown fragment is not the item's one
        val needStartTransaction: Boolean =
            if (currentMenuItem == menuItem)
                (fragmentManager?.fragments?.lastOrNull()?.javaClass != menuItem.clazz)
            else true
        if (needStartTransaction) {
            // An ACTIONS item shows no page; instead the open content, which still belongs to the
            // previous currentMenuItem, is closed.
            if (menuItem.page == HomeMenuContract.View.Page.ACTIONS) {
                closeMenu()
            } else {
                // Reuses a fragment found by the class's simple name, otherwise creates one through
                // the fragment factory. Either way contentFragment is set, so back keys and
                // refresh reach it. clazz must extend BaseContentFragment, or the cast
                // throws.
                val fragmentTransactionBody: (FragmentTransaction) -> Unit = {
                    fragmentManager?.findFragmentByTag(menuItem.clazz?.simpleName)?.let { fragment ->
                        Log.d("HomeMenu", "find and replace: $fragment")
                        it.replace(menuContentView.id, fragment, menuItem.clazz?.simpleName)
                        if (args != null) fragment.arguments = args
                        it.show(fragment)
                        contentFragment = fragment as BaseContentFragment
                    } ?: fragmentManager?.fragmentFactory?.instantiate(
                        context.classLoader, menuItem.clazz!!.name
                    )!!.let { fragment ->
                        if (args != null) fragment.arguments = args
                        Log.d("HomeMenu", "create and replace: $fragment")
                        it.replace(menuContentView.id, fragment, menuItem.clazz?.simpleName)
                        contentFragment = fragment as BaseContentFragment
                    }
                }
                (context as PlaybackActivity).hideActions()
                if (commitNow) {
                    fragmentManager?.beginTransaction()?.apply(fragmentTransactionBody)?.commitNow()
                } else {
                    fragmentManager?.beginTransaction()?.apply(fragmentTransactionBody)?.commitAllowingStateLoss()
                }
            }
            // ACTIONS items also become current here, after closeMenu has used the previous item.
            // Example: same item with its fragment class already on top gives needStartTransaction
            // false, so nothing changes.
            currentMenuItem = menuItem
        }
    }

    /**
     * executePendingTransactions makes the removal take effect at once, so the next
     * showMessageDialog creates a fresh dialog.
     */
    private fun removeMessageFragment(){
        fragmentManager?.findFragmentByTag(messageFragmentTag)?.let { fragment ->
            fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
            fragmentManager?.executePendingTransactions()
        }
    }
    /**
     * notifyContentDetached must run before removeMenuFragment, because the latter nulls
     * contentFragment. The !! requires currentMenuItem to be set.
     */
    private fun closeMenu() {
        menuContentView.visibility = GONE
        notifyContentDetached()
        removeMenuFragment(currentMenuItem!!)
        fragmentManager?.popBackStack(backStackTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        headerAdapter.hide()
    }

    /**
     * An IllegalStateException from the transaction is logged, not rethrown.
     */
    private fun removeMenuFragment(menuItem: MenuItem) {
        try {
            fragmentManager?.findFragmentByTag(menuItem.clazz?.simpleName)?.let { fragment ->
                fragmentManager?.beginTransaction()?.apply { remove(fragment) }?.commitAllowingStateLoss()
            }
            // This is cleared even when no fragment with that tag exists.
            contentFragment = null
        } catch (e: IllegalStateException) {
            Logger.logError(logTag, "Exception - $e")
        }
    }

    /**
     * With no content fragment this is false, so the back key falls through to super.
     */
    private fun canContentHandleBack(): Boolean =
        contentFragment?.onBackPressed() ?: false

    /**
     * Order matters here: inflate the layout, then hide the view and inject outside the editor,
     * then build the adapter, which reads menuItemsList. The view starts GONE.
     */
    init {
        inflate(context, R.layout.U, this)
        if (isInEditMode) {
            // The editor preview puts a static layout into the container instead of a fragment.
            menuContentView.addView(View.inflate(context, R.layout.K, null))
        } else {
            fragmentManager = (context as AppCompatActivity).supportFragmentManager
            visibility = GONE
            menuContentView.visibility = GONE

            ((context as Activity).application as App)
                .appComponent.inject(this)
        }

        menuItemAdapter = MenuItemAdapter()
        // On selection, a header item builds content only the first time, when currentMenuItem is
        // null. ACTIONS items go to the activity. Any other item swaps the page, then either
        // re-arms the visible fragment's listeners or shows the hidden container.
        menuItemAdapter.setActionListener(object : BaseDpadAdapter.OnActionItemListener<MenuItem> {
            override fun onItemSelect(item: MenuItem, position: Int) {
                when (item) {
                    is MenuItemHeader -> {
                        if (currentMenuItem == null)
                            changeMenuContent(item)
                        headerAdapter.notifyClick()
                    }
                    else ->
                        when (item.page) {
                            HomeMenuContract.View.Page.ACTIONS -> (context as PlaybackActivity).onMenuItemClick(
                                item
                            )
                            else -> {
                                changeMenuContent(item)
                                if (isMenuContentVisible())
                                    notifyContentFragment()
                                else
                                    showMenuContent()
                            }
                        }
                }
            }

            // On click, the page is swapped only while the content is visible.
            override fun onItemClick(item: MenuItem, position: Int) {
                when (item) {
                    is MenuItemHeader -> {
                        if (currentMenuItem == null)
                            changeMenuContent(item)

                    }
                    else ->
                        if (isMenuContentVisible())
                            changeMenuContent(item)
                        else currentMenuItem = item // content hidden: only remember the focused item
                }

            }
        })
        // First access builds menuItemsList through menuItemsCreator, which injection must
        // already have set. The adapter gets its own copy.
        menuItemAdapter.setItems(ArrayList(menuItemsList))
        menuItemsView.setAdapter(menuItemAdapter)

        headerAdapter.setClickListener(object : Header.OnHeaderViewClickListener {
            override fun onLeftClick() {
                toggleMenu()
            }

            override fun onRightClick() {
                // The result is ignored; close runs in either case.
                canContentHandleBack()
                close()
            }
        })
    }

    /**
     * The resources parameter is not read. Rebinding the adapter and resetting the titles makes
     * the views re-read their strings.
     */
    fun refreshStrings(resources: Resources) {
        menuItemAdapter.notifyDataSetChanged()
        headerAdapter.setTitle(R.string.g1)
        homeMenuUserView.showPlaceholders()
        findViewById<HeaderView?>(R.id.e4)?.setTitle(R.string.g1)
    }

    /**
     * The header is hidden and the list focused before the listener is told the menu is open. A
     * pending page is then selected and shown.
     */
    override fun open() {
        headerAdapter.hide()
        headerAdapter.unselect()
        visibility = VISIBLE
        menuItemsView.visibility = VISIBLE
        menuItemsView.requestFocus()
        stateChangedListener?.onStateChanged(true)
        // open the page requested before the menu was shown
        menuItemsList.firstOrNull { it.page == pendingPage }?.let {
            menuItemsView.selectItem(menuItemsList.indexOf(it))
            changeMenuContent(it)
            pendingPage = null
        }
    }

    /**
     * The list's tariff item; a menu that lists none (the B2C build's) still opens the tariff page
     * that the paid channel's notice and the TARRIFS state ask for, with no item selected.
     */
    private fun tariffMenuItem() = menuItemsList.firstOrNull { it.clazz == TariffFragment::class.java }
        ?: MenuItem(R.drawable.ic_menu_tariffs, R.string.tariffs, TariffFragment::class.java, page = HomeMenuContract.View.Page.TARIFFS)

    /**
     * The order is select, open, a synchronous swap, and then showing the content and focusing the
     * list, so the tariff page exists before focus returns.
     */
    fun openTariffMenu() {
        val item = tariffMenuItem()
        menuItemsView.selectItem(menuItemAdapter.items.indexOf(item))
        open()
        changeMenuContent(item, commitNow = true)
        showMenuAndFocusItems()
    }

    /**
     * The menu resets to the first item and position 0, so the next right key or toggle shows the
     * first page.
     */
    override fun close() {
        visibility = GONE
        notifyContentDetached()
        currentMenuItem?.let { removeMenuFragment(it) }
        currentMenuItem = menuItemsList.first()
        menuItemsView.selectItem(0)
        menuContentView.visibility = GONE
        try {
            // popBackStack can throw IllegalStateException once the activity state is saved.
            // Catching it lets close still notify the listener and clear pendingPage.
            fragmentManager?.popBackStack(backStackTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
            LoggerHelper.getExceptionLogger().logException(e)
        }
        stateChangedListener?.onStateChanged(false)
        pendingPage = null
    }

    /**
     * Only ACTION_DOWN events get special handling; key-up events go straight to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> return handleRightKey() || super.dispatchKeyEvent(event)
            }
            if (AndroidUtil.isBackKey(event.keyCode)) {
                return canContentHandleBack() || super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun isOpen(): Boolean = visibility == VISIBLE
    /**
     * This is true only while the menu is visible and the current content fragment is a
     * TariffFragment.
     */
    fun showsTariffs() = isOpen() && contentFragment is TariffFragment
    /**
     * The channel ids and the paid channel id travel in the Bundle under the keys
     * "tariffs_available" and "paid_channel_id". Because commitNow is set, the fragment has them
     * once this returns.
     */
    override fun updatePaidChannels(list: IntArray, paidChannelId:Int) {
        val item = tariffMenuItem()
        menuItemsView.selectItem(menuItemAdapter.items.indexOf(item))
        open()
        val args = Bundle()

        args.putIntArray(
            "tariffs_available", list
        )
        args.putInt("paid_channel_id", paidChannelId)
        changeMenuContent(item, args, commitNow = true)
        showMenuAndFocusItems()


    }

    /**
     * This delegates to the default implementation in HomeMenuContract.View.
     */
    override fun isLocked(): Boolean = super<HomeMenuContract.View>.isLocked()

    /**
     * A null user hides the user view and returns. Otherwise the info is set and the parent's next
     * layout change is animated.
     */
    override fun setInfo(user: User?) {
        homeMenuUserView.visibility = if (user == null) GONE else VISIBLE
        if (user == null) return
        homeMenuUserView.setUserInfo(user.userUIInfo)
        (homeMenuUserView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        stateChangedListener = onStateChangedListener
    }

}
