/*
 * Extends the channel-menu category presenter with a header list that sits above the category
 * list. The header holds up to two special entries plus a divider, rebuilt from feature flags and
 * stored settings each time level two opens. Select, expand and focus callbacks from both lists
 * pass through the same overrides. These let the special entries hand off to listeners set from
 * outside, and otherwise load the category's channels into the secondary drawer. The header's
 * focusability is the shared state: an upward move from the category list unblocks it, and a
 * downward move or reopening level one blocks it again.
 */
package com.lorranix.ngtv.mediateka.ui

import android.view.View
import android.view.ViewGroup
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.categories.DividerCategory
import com.lorranix.ngtv.data.models.categories.FilmOnTvCategory
import com.lorranix.ngtv.kinozal.KinozalCategory
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.category.CategoryPresenter
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager
import io.reactivex.disposables.Disposable

class CategoryPresenterWithHeader(
    interactor: ChannelMenuInteractor,
    private val featuresManager: FeaturesManager,
    val resourceProvider: ResourceProvider,
    val appStorage: AppStorage,
    private val mediatekaInteractor: MediatekaContract.MediatekaInteractor,
    private val dialogManager: MediatekaContract.DialogManager
) : CategoryPresenter(interactor) {

    /**
     * Assigning a drawer blocks focus on it and its children, so D-pad moves skip the header until
     * onLevelItemClick opens it; assigning null only clears the field.
     */
    var headerCategory: ExpandableListDrawer<*>? = null
        set(value) {
            field = value
            value?.apply {
                setFocusable(false)
                setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            }
        }

    private var disposable: Disposable? = null

    /**
     * Both listeners return whether they handled the entry; the default false makes the select and
     * expand callbacks treat the entry like any other category and show its channels.
     */
    public var filmOnTvOpenListener: () -> Boolean = { false }
    public var kinozalOpenListener: () -> Boolean = { false }

    /**
     * Built once on first use and reused on every header rebuild.
     */
    private val filmOnTvCategory: FilmOnTvCategory by lazy {
        FilmOnTvCategory(resourceProvider.getString(R.string.w1))
    }
    private val kinozalCategory: KinozalCategory by lazy {
        KinozalCategory(resourceProvider.getString(R.string.p1)).apply {
            // Read from storage only when the entry is first created, so later changes to the
            // stored flag do not update the badge.
            showBadge = appStorage.getBoolean(AppStorage.needConfirm)
        }
    }
    private val dividerCategory: DividerCategory by lazy {
        DividerCategory()
    }

    /**
     * A null drawer or missing adapter counts as 0, which turns off both header branches in
     * onLevelItemClick.
     */
    private fun ExpandableListDrawer<*>?.countItems(): Int {
        return this?.adapter?.itemCount ?: 0
    }

    /**
     * Shows the secondary drawer, fills it with the category's channels and marks the current
     * channel there.
     */
    private fun showCategoryItems(viewHolder: ExpandableViewHolder<*>?, item: Category) {
        secondaryListDrawer.show()
        disposable?.let { it.disposeSafely() }
        secondaryListDrawer.setData(channelMenuInteractor.getChannelsByCategory(item))
        secondaryListDrawer.setSelectedItem(channelMenuInteractor.currentChannel)
    }

    override fun onItemSelected(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as Category
        selectorManager.activateItem(item, viewHolder)
        navigationDrawer.headerInteractor.setTitle(item.name)
        channelMenuInteractor.resolveLastCategory(item)

        // A listener returning true has taken over the entry, so the menu closes instead of
        // listing channels.
        if (item is KinozalCategory && kinozalOpenListener.invoke()) {
            navigationDrawer.close()
        } else if (item is FilmOnTvCategory && filmOnTvOpenListener.invoke()) {
            navigationDrawer.close()
        } else {
            showCategoryItems(viewHolder, item)
            primaryListDrawer.showAllContent()
        }
    }

    override fun onItemExpand(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as Category
        // Special entries are checked before any selection state changes, so a handled entry
        // leaves the selector untouched.
        if (item is KinozalCategory && kinozalOpenListener.invoke()) {
            navigationDrawer.close()
        } else if (item is FilmOnTvCategory && filmOnTvOpenListener.invoke()) {
            navigationDrawer.close()
        } else {
            selectorManager.activateItem(item, viewHolder)
            selectorManager.setState(4)
            // Opens the secondary drawer only if it is closed, then moves focus into it and closes
            // the primary list.
            if (!secondaryListDrawer.isOpened) {
                secondaryListDrawer.open()
            }
            secondaryListDrawer.showAllContent()
            secondaryListDrawer.focusFirstItem()
            channelMenuInteractor.resolveLastCategory(item)
            primaryListDrawer.close()
        }
    }

    override fun onItemFocusGained(
        item: Any,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        item as Category
        // Special entries have no channel list, so the secondary drawer is hidden and the header's
        // right margin is reset to 0.
        val isHeaderCategory = item is KinozalCategory || item is FilmOnTvCategory
        if (isHeaderCategory) {
            navigationDrawer.headerInteractor.setRightMargin(0)
            secondaryListDrawer.hide()
        } else {
            secondaryListDrawer.show()
            navigationDrawer.headerInteractor.setRightMargin(navigationDrawer.resources.getDimensionPixelOffset(R.dimen.c))
            // The suppression flag is consumed once: the first focus after it is set skips loading
            // channels, then the flag is cleared.
            if (isSelectionSuppressed()) {
                setSuppressSelection(false)
            } else {
                showCategoryItems(viewHolder, item)
            }
        }
        navigationDrawer.headerInteractor.setTitle(item.name)
        navigationDrawer.headerInteractor.setRightIcon(item.drawableUrlSd, item.drawableResId)
        selectorManager.clearActiveItem()
        viewHolder.onFocused()
    }

    fun refreshCategoryNames() {
        // Prefers the drawer's context and falls back to the resource provider when it is null;
        // touching the lazy entries here creates them if they are not built yet.
        filmOnTvCategory.name = navigationDrawer.context?.getString(R.string.w1)
                ?: resourceProvider.getString(R.string.w1)
        kinozalCategory.name = navigationDrawer.context?.getString(R.string.p1)
                ?: resourceProvider.getString(R.string.p1)
    }

    override fun onLevelOneOpened() {
        disposable?.let { it.disposeSafely() }
        // Reblocks header focus whenever level one opens, so focus cannot stay inside the header.
        headerCategory?.apply {
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        }

        super.onLevelOneOpened()
    }

    override fun onLevelTwoOpened() {
        // With no header drawer this returns before super.onLevelTwoOpened, so the base behaviour
        // is skipped as well.
        if (headerCategory == null) {
            return
        }
        // If neither feature is enabled, setData is not called and the header keeps whatever data
        // it already had.
        if ((featuresManager.isFeatureEnabled(Features.instance.mediatekaEnabled)) ||
            (featuresManager.isFeatureEnabled(Features.instance.megogoEnabled)) ) {
            // Header entries are inserted at the top, above the divider
            val list = ArrayList<Category>()
            // Each add goes to index 0, so the final order is reversed. With both features on and
            // auth enabled the list is kinozal, film-on-tv, divider. With only megogo on and auth
            // off it is just the divider.
            list.add(0, dividerCategory)
            if (featuresManager.isFeatureEnabled(Features.instance.mediatekaEnabled)) {
                list.add(0, filmOnTvCategory)
            }
            if (featuresManager.isFeatureEnabled(Features.instance.megogoEnabled)) {
                if (appStorage.getBoolean(AppStorage.authEnabled)) {
                    list.add(0, kinozalCategory)
                }
            }
            headerCategory?.setData(list)
        }

        super.onLevelTwoOpened()
    }

    // Moves focus between the header list and the category list
    override fun onLevelItemClick(direction: Int, focused: View?) {
        // Moving up from outside the header, when it has items, unblocks it and focuses its last
        // entry. Moving down from inside reblocks it and focuses the first category. Any other
        // direction does nothing.
        if (direction == View.FOCUS_UP && headerCategory.countItems() > 0 &&
            headerCategory?.isContainerFor(focused) == false
        ) {
            headerCategory?.apply {
                setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
            }
            headerCategory?.focusLastItem()
        } else if (direction == View.FOCUS_DOWN && headerCategory.countItems() > 0 &&
            headerCategory?.isContainerFor(focused) == true
        ) {
            headerCategory?.apply {
                setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            }
            primaryListDrawer?.focusFirstItem()
        }
    }

    /**
     * Also resets the right margin that onItemFocusGained widens for ordinary categories.
     */
    override fun onTertiaryLevelClosed() {
        secondaryListDrawer.close()
        navigationDrawer.headerInteractor.setRightMargin(0)
    }
}
