/*
 * Runs the programs screen of a multi-level drawer. Item callbacks from a selector manager cast
 * the item to MediatekaProgram, pass its root program to the interactor and then open the content
 * drawer on that item. Level and drawer events switch the header icons and title, dim, hide or
 * show the primary list, and send a boolean to the callback. That flag is true when level two or
 * the child drawer opens, and false when level one or the child content opens. The interactor is
 * lateinit, so it must be assigned before any item callback or onSecondaryLevelClosed runs.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import android.view.View
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.share.PresenterListRelationshipMediateka
import com.lorranix.ngtv.mediateka.share.requestFocusOnSelectedOrFirst
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

class ProgramsPresenter : PresenterListRelationshipMediateka<MediatekaProgram, MediatekaProgram>() {

    private lateinit var interactor: MediatekaContract.MediatekaInteractor
    private var dataLoaded = false

    override fun onChildDrawerOpened() {
        // The list is shown and undimmed only if the primary drawer already reports itself open;
        // otherwise nothing happens.
        if (primaryListDrawer.isOpened) {
            primaryListDrawer.show()
            callback?.invoke(null, true, null, null, null)
            primaryListDrawer.showAllContent()
        }
    }

    override fun onChildContentOpened() {
        primaryListDrawer.hide()
        callback?.invoke(null, false, null, null, null)
    }

    fun onStart() {

    }

    /**
     * Order matters: the list is dimmed, focus moves to the content list, and the drawer opens
     * only when it is closed. The item is loaded, and last the primary list's selector marks it as
     * focused with state 2.
     */
    fun showProgram(mediateka: MediatekaProgram) {
        primaryListDrawer.dim()
        contentDrawer.focusList()
        if (!contentDrawer.isOpened)
            contentDrawer.open()
        contentDrawer.setData(mediateka)
        primaryListDrawer.selectorManager.focusedItem = mediateka
        primaryListDrawer.selectorManager.setState(2)
    }

    override fun onItemKeyDown(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        // A null item or one of another type throws here. The chosen item is set to state 1 on the
        // given selector, and showProgram then sets the primary list's selector to state 2.
        val mediateka = item as MediatekaProgram
        interactor.setSelectedProgram(mediateka.rootProgram)
        selectorManager.activateItem(mediateka, viewHolder)
        selectorManager.setState(1)
        showProgram(mediateka)
    }

    override fun onItemSelected(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        // A selection is handled exactly like a key press.
        onItemKeyDown(item, viewHolder, selectorManager)
    }

    override fun onItemFocusLost(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
    }

    /**
     * Reverses onItemExpand. It restores the content dimmed there, refocuses the holder and
     * stores the root program again.
     */
    override fun onItemFocusGained(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        val mediateka = item as MediatekaProgram
        viewHolder.onFocused()
        primaryListDrawer.showAllContent()
        interactor.setSelectedProgram(mediateka.rootProgram)
        selectorManager.focusedItem = mediateka
    }

    override fun onItemExpand(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        // Only visual: the selected program in the interactor is left as it is.
        primaryListDrawer.dim()
        viewHolder.onDeselected()
    }

    override fun onLevelOneOpened() {
        view?.headerInteractor?.showNavMenuIcon()
        callback?.invoke(null, false, null, null, null)
    }

    override fun onLevelTwoOpened() {
        view?.headerInteractor?.showNavBackIcon()
        view?.headerInteractor?.setTitle(R.string.w1)
        callback?.invoke(null, true, null, null, null)
        // The content drawer is closed after the header and callback are updated.
        contentDrawer.close()
    }

    override fun onSecondaryLevelShown() {
        primaryListDrawer.close()
    }

    override fun onSecondaryLevelClosed() {
        // The focused item comes from interactor.getProgram(), which is called once for the
        // selector and once for the focus request.
        dataLoaded = true
        primaryListDrawer.selectorManager.focusedItem = interactor.getProgram()
        primaryListDrawer.selectorManager.setState(2)
        primaryListDrawer.requestFocusOnSelectedOrFirst(interactor.getProgram())
    }

    override fun onTertiaryLevelClosed() {
        contentDrawer?.close()
    }

    override fun onParentOpened() {
        val headerSortButton = view?.headerGridDrawer?.headerSortButton
        // The sort button is clicked only when the header exists and the button is visible;
        // GridHeaderView hides it when sorting is disabled or has no listener.
        if (headerSortButton != null && headerSortButton.visibility == View.VISIBLE) {
            headerSortButton.performClick()
        }
    }
}
