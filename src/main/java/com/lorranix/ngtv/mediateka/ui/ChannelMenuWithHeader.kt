/*
 * Extends ChannelMenu so that its category drawer carries a second expandable list as a header
 * view and its category presenter is a CategoryPresenterWithHeader. The header list is built
 * inside createCategoryDrawer and stored in headerDrawer, and initViews then hands it to the
 * presenter, whose setter blocks its focus. Both lists share the presenter's action listener and
 * tertiary level listener, so header and category items reach the same callbacks.
 */
package com.lorranix.ngtv.mediateka.ui

import android.view.View
import android.view.ViewGroup
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.channelmenu.ChannelMenu
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.category.CategoryAdapter
import com.lorranix.ngtv.ui.channelmenu.category.CategoryPresenter
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListReducible
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig

class ChannelMenuWithHeader(
    channelMenuInteractor: ChannelMenuInteractor?,
    parentalControlManager: ParentalControl.ParentalControlManager,
    settingsInteractor: SettingsContract.SettingsInteractor,
    schedulerProvider: SchedulerProvider,
    appAnalytics: AppAnalytics,
    private val featuresManager: FeaturesManager,
    private val resourceProvider: ResourceProvider,
    private val appStorage: AppStorage,
    private val mediatekaInteractor: MediatekaContract.MediatekaInteractor,
    private val dialogManager: MediatekaContract.DialogManager
) : ChannelMenu(channelMenuInteractor, parentalControlManager, settingsInteractor, schedulerProvider, appAnalytics) {

    /**
     * Set by createCategoryDrawer; each call replaces it with a new list.
     */
    private var headerDrawer: ExpandableListDrawer<*>? = null


    override fun initViews() {
        // The hand-off follows super.initViews, so the presenter gets whatever headerDrawer holds
        // by then; if it is still null, onLevelTwoOpened returns early. The safe cast skips other
        // presenter types.
        super.initViews()
        (categoryPresenter as? CategoryPresenterWithHeader)?.headerCategory = headerDrawer
    }

    override fun createCategoryPresenter(): CategoryPresenter {
        return CategoryPresenterWithHeader(
            interactor, featuresManager, resourceProvider, appStorage, mediatekaInteractor, dialogManager
        )
    }

    override fun createCategoryDrawer(): ExpandableListDrawer<*> {
        // Key repeat is turned on only when AndroidUtil.isAlwaysAllowed() returns false; the other
        // settings are fixed.
        val recyclerConfig = RecyclerConfig()
            .setEdgeNavigation(false)
            .setInitialPosition( 1)
            .setSnapRatio(0.5f)

        if (!AndroidUtil.isAlwaysAllowed()) {
            recyclerConfig.setKeyRepeatEnabled(true)
        }

        // Built before the category list so it can be passed to setHeaderView, full width and only
        // as tall as its content.
        headerDrawer = createHeaderList()

        return ExpandableListReducible.Builder<Category>(context)
            .setExpandableDirection(View.FOCUS_RIGHT)
            .setFullLayoutParams(createCategoryLayoutParams())
            .setShortLayoutParams(createChannelLayoutParams())
            .setOnActionListItemListener(categoryPresenter.actionListener as OnActionListItemListener<Category>)
            .addDrawerLevelListener(categoryPresenter.getTertiaryLevelListener())
            .setBackgroundColor(context.resources.getColor(R.color.b))
            .setThumbDrawableRes(R.drawable.q0)
            .setAdapter(CategoryAdapter())
            .setRecyclerConfig(recyclerConfig)
            .setOnFlingListener(flingListener)
            .setHeaderView(headerDrawer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            .build()
    }
    
    /**
     * Uses the same recycler settings as the category list except for the snap ratio. It reads
     * categoryPresenter, so the presenter must exist before this runs.
     */
    private fun createHeaderList(): ExpandableListDrawer<*> {
        val recyclerConfig = RecyclerConfig()
                .setEdgeNavigation(false)
                .setInitialPosition( 1)
                .setSnapRatio(-1f)

        if (!AndroidUtil.isAlwaysAllowed()) {
            recyclerConfig.setKeyRepeatEnabled(true)
        }
        
        return ExpandableListDrawer.Builder<Category>(context)
                .setExpandDirection(View.FOCUS_RIGHT)
                .setLayoutParams(createCategoryLayoutParams())
                .setActionListener(categoryPresenter.actionListener)
                .addLevelListener(categoryPresenter.getTertiaryLevelListener())
                .setAdapter(CategoryAdapter())
                .setRecyclerConfig(recyclerConfig)
                .setFlingListener(flingListener)
                .build()
    }
}
