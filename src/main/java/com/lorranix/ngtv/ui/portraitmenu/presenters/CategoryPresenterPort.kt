/*
 * Fills the portrait menu's category level and keeps it current. Before the page shows, it loads
 * the interactor's categories into the drawer; if they or the selected category are missing, it
 * polls every 200 ms until both exist. It also subscribes to favorite and block changes and
 * reloads the list when a favorites or blocked entry must appear or vanish. Tapping a category
 * selects it, opens page 1, retitles the tab and cancels all three subscriptions.
 */
package com.lorranix.ngtv.ui.portraitmenu.presenters

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.extensions.isNull
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.data.models.categories.BlockedCategory
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.categories.FavoritesCategory
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.portraitmenu.ChanelMenuPortraitContract
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

internal class CategoryPresenterPort(private val interactor: ChannelMenuInteractor,
                             private val actionToOpen: ChanelMenuPortraitContract.ActionToOpenListener,
                             private val schedulerProvider: SchedulerProvider) : com.lorranix.ngtv.ui.portraitmenu.presenters.PresenterBasePort<Category>()
{

    /**
     * This is the polling subscription from beforeShowPage; it disposes itself once data arrives.
     */
    private var timerSubscription: Disposable? = null

    private var blockedSubscription: Disposable? = null

    private var favoritesSubscription: Disposable? = null

    override fun onItemTap(item: Any, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>)
    {
        // The unchecked cast throws ClassCastException for any item that is not a Category.
        item as Category
        interactor.selectCategory(item)
        actionToOpen.onOpenPage(1, item)
        view.tabChangeListener.onTabReselectedTitle(item.name)
        // Runs after the page opens, so favorite and block events stop reloading this level.
        clearSubscriptions()
    }

    public override fun beforeShowPage(openingByTab: Boolean)
    {

        val currentCategories = interactor.categories
        val currentCategory = interactor.selectedCategory

        // The else branch reads selectedCategory again with !!, relying on it being non-null in
        // this check.
        if(currentCategories.isNullOrEmpty() || currentCategory.isNull())
        {
            this.drawer.showLoading()
            // Poll until the categories and the selected category are available
            timerSubscription = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                    .observeOn(schedulerProvider.ioScheduler)
                    .subscribeOn(schedulerProvider.mainScheduler)
                    .subscribe {
                        // The first tick fires at 0 ms, so data that arrives just after the check
                        // is applied without a full 200 ms wait.
                        val arr = interactor.categories
                        if (!arr.isNullOrEmpty() && interactor.selectedCategory.isNotNull()) {
                            applyCategoryList(arr, interactor.selectedCategory!!)
                            timerSubscription.disposeSafely()
                        }
                    }
        }
        else applyCategoryList(currentCategories, interactor.selectedCategory!!)


        // Debounce passes only the last event in any 200 ms burst. The pair's second value is
        // compared with whether the adapter holds a FavoritesCategory, and setData runs only when
        // they disagree: true with none shown, or false with one shown.
        favoritesSubscription = interactor.observeFavoriteChanges()
        .subscribeOn(schedulerProvider.mainScheduler)
        .debounce(200, TimeUnit.MILLISECONDS)
        .observeOn(schedulerProvider.ioScheduler)
        .subscribeBy(onNext = {
            val curCategory = drawer.adapter.items.firstOrNull{ it is FavoritesCategory }
            if((it.second && curCategory == null) || (!it.second && curCategory != null))
            {
                drawer.setData(this.interactor.categories)
            }
        })

        // Same rule as the favorites subscription, applied to BlockedCategory.
        blockedSubscription = interactor.observeBlockChanges()
        .subscribeOn(schedulerProvider.mainScheduler)
        .debounce(200, TimeUnit.MILLISECONDS)
        .observeOn(schedulerProvider.ioScheduler)
        .subscribeBy(onNext = {

            val curCategory = drawer.adapter.items.firstOrNull{it is BlockedCategory}
            if((it.second && curCategory == null) || (!it.second && curCategory != null))
            {
                drawer.setData(this.interactor.categories)
            }
        })
    }

    /**
     * updateItem runs after setData, so it marks selectedItem within the list just installed.
     */
    fun applyCategoryList(items: List<Category>, selectedItem:Category)
    {
        drawer.showContent()
        drawer.setData(items)
        updateItem(selectedItem, true)
    }



    /**
     * Clears the adapter selection and disposes and nulls each subscription, so a later
     * beforeShowPage sets them again from scratch.
     */
    fun clearSubscriptions()
    {
        drawer.adapter.setSelectedItem(null)

        timerSubscription.disposeSafely()
        timerSubscription = null

        favoritesSubscription.disposeSafely()
        favoritesSubscription = null

        blockedSubscription.disposeSafely()
        blockedSubscription = null

        this.currentSelectedItem = null
    }


}
