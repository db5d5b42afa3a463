/*
 * Hosts the portrait home menu as a view that drives fragments through the hosting activity's
 * fragment manager. It uses a single pane, or two panes when the inflated layout has a
 * content-pane anchor. setOnClickItemListener resets everything and puts the general menu fragment
 * in place. openMenuItem then puts an item's page beside the menu or stacks it over it,
 * showTariffs fills the tariffs container, and showMainContent clears all fragments and hides the
 * view. The back button and isAuthorized undo these steps and restore the header. The item creator
 * and playback interactor must be injected before the menu list or the back handling is used.
 */
package com.lorranix.ngtv.ui.bottommenu

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionManager
import com.lorranix.common.ui.HomeMenuUserView
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract
import com.lorranix.ngtv.ui.homemenu.MenuItemsCreator
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatvb2c.domain.model.User
import javax.inject.Inject
import com.lorranix.omegatv.auth.ui.R as AuthR

/**
 * The context must be an AppCompatActivity, because init casts it to reach the support fragment
 * manager and the App injector.
 */
class HomeMenuViewPortrait
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    HomeMenuContractPortrait.View {
    // Holds the listener last passed to setOnClickItemListener; it is reused when openMenuItem
    // builds a general menu fragment and when back rebuilds the menu.
    private var clickMenuItemListener: (MenuItem) -> Unit = {}
    private var generalMenuListener: GeneralMenuListener? = null
    private var generalMenuFragment: GeneralMenuPortraitFragment? = null
    private var contentFragment: BaseContentFragment? = null
    // Tag used to find an existing message dialog, so that a second error updates it instead of
    // showing another one.
    private val messageTag = "MESSAGE"

    // Starts true so that assigning false at the end of init differs and really sets the view to
    // GONE; assigning the current value changes nothing.
    override var menuIsOpen: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    @Inject
    lateinit var menuItemsListCreator: MenuItemsCreator

    // Built on first access from the injected creator, so it must not be read before injection; in
    // edit mode injection is skipped and reading it would throw.
    private val menuItemsLazy: Lazy<ArrayList<MenuItem>> = lazy {
        menuItemsListCreator.listMenuItems()
    }

    @Inject
    lateinit var playbackStateInteractor: PlaybackViewState.Interactor

    private var hasContentPane: Boolean = false
    // Remembered so that the back handler can show the user view again after a page hid it.
    private var hasUser: Boolean = false

    private lateinit var fragmentManager: FragmentManager

    private lateinit var generalMenuContainer: ViewGroup
    private lateinit var tariffsContainer: ViewGroup
    private lateinit var userView: HomeMenuUserView

    private lateinit var titleView: TextView
    private lateinit var logoView: ImageView
    private lateinit var backButton: ImageButton

    // Removes every fragment the activity's manager holds, not only the menu's, and commits
    // synchronously so the transactions built right after start from empty containers; state loss
    // is allowed so this also runs after state is saved.
    private fun clearFragments() {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach {
            transaction.remove(it)
        }
        transaction.commitNowAllowingStateLoss()
    }

    // Commits asynchronously; it is called from the dialog's own back callback.
    private fun removeMessageFragment() {
        fragmentManager.findFragmentByTag(messageTag)?.let {
            fragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    private fun hasContentFragment(): Boolean = contentFragment != null

    // An existing dialog with the tag is cast to MessageFragment and given the new bundle;
    // otherwise a new one is shown, and its back press removes it.
    private fun showMessageDialog(dialogBundle: DialogBundle) {
        fragmentManager.findFragmentByTag(messageTag)
            ?.let {
                (it as MessageFragment).updateDialogBundle(dialogBundle)
            }
            ?: run {
                val messageDialog = MessageFragment.newInstance(dialogBundle, object : DialogListener {
                    override fun onBackPressed() {
                        removeMessageFragment()
                    }
                })

                messageDialog.show(fragmentManager, messageTag)
            }
    }

    // Acts as the back handler and always returns false. In two-pane mode, an open content
    // fragment rebuilds the menu; otherwise playback returns to TV. In single-pane mode, the back
    // stack is popped. If a fragment (the menu under a popped page) remains, the menu header is
    // restored; otherwise playback goes to TV.
    override fun isAuthorized(): Boolean {
        if (hasContentPane) {
            if (hasContentFragment()) {
                setOnClickItemListener(clickMenuItemListener)
            } else playbackStateInteractor.postState(PlaybackViewState.State.TV)
        } else {
            fragmentManager.popBackStackImmediate()
            if (fragmentManager.fragments.size > 0) {
                if (hasUser) userView.visibility = View.VISIBLE
                fragmentManager.findFragmentByTag("GENERAL_MENU")?.let {
                    // Re-attach the general menu so it is redrawn
                    fragmentManager
                        .beginTransaction()
                        .detach(it)
                        .attach(it)
                        .commit()
                    backButton.visibility = View.GONE
                    logoView.visibility = View.GONE
                    titleView.setText(R.string.home_menu)
                }
            } else {
                playbackStateInteractor.postState(PlaybackViewState.State.TV)
            }
        }
        return false
    }

    fun getMenuItemsList(): ArrayList<MenuItem> {
        return menuItemsLazy.value
    }

    // Page to open the next time the menu is built; it is cleared only when a matching item is
    // found, so a page with no match stays pending.
    override var pendingPage: HomeMenuContract.View.Page? = null

    // Resets to the bare menu: it clears all fragments, shows the menu container, hides tariffs
    // and the back button, and adds a new general menu fragment on the back stack, to the content
    // pane in two-pane mode or to the fragment container otherwise.
    override fun setOnClickItemListener(clickItemListener: (MenuItem) -> Unit) {
        clickMenuItemListener = clickItemListener
        clearFragments()
        menuIsOpen = true
        generalMenuContainer.visibility = View.VISIBLE
        tariffsContainer.visibility = View.GONE
        contentFragment = null
        val transaction = fragmentManager.beginTransaction()
        backButton.visibility = View.GONE
        logoView.visibility = View.GONE
        titleView.setText(R.string.home_menu)
        // contentFragment was just set to null, so in two-pane mode this branch is always the one
        // taken.
        if (hasContentPane && !hasContentFragment()) {
            transaction
                .add(
                    R.id.contentPane,
                    GeneralMenuPortraitFragment.newInstance(clickItemListener),
                    "GENERAL_MENU"
                )
                .addToBackStack(null)
        } else if (!hasContentPane) {
            transaction
                .add(
                    R.id.fragmentContainer,
                    GeneralMenuPortraitFragment.newInstance(clickItemListener),
                    "GENERAL_MENU"
                )
                .addToBackStack(null)
        }

        transaction.commit()
        // The pending item is opened after the menu transaction is queued, so its page goes in
        // after the menu; for example, a pendingPage matching the third item calls the listener
        // with that item.
        getMenuItemsList().firstOrNull { it.page == pendingPage }?.let {
            clickItemListener(it)
            pendingPage = null
        }
    }

    // Shows placeholders in the user view and asks the general menu fragment, if present, to
    // refresh; the title differs between two-pane and single-pane mode.
    override fun collapseMenu() {
        userView.showPlaceholders()
        val fragment =
            fragmentManager.findFragmentByTag("GENERAL_MENU") as GeneralMenuPortraitFragment?
        fragment?.notifyMenuChanged()
        if (hasContentPane) {
            titleView.setText(R.string.home_menu)
        } else titleView.setText(R.string.base_title)
    }

    // The general menu fragment is kept across calls and created with the stored listener only
    // when absent; the opened item is marked as pending in it.
    override fun openMenuItem(menuItem: MenuItem) {
        val transaction = fragmentManager.beginTransaction()
        userView.visibility = View.GONE
        if (generalMenuFragment == null) generalMenuFragment =
            GeneralMenuPortraitFragment.newInstance(clickMenuItemListener)
        generalMenuFragment?.setPendingMenuItem(menuItem)
        // The first open in two-pane mode puts the menu in the main container and the page in the
        // content pane; later opens only swap the page.
        if (hasContentPane && !hasContentFragment()) {
            // The item's class is instantiated by reflection, so it must be a BaseContentFragment
            // with a no-argument constructor; a null clazz throws.
            contentFragment = menuItem.clazz!!.newInstance() as BaseContentFragment
            transaction
                .replace(R.id.fragmentContainer, generalMenuFragment!!, "GENERAL_MENU")
                .replace(R.id.contentPane, contentFragment!!)
        } else if (hasContentPane && hasContentFragment()) {
            contentFragment = menuItem.clazz!!.newInstance() as BaseContentFragment
            transaction
                .replace(R.id.contentPane, contentFragment!!)
        } else if (!hasContentPane) {
            contentFragment = menuItem.clazz!!.newInstance() as BaseContentFragment
            // The page covers the menu: its rows are hidden under it until back pops the page.
            fragmentManager.findFragmentByTag("GENERAL_MENU")?.let { transaction.hide(it) }
            transaction
                .add(R.id.fragmentContainer, contentFragment!!)
                .addToBackStack(null)
        }

        transaction.commit()

        // Only single-pane mode shows the back button and the item title, since there the page
        // covers the menu.
        if (!hasContentPane) {
            backButton.visibility = View.VISIBLE
            logoView.visibility = View.GONE
            titleView.setText(menuItem.title)
        }
    }

    // Dropping the menu fragment reference makes the next openMenuItem create a new one.
    override fun showMainContent() {
        clearFragments()
        generalMenuFragment = null
        menuIsOpen = false
    }

    // The throwable is not inspected: every error shows the same internet error dialog, and its
    // yes button has an empty action.
    override fun setError(error: Throwable) {
        showMessageDialog(
            DialogBundle(
                msg = resources.getString(AuthR.string.error_internet),
                positiveButton = Pair(resources.getString(AuthR.string.yes)) {},
                type = DialogType.ERROR
            )
        )
    }

    override fun setInfo(user: User?) {
        hasUser = user != null
        // Stays hidden while an item or tariffs page is open; back restores it from hasUser.
        userView.isVisible =
            user != null && !backButton.isVisible && !(hasContentPane && hasContentFragment())
        // User info is applied only for a non-null user; a null user just leaves the view hidden.
        user?.userUIInfo?.let { info ->
            userView.setUserInfo(info)
        }
        (userView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }

    // Views are looked up before the back button is wired to the back handler, which uses them.
    init {
        inflate(context, R.layout.view_home_menu_portrait, this)

        generalMenuContainer = findViewById(R.id.menuContainer)
        tariffsContainer = findViewById(R.id.tariffsContainer)
        userView = findViewById(R.id.menuUserView)
        // The two-pane layout is the one that has this view
        hasContentPane = findViewById<View>(R.id.contentPaneAnchor) != null
        titleView = findViewById(R.id.titleView)
        logoView = findViewById(R.id.logoView)
        backButton = findViewById(R.id.buttonBack)
        backButton.setOnClickListener {
            isAuthorized()
        }
        fragmentManager = (context as AppCompatActivity).supportFragmentManager
        // Injection is skipped in the layout editor, so the injected fields stay uninitialized
        // there.
        if (!isInEditMode) {
            val app = (context as Activity).application as App

            app.appComponent.inject(this)
        }
        menuIsOpen = false
    }

    // Opens the tariffs page from the first menu item whose class is TariffFragment. It goes into
    // its own container on the back stack, with the back button and that item's title shown. If no
    // item matches, only the container visibility changes.
    override fun showTariffs() {
        clearFragments()
        menuIsOpen = true
        userView.visibility = View.GONE
        tariffsContainer.visibility = View.VISIBLE
        generalMenuContainer.visibility = View.VISIBLE
        contentFragment = null
        for (i in 0 until getMenuItemsList().size) {
            if (getMenuItemsList()[i].clazz == TariffFragment::class.java) {
                generalMenuListener?.onMenuAction()
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.tariffsContainer,
                        getMenuItemsList()[i].clazz!!.newInstance() as Fragment,
                        "TARIFFS"
                    )
                    .addToBackStack(null)
                    .commit()
                backButton.visibility = View.VISIBLE
                logoView.visibility = View.GONE
                titleView.setText(getMenuItemsList()[i].title)
                break
            }
        }
    }
}
