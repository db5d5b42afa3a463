/*
 * Runs a portrait channel menu as stacked levels: categories at 0, channels at 1, programs at 2,
 * program info at 3 and paid-content info at 4. attachView creates one presenter per list level,
 * builds their drawers and the two info views, wires the tabs and then subscribes to the
 * interactor's current-channel stream. Presenters and tabs report navigation through
 * actionListener.onOpenPage, which collapses the view to the level, resets the presenters of the
 * other levels and passes the chosen item on as the next presenter's data. detachView releases the
 * view, the drawers, the presenters and the subscription.
 */
package com.lorranix.ngtv.ui.portraitmenu.presenters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.data.models.categories.Category;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.models.epg.Program;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.mediateka.share.AdapterDrawerLevelListener;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;
import com.lorranix.ngtv.ui.channelmenu.category.CategoryAdapter;
import com.lorranix.ngtv.ui.channelmenu.channel.ChannelAdapter;
import com.lorranix.ngtv.ui.channelmenu.epg.EpgAdapter;
import com.lorranix.ngtv.ui.channelmenu.epg.EpgPagination;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewVerticalList;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.ngtv.ui.portraitmenu.ChanelMenuPortraitContract;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public class ChannelMenuPortrait
        implements ChanelMenuPortraitContract.Presenter<ChanelMenuPortraitContract.IChanelMenuPortraitView> {

    private final ChannelMenuInteractor interactor;
    private final ParentalControl.ParentalControlManager parentalControl;

    private Context context;

    private ChanelMenuPortraitContract.IChanelMenuPortraitView view;

    private ExpandableListDrawer categoryDrawer;
    private ExpandableListDrawer channelDrawer;
    private ExpandableListDrawer epgDrawer;
    private ViewInfoTelecast infoTelecast;
    private InfoPaidContentViewNew infoPaidContent;

    private CategoryPresenterPort categoryPresenter;
    private ChannelPresenterPort channelPresenter;
    private EpgPresenterPort epgPresenter;

    /**
     * Holds the current-channel subscription made in attachView; detachView disposes it.
     */
    private Disposable disposable;
    private final SchedulerProvider schedulerProvider;

    private final AppAnalytics analytics;

    /**
     * The level checks are separate ifs and the data type also decides what happens. A Category at
     * 1 becomes the channel presenter's data, a ChannelItem at 2 becomes the epg presenter's data,
     * a Program at 3 opens the telecast info and a Bundle at 4 opens the paid-content info. A
     * level-2, 3 or 4 call with any other data type only collapses the view.
     */
    private final ChanelMenuPortraitContract.ActionToOpenListener actionListener = new ChanelMenuPortraitContract.ActionToOpenListener() {

        @Override
        public void onOpenPage(int level, Object data) {

            // The collapse runs first for every level, including 3 and 4, before any presenter is
            // reset.
            view.collapseToLevel(level);

            if (level == 0) {
                categoryPresenter.clearSelection(false);
                channelPresenter.dispose();
                epgPresenter.resetState();
                infoTelecast.close();
                infoPaidContent.close();
            }
            if (level == 1) {
                if (data instanceof Category) {
                    // Data is stored before clearSelection(false) calls beforeShowPage, so the
                    // channel page is prepared for the newly chosen category.
                    channelPresenter.data = data;
                }
                categoryPresenter.clearSubscriptions();
                channelPresenter.clearSelection(false);
                epgPresenter.resetState();
                infoTelecast.close();
                infoPaidContent.close();
            }

            if (data instanceof ChannelItem) {
                if (level == 2) {
                    // As at level 1, the channel is stored before clearSelection runs
                    // beforeShowPage on the epg presenter.
                    epgPresenter.data = data;
                    categoryPresenter.clearSubscriptions();
                    channelPresenter.dispose();
                    epgPresenter.clearSelection(false);
                    infoTelecast.close();
                    infoPaidContent.close();
                }
            }

            if (data instanceof Program) {
                if ((level == 3)) {
                    infoPaidContent.close();
                    // Only one info view is open at a time; opening one closes the other.
                    infoTelecast.open();
                    infoTelecast.setData((Program) data);
                }
            }


            if (data instanceof Bundle) {
                if ((level == 4)) {
                    infoTelecast.close();
                    infoPaidContent.open();
                    // The Bundle carries the paid channel's id under "channel_id", as built in
                    // handleChannelItem.
                    infoPaidContent.setData((Bundle) data);
                }
            }

        }

        @Override
        public void onOpenDefault() {
            view.showContent();
        }
    };

    /**
     * Tab order does not follow level order: first collapses to 1, second to 0, third opens the
     * current channel's program at 3 and fourth collapses to 2. Each tab also resets the
     * presenters of the other levels.
     */
    private final ChanelMenuPortraitContract.OnTabClickListener tabClickListener = new ChanelMenuPortraitContract.OnTabClickListener() {
        @Override
        public void onTabClickFirst() {
            categoryPresenter.clearSubscriptions();
            channelPresenter.clearSelection(true);
            epgPresenter.resetState();
            view.collapseToLevel(1);
        }

        @Override
        public void onTabClickSecond() {
            categoryPresenter.clearSelection(true);
            channelPresenter.dispose();
            epgPresenter.resetState();
            view.collapseToLevel(0);
        }

        @Override
        public void onTabClickThird() {
            channelPresenter.dispose();
            categoryPresenter.clearSubscriptions();
            epgPresenter.resetState();
            // If the returned value is not a Program, null included, onOpenPage only collapses to
            // level 3 and does not open the telecast info.
            actionListener.onOpenPage(3, interactor.getEpgHolder().getCurrentProgram(interactor.getCurrentChannel()));
        }

        @Override
        public void onTabClickFourth() {
            channelPresenter.dispose();
            categoryPresenter.clearSubscriptions();
            epgPresenter.clearSelection(true);
            view.collapseToLevel(2);
        }
    };

    /**
     * Dagger calls this constructor. Everything that needs the view is created later, in
     * attachView.
     */
    @Inject
    public ChannelMenuPortrait(ChannelMenuInteractor interactor, ParentalControl.ParentalControlManager parentalControl,
                        SettingsContract.SettingsInteractor settingsInteractor, SchedulerProvider schedulerProvider, AppAnalytics analytics) {

        this.interactor = interactor;
        this.parentalControl = parentalControl;

        this.schedulerProvider = schedulerProvider;

        this.analytics = analytics;
    }

    @Override
    public void attachView(ChanelMenuPortraitContract.IChanelMenuPortraitView view) {
        this.view = view;
        // The context must be set before initPresenters, because the drawer builders and the info
        // views are created with it.
        this.context = view.getContext();

        interactor.initialize();

        this.view.setOnTabClickListener(tabClickListener);

        initPresenters();

        // The menu starts at level 1, the channel list, with its selection cleared as if it had
        // been opened by its tab.
        tabClickListener.onTabClickFirst();

        // The 300 ms debounce means that when channels switch quickly, only the last one reaches
        // handleChannelItem. An error goes to onError and, as in any RxJava stream, ends the
        // subscription, so no later channel is handled.
        disposable =
                interactor.observeCurrentChannel()
                          .subscribeOn(schedulerProvider.getMainScheduler())
                          .debounce(300L, TimeUnit.MILLISECONDS)
                          .observeOn(schedulerProvider.getIoScheduler())
                          .subscribe(this::handleChannelItem, ChannelMenuPortrait::onError);
    }

    public ChannelMenuInteractor getInteractor() {

        return interactor;
    }

    /**
     * The presenters are created first, because each drawer builder takes its presenter's
     * listener. Drawers go to levels 0 to 2 and the info views to 3 and 4, and only after that do
     * the presenters receive their drawer and the view. Calling this again replaces every
     * presenter, drawer and info view.
     */
    public void initPresenters() {


        categoryPresenter = new CategoryPresenterPort(interactor, actionListener, schedulerProvider);
        channelPresenter = new ChannelPresenterPort(interactor, parentalControl, actionListener, schedulerProvider);
        epgPresenter = new EpgPresenterPort(interactor, actionListener, schedulerProvider);

        // Drawer
        categoryDrawer = createCategoryDrawer();
        view.showExpandableList(categoryDrawer, 0);

        channelDrawer = createChannelDrawer();
        view.showExpandableList(channelDrawer, 1);

        epgDrawer = createEpgDrawer();
        view.showExpandableList(epgDrawer, 2);

        // Info
        infoTelecast = createInfoTelecast();

        view.attachViewToLevel(infoTelecast, 3);


        infoPaidContent = createInfoPaidContent();

        view.attachViewToLevel(infoPaidContent, 4);
        // A back action from the paid-content view returns to the content only while the list is
        // shown.
        infoPaidContent.addListener(new AdapterDrawerLevelListener<>(() -> onBackPressed()));

        // The channel drawer is taken out of the view again, but channelPresenter still keeps it
        // as its drawer.
        view.removeExpandableList(channelDrawer);

        categoryPresenter.setDrawer(categoryDrawer);
        categoryPresenter.setView(view);

        channelPresenter.setDrawer(channelDrawer);
        channelPresenter.setView(view);

        epgPresenter.setDrawer(epgDrawer);
        epgPresenter.setView(view);

        interactor.initialize();
    }


    @Override
    public void detachView() {
        if (view != null) {
            view.hideContent();
            view.setOnTabClickListener(null);

            view.showContent();

            view = null;
        }

        categoryDrawer = null;
        channelDrawer = null;
        epgDrawer = null;
        infoTelecast = null;

        categoryPresenter = null;
        channelPresenter = null;
        epgPresenter = null;

        context = null;

        // Stops channel events from reaching updateChannelState, which would otherwise call
        // methods on the view after it has been set to null above.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        interactor.dispose();
    }

    /**
     * Category list: no edge navigation, starts at position 1 and snaps at ratio 0.5.
     */
    private ExpandableListDrawer createCategoryDrawer() {
        ExpandableListDrawer.Builder builder = new ExpandableListDrawer.Builder<>(context);

        RecyclerConfig config = new RecyclerConfig()
                .setEdgeNavigation(false)
                .setInitialPosition(1)
                .setSnapRatio(0.5f);

        return builder.setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                      .setActionListener(categoryPresenter.getListener())
                      .setBackgroundColor(context.getResources().getColor(R.color.portrait_menu_background))
                      .setAdapter(new CategoryAdapter())
                      .setRecyclerConfig(config)
                      .build();
    }

    /**
     * Channel list: edge navigation on and snap ratio -1. Its adapter uses the epg holder and
     * parental control for each row.
     */
    private ExpandableListDrawer createChannelDrawer() {
        ChannelAdapter adapter = new ChannelAdapter(interactor.getEpgHolder(), parentalControl);
        ExpandableListDrawer.Builder builder = new ExpandableListDrawer.Builder<>(context);
        RecyclerConfig config = new RecyclerConfig()
                .setEdgeNavigation(true)
                .setInitialPosition(1)
                .setSnapRatio(-1f);

        return builder.setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                      .setActionListener(channelPresenter.getListener())
                      .setBackgroundRes(R.color.portrait_menu_background)
                      .setAdapter(adapter)
                      .setRecyclerConfig(config)
                      .build();
    }

    /**
     * Program list: EpgPagination loads pages into the same adapter that the drawer shows, and
     * section headers stay pinned while the list scrolls.
     */
    private ExpandableListDrawer createEpgDrawer() {
        ExpandableListDrawer.Builder builder =
                new ExpandableListDrawer.Builder<>(context);

        EpgAdapter adapter = new EpgAdapter();
        EpgPagination pagination =
                new EpgPagination(adapter, interactor, schedulerProvider);

        RecyclerConfig config = new RecyclerConfig()
                .setEdgeNavigation(false)
                .setInitialPosition(1)
                .setSnapRatio(0.5f)
                .setPagination(pagination)
                .enableStickyHeaders();

        return builder.setAdapter(adapter)
                      .setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                      .setActionListener(epgPresenter.getListener())
                      .setBackgroundColor(context.getResources().getColor(R.color.portrait_menu_background))
                      .setRecyclerConfig(config)
                      .build();
    }

    private InfoPaidContentViewNew createInfoPaidContent() {
        // The vertical-list variant is returned under the InfoPaidContentViewNew type that the
        // level-4 code uses.
        InfoPaidContentViewVerticalList view = new InfoPaidContentViewVerticalList(context);

        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        view.setBackgroundColor(context.getResources().getColor(R.color.portrait_menu_background));
        return view;
    }

    private ViewInfoTelecast createInfoTelecast() {
        ViewInfoTelecast view = new ViewInfoTelecast(context, null, 0);

        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        view.setBackgroundColor(context.getResources().getColor(R.color.portrait_menu_background));

        // Called when watching starts from the telecast info view.
        view.setListenerOnWatchSuccess(this::onWatchSuccess);

        return view;
    }

    /**
     * Refreshes which program the epg list marks as playing, then returns the view's selected tab
     * to the telecast view.
     */
    private Object onWatchSuccess() {
        epgPresenter.updateCurrentPlayingProgram();

        return view.getSelectedTab();
    }

    /**
     * Returns null for the Kotlin Unit return type that the listener's callback requires.
     */
    private Unit onBackPressed() {
        if (view != null && view.isListShown()) {
            view.showContent();
        }
        return null;
    }

    /**
     * Example: a paid channel with id 7 becomes Bundle{channel_id=7} and opens level 4, closing
     * the telecast info and hiding the third tab. A paid channel whose id is null takes the
     * default path, and its tab stays hidden there because the id is null.
     */
    private void handleChannelItem(ChannelItem item) {
        if (item.isPaidChannel() && item.getId() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id", item.getId());

            actionListener.onOpenPage(4, bundle);
            updateChannelState(item, true);
        } else {
            actionListener.onOpenDefault();
            updateChannelState(item, false);
        }
    }


    /**
     * Tab index 2, the third tab, is visible only for an unlocked channel that has an id and EPG
     * data.
     */
    private void updateChannelState(final ChannelItem item, final boolean channelLocked) {
        if (channelLocked) {
            view.setTabVisible(2, false);
        } else {
            view.setTabVisible(2, item.getId() != null && interactor.getEpgHolder().getEpg(item) != null);
        }
    }

    private static void onError(Throwable throwable) {
        // Errors of the channel stream are ignored.
    }

    /**
     * Reloads the interactor's language, then relabels the tabs and redraws the category and
     * channel rows. Before attachView or after detachView, when the view is null, only the
     * interactor is updated.
     */
    public void updateResources(Resources resources) {
        interactor.updateLanguage(resources);

        if (view != null) {
            view.getTabChangeListener().onTabHiddenRes(R.string.portrait_menu_tab_second);
            view.getTabChangeListener().onTabSelectedRes(R.string.portrait_menu_tab_fifth);
            view.getTabChangeListener().onTabReselectedRes(R.string.portrait_menu_tab_first);

            categoryPresenter.drawer.getAdapter().notifyDataSetChanged();
            channelPresenter.drawer.getAdapter().notifyDataSetChanged();
        }
    }

}
