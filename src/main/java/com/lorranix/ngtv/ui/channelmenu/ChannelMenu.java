/*
 * Drives a multi-level side drawer for picking TV channels, built from a category list, a channel
 * list, a program-guide list, a telecast detail view and a paid-content view, all placed into one
 * MultiLevelNavigationDrawer. attachDrawer takes the drawer's context, initializes the interactor
 * and builds every level through initViews. open then fills the category and channel lists from
 * the interactor and shows the drawer. Level widths are fractions of the screen width with cutout
 * insets removed, and they are recomputed on each open. Three presenters own the behaviour of the
 * levels and are wired to the lists and content views they drive, and close backs out one level
 * per call before it closes the drawer.
 */
package com.lorranix.ngtv.ui.channelmenu;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.utils.AndroidUtil;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.mvp.view.Openable;
import com.lorranix.ngtv.ui.channelmenu.category.CategoryAdapter;
import com.lorranix.ngtv.ui.channelmenu.category.CategoryPresenter;
import com.lorranix.ngtv.ui.channelmenu.channel.ChannelAdapter;
import com.lorranix.ngtv.ui.channelmenu.channel.ChannelPresenter;
import com.lorranix.ngtv.ui.channelmenu.epg.EpgAdapter;
import com.lorranix.ngtv.ui.channelmenu.epg.EpgPagination;
import com.lorranix.ngtv.ui.channelmenu.epg.EpgPresenter;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewVerticalList;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.ngtv.ui.main.PlaybackActivity;
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListReducible;
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawerView;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.ExpandableRecyclerView;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig;

import java.util.List;

/**
 * Channel selection view. Displays list of channels and categories.
 * Provides selection of channel, category, epg navigation.
 */
public class ChannelMenu implements ChannelsContract.ChannelMenuPresenter {

    /**
     * Width ratios are fractions of the screen width that toPixels turns into pixels.
     * collapsedWidthRatio, shortWidthRatio and epgWidthRatio are overwritten by updateWidthRatios
     * on attach and on each open, while categoryWidthRatio keeps its 0.26 default.
     */
    private float collapsedWidthRatio = 0.07f;
    private float categoryWidthRatio = 0.26f;
    protected float shortWidthRatio = 0.33f;
    private float epgWidthRatio = 0.30f;
    private float fullWidthRatio = 0.371f;

    private float telecastWidthRatio = 0.35f;

    /**
     * Supplies the lists, the current channel and the selected category. It is initialized in
     * attachDrawer and disposed in dispose.
     */
    protected final ChannelMenuInteractor interactor;
    private final ParentalControl.ParentalControlManager parentalControl;

    protected final SchedulerProvider schedulerProvider;
    private final AppAnalytics analytics;

    /**
     * Null until attachDrawer runs and null again after dispose. open and isOpen check for that,
     * but the other methods assume it is set.
     */
    private MultiLevelNavigationDrawer drawer;
    private CategoryPresenter categoryPresenter;
    private ChannelPresenter channelPresenter;
    private EpgPresenter epgPresenter;
    private Openable.OnStateChangedListener stageListener;
    private ExpandableListDrawer categoryDrawer;
    private ExpandableListDrawer channelDrawer;
    private ExpandableListDrawer epgDrawer;
    private ViewInfoTelecast telecastView;
    /**
     * Taken from the drawer in attachDrawer; getScreenWidth casts it to PlaybackActivity.
     */
    protected Context context;
    /**
     * Created at the start of initViews so the category and channel builders can pick it up;
     * before that it is null.
     */
    protected ExpandableRecyclerView.OnFlingListener flingListener;

    public ChannelMenu(ChannelMenuInteractor interactor,
                ParentalControl.ParentalControlManager parentalControl,
                SettingsContract.SettingsInteractor settingsInteractor,
                SchedulerProvider schedulerProvider,
                AppAnalytics analytics) {
        this.interactor = interactor;
        this.parentalControl = parentalControl;
        this.schedulerProvider = schedulerProvider;
        this.analytics = analytics;
        // Each emitted setting value is applied on the main scheduler to a static flag on
        // ChannelAdapter, so it affects every channel adapter and not just this menu's. The value
        // arrives untyped and is cast to Boolean.
        settingsInteractor.observeShowCurrentProgramEnabled()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(showHd -> setExtendedLayout((Boolean) showHd));
    }

    private static void setExtendedLayout(Boolean showHd) {
        ChannelAdapter.Companion.setExtendedLayout(showHd);
    }

    /**
     * A reducible list gets both sizes and switches between them itself; any other view group
     * receives only the full params. In relayoutViews the category list gets full =
     * categoryWidthRatio and short = collapsedWidthRatio, so on a 1920 px screen with a collapsed
     * ratio of 0.1 that is 499 px full and 192 px short.
     */
    private void applyShortAndFullLayout(ViewGroup view, ViewGroup.LayoutParams full,
                                         ViewGroup.LayoutParams shortParams) {
        if (view instanceof ExpandableListReducible) {
            ((ExpandableListReducible) view).setLayoutParamsShort(shortParams);
            ((ExpandableListReducible) view).setLayoutParamsFull(full);

        } else {
            applyLayoutParams(view, full);
        }
    }

    /**
     * The collapsed width is R.dimen.f plus six times the other R.dimen.b, taken as a fraction of
     * the screen width. The rest is split evenly, so shortWidthRatio and epgWidthRatio come out
     * equal up to float rounding. Example: 192 px collapsed on a 1920 px screen gives collapsed
     * 0.1, short (1 - 0.1) / 2 = 0.45 and epg 1 - 0.45 - 0.1 = 0.45. It needs context, so it runs
     * only after attachDrawer.
     */
    private void updateWidthRatios() {
        float width = context.getResources().getDimension(R.dimen.f) +
                6.0F * context.getResources()
                        .getDimension(com.lorranix.omegatv.auth.ui.R.dimen.b);
        collapsedWidthRatio = width / getScreenWidth();
        shortWidthRatio = (1.0F - collapsedWidthRatio) / 2.0F;
        epgWidthRatio = 1.0F - shortWidthRatio - collapsedWidthRatio;
    }

    private FrameLayout.LayoutParams createShortLayoutParams() {
        return new FrameLayout.LayoutParams(toPixels(shortWidthRatio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Reads listeners from both categoryPresenter and channelPresenter and uses flingListener, so
     * all three must exist before this runs. Building it also calls createHeaderView, which writes
     * the header onto drawer. Its level listeners are the category presenter's secondary one and
     * the channel presenter's tertiary one.
     */
    private ExpandableListDrawer createChannelDrawer() {
        ChannelAdapter adapter = new ChannelAdapter(interactor.getEpgHolder(), parentalControl);
        ExpandableListDrawer.Builder builder = new ExpandableListDrawer.Builder<>(context);
        RecyclerConfig config = new RecyclerConfig()
                .setEdgeNavigation(true)
                .setInitialPosition(1)
                .setSnapRatio(0.5F);

        // Key repeat is turned on only when AndroidUtil.isAlwaysAllowed() returns false; the
        // category and EPG lists use the same check.
        if (!AndroidUtil.isAlwaysAllowed()) {
            config.setKeyRepeatEnabled(true);
        }

        return builder.setLayoutParams(createShortLayoutParams())
                .setExpandDirection(View.FOCUS_RIGHT)
                .addLevelListener(categoryPresenter.getSecondaryLevelListener())
                .addLevelListener(channelPresenter.getTertiaryLevelListener())
                .setActionListener(channelPresenter.getActionListener())
                .setBackgroundRes(R.drawable.c)
                .setScrollbarThumbRes(R.drawable.q0)
                .setAdapter(adapter)
                .setRecyclerConfig(config)
                .setFlingListener(flingListener)
                .setContentView(createHeaderView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                .build();
    }

    private FrameLayout.LayoutParams createEpgLayoutParams() {
        return new FrameLayout.LayoutParams(toPixels(epgWidthRatio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The EPG list gets an EpgPagination built from its adapter, the interactor and the
     * schedulers, and it shows sticky headers. Unlike the channel and category lists it has no
     * edge navigation, no fling listener and no header view. channelPresenter and epgPresenter
     * must exist before it is built.
     */
    private ExpandableListDrawer createEpgDrawer() {
        ExpandableListDrawer.Builder builder = new ExpandableListDrawer.Builder<>(context);

        EpgAdapter adapter = new EpgAdapter();
        EpgPagination pagination = new EpgPagination(adapter, interactor, schedulerProvider);

        RecyclerConfig config = new RecyclerConfig()
                .setEdgeNavigation(false)
                .setInitialPosition(1)
                .setSnapRatio(0.5F)
                .setPagination(pagination)
                .enableStickyHeaders();

        if (!AndroidUtil.isAlwaysAllowed()) {
            config.setKeyRepeatEnabled(true);
        }
        return builder
                .setAdapter(adapter)
                .setExpandDirection(View.FOCUS_RIGHT)
                .setLayoutParams(createEpgLayoutParams())
                .addLevelListener(channelPresenter.getSecondaryLevelListener())
                .addLevelListener(epgPresenter.getTertiaryLevelListener())
                .setActionListener(epgPresenter.getActionListener())
                .setBackgroundRes(R.drawable.c)
                .setScrollbarThumbRes(R.drawable.q0)
                .setRecyclerConfig(config)
                .build();
    }

    /**
     * Side effect: stores the new header on drawer.headerView, so the drawer must be attached
     * before the channel drawer is built.
     */
    private View createHeaderView() {
        HeaderDrawerView view = new HeaderDrawerView(context);
        drawer.headerView = view;
        return view;
    }

    /**
     * Takes the program level's width, the rest of the screen beside the channels. relayoutViews
     * never resizes this view, so it keeps the width computed at attach time.
     */
    private InfoPaidContentViewNew createInfoPaidContentView() {
        InfoPaidContentViewVerticalList viewPaidNew = new InfoPaidContentViewVerticalList(context);
        viewPaidNew.setLayoutParams(new FrameLayout.LayoutParams(toPixels(epgWidthRatio),
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPaidNew.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.c, null));
        return viewPaidNew;
    }

    /**
     * Fills the whole drawer area and sets FOCUS_LEFT as its return-back direction. Its listener
     * is the EPG presenter's secondary-level one, so that presenter must exist before this view is
     * built.
     */
    private ViewInfoTelecast createTelecastView() {
        ViewInfoTelecast view = new ViewInfoTelecast(context, null, 0);
        view.setDirectionReturnBack(View.FOCUS_LEFT);
        view.setLayoutParams(createFullLayoutParams());
        view.addListener(epgPresenter.getSecondaryLevelListener());
        return view;
    }

    private FrameLayout.LayoutParams createFullLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Uses the display's real metrics, which include the system bars. On API 30 and later it also
     * subtracts the cutout's left and right safe insets; for example, a 2400 px real width with an
     * 80 px left inset gives 2320. The context must be a PlaybackActivity or the cast throws.
     */
    private float getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        float width;
        Display display = ((PlaybackActivity) context).getWindowManager().getDefaultDisplay();
        display.getRealMetrics(displayMetrics);
        width = displayMetrics.widthPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                DisplayCutout cutout = display.getCutout(); // exclude display cutout insets
                if (cutout != null) {
                    width -= cutout.getSafeInsetLeft();
                    width -= cutout.getSafeInsetRight();
                }
            } catch (NoSuchMethodError e) {
                // If getCutout is missing at runtime, the width stays uncut and the error is only
                // printed.
                e.printStackTrace();
            }
        }
        return width;
    }

    /**
     * Order matters here. The fling listener and the width ratios come first because the drawer
     * builders and layout params read them, and the presenters are created before any drawer
     * because each builder pulls listeners from them. Categories, channels and EPG go in at levels
     * 0 to 2, the telecast view goes in as bottom view 3 and paid content goes in at level 4, with
     * the channel list as the default level. The drawer is closed at the end.
     */
    public void initViews() {
        flingListener = new ExpandableRecyclerView.OnFlingListener() {
            // Flinging forward runs showChannelList; flinging back runs refresh.
            @Override
            public void onFlingNext() {
                ChannelMenu.this.showChannelList();
            }

            @Override
            public void onFlingPrevious() {
                ChannelMenu.this.refresh();
            }
        };
        updateWidthRatios();
        categoryPresenter = createCategoryPresenter();
        channelPresenter = new ChannelPresenter(interactor, parentalControl, schedulerProvider, analytics);
        epgPresenter = new EpgPresenter(interactor, analytics);

        ExpandableListDrawer categoryDrawer = this.categoryDrawer = createCategoryDrawer();
        drawer.addExpandableLevel(categoryDrawer, 0);

        ExpandableListDrawer channelDrawer = this.channelDrawer = createChannelDrawer();
        drawer.addExpandableLevel(channelDrawer, 1);

        ExpandableListDrawer epgDrawer = this.epgDrawer = createEpgDrawer();
        drawer.addExpandableLevel(epgDrawer, 2);

        ViewInfoTelecast telecastView = this.telecastView = createTelecastView();
        drawer.addBottomView(telecastView, 3);

        InfoPaidContentViewNew infoPaidContentView = createInfoPaidContentView();
        drawer.addLevel(infoPaidContentView, 4);

        drawer.setDefaultLevel(channelDrawer);

        // Each presenter is told which list it drives as primary, what opens beside it as
        // secondary list or content, and which navigation drawer it belongs to.
        categoryPresenter.setPrimaryListDrawer(categoryDrawer);
        categoryPresenter.setSecondaryListDrawer(channelDrawer);
        categoryPresenter.setNavigationDrawer(drawer);

        channelPresenter.setPrimaryListDrawer(channelDrawer);
        channelPresenter.setSecondaryListDrawer(epgDrawer);
        channelPresenter.setContentDrawer(infoPaidContentView);

        // The paid content view reports back through the channel presenter's secondary-level
        // listener.
        infoPaidContentView.addListener(channelPresenter.getSecondaryLevelListener());

        channelPresenter.setNavigationDrawer(drawer);

        epgPresenter.setPrimaryListDrawer(epgDrawer);
        epgPresenter.setContentDrawer(telecastView);
        epgPresenter.setNavigationDrawer(drawer);

        drawer.close();
    }

    protected void relayoutViews() {
        // Recomputes the ratios from the current screen width and resizes the category, channel,
        // telecast and EPG levels in place.
        updateWidthRatios();
        applyShortAndFullLayout(categoryDrawer, createCategoryLayoutParams(), createChannelLayoutParams());
        applyLayoutParams(channelDrawer, createShortLayoutParams());
        applyLayoutParams(telecastView, createFullLayoutParams());
        applyLayoutParams(epgDrawer, createEpgLayoutParams());
    }

    /**
     * Copies only width and height onto the view's existing params, so any margins or gravity
     * already set are kept. The view must already have layout params. Setting them again makes the
     * view request a new layout.
     */
    protected void applyLayoutParams(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
        lp.width = layoutParams.width;
        lp.height = layoutParams.height;
        viewGroup.setLayoutParams(lp);
    }

    @Override
    public void open() {
        // Does nothing until a drawer is attached and the interactor reports its lists as loaded,
        // so an early call is silently ignored.
        if (drawer == null || !interactor.areListsLoaded()) {
            return;
        }
        // The relayout runs first so the lists have sizes for the current screen width before data
        // is set.
        relayoutViews();
        // The channel list is scrolled to the current channel. The category list gets the selected
        // category marked active, and the header shows that category's name and icon.
        channelDrawer.setData(interactor.getChannelItems());
        channelDrawer.getSelectorManager().scrollToItem(interactor.getCurrentChannel());
        channelDrawer.getSelectorManager().setState(2);

        categoryDrawer.setData(getCategories());
        categoryPresenter.onLevelTwoOpened();

        categoryDrawer.getSelectorManager().setActiveItem(interactor.getSelectedCategory());
        categoryDrawer.getSelectorManager().setState(4);

        drawer.getHeaderInteractor().setTitle(interactor.getSelectedCategory().getName());

        drawer.getHeaderInteractor().setRightIcon(interactor.getSelectedCategory().getDrawableUrlSd(),
                interactor.getSelectedCategory().getDrawableResId());

        drawer.open();

        // The stage listener is notified only here with true and in the last branch of close with
        // false.
        if (stageListener != null) {
            stageListener.onStateChanged(true);
        }
    }

    @Override
    public void dispose() {
        // After dispose, open returns early and isOpen is false. close, refresh and
        // showChannelList use the presenters, so they require attachDrawer to run again first. The
        // interactor is disposed last.
        if (drawer != null) {
            drawer.clearContent();
            drawer.setOnStageChangedListener(null);
            drawer = null;
        }
        categoryDrawer = null;
        channelDrawer = null;
        epgDrawer = null;
        telecastView = null;
        categoryPresenter = null;
        channelPresenter = null;
        epgPresenter = null;
        context = null;
        stageListener = null;
        interactor.dispose();
    }

    @Override
    public void attachDrawer(MultiLevelNavigationDrawer drawer) {
        // Context is set first because initViews and the width math read it. A listener registered
        // earlier through setOnStageChangedListener is handed to the new drawer here, and the
        // interactor is initialized before the views are built.
        context = drawer.getContext();
        this.drawer = drawer;
        this.drawer.setOnStageChangedListener(stageListener);
        interactor.initialize();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void refresh() {
        // Acts only when the category list is hidden, and then lets the category presenter close
        // its secondary level; otherwise nothing happens.
        if (!categoryPresenter.isListVisible()) {
            categoryPresenter.onSecondaryLevelClosed();
        }
    }

    @Override
    public void setOnStageChangedListener(Openable.OnStateChangedListener listener) {
        // Stored so attachDrawer can pass it to a drawer attached later; null clears it.
        stageListener = listener;
        if (drawer != null) {
            drawer.setOnStageChangedListener(listener);
        }
    }

    @Override
    public void showChannelList() {
        // With the categories hidden this steps back through close; with them shown it collapses
        // the category list and leaves the channel list.
        if (!categoryPresenter.isListVisible()) {
            close();
        } else {
            categoryPresenter.closePrimaryList();
        }
    }

    @Override
    public void close() {
        // The category is reapplied on every call, and then the method backs out one step. An open
        // EPG list or visible channel content closes the channel presenter's secondary level, and
        // visible EPG content closes the EPG presenter's. Only when none of these is showing does
        // the whole drawer close and the listener get false.
        interactor.reapplyCategory();
        if (epgDrawer.isOpened() || channelPresenter.isContentVisible()) {
            channelPresenter.onSecondaryLevelClosed();
        } else if (epgPresenter.isContentVisible()) {
            getEpgPresenter().onSecondaryLevelClosed();
        } else {
            drawer.close();
            if (stageListener != null) {
                stageListener.onStateChanged(false);
            }
        }
    }

    /**
     * Truncates toward zero, so 0.45 of a 1920 px screen gives 864. Each call re-reads the screen
     * width.
     */
    protected int toPixels(float percent) {
        return (int) (percent * getScreenWidth());
    }

    /**
     * Overridable; initViews calls it before any drawer is built.
     */
    protected CategoryPresenter createCategoryPresenter() {
        return new CategoryPresenter(interactor);
    }

    protected FrameLayout.LayoutParams createCategoryLayoutParams() {
        return new FrameLayout.LayoutParams(toPixels(categoryWidthRatio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isOpen() {
        // False while no drawer is attached.
        return drawer != null && drawer.isOpen();
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * Width comes from collapsedWidthRatio; relayoutViews uses it as the category list's short
     * size.
     */
    protected FrameLayout.LayoutParams createChannelLayoutParams() {
        return new FrameLayout.LayoutParams(toPixels(collapsedWidthRatio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Needs categoryPresenter and flingListener to be set. It uses a solid colour background where
     * the other lists use R.drawable.c, and it has no header view.
     */
    protected ExpandableListDrawer createCategoryDrawer() {
        ExpandableListDrawer.Builder builder = new ExpandableListDrawer.Builder<>(context);
        RecyclerConfig config = new RecyclerConfig()
                .setEdgeNavigation(true)
                .setInitialPosition(1)
                .setSnapRatio(0.5F);
        if (!AndroidUtil.isAlwaysAllowed()) {
            config.setKeyRepeatEnabled(true);
        }
        return builder
                .setExpandDirection(View.FOCUS_RIGHT)
                .setLayoutParams(createCategoryLayoutParams())
                .setActionListener(categoryPresenter.getActionListener())
                .addLevelListener(categoryPresenter.getTertiaryLevelListener())
                .setBackgroundColor(context.getResources().getColor(R.color.o))
                .setScrollbarThumbRes(R.drawable.q0)
                .setAdapter(new CategoryAdapter())
                .setRecyclerConfig(config)
                .setFlingListener(flingListener)
                .build();
    }

    public CategoryPresenter getCategoryPresenter() {
        return categoryPresenter;
    }

    public EpgPresenter getEpgPresenter() {
        return epgPresenter;
    }

    /**
     * Overridable source for the list that open loads into the category drawer; by default it
     * returns the interactor's categories.
     */
    protected List getCategories() {
        return interactor.getCategories();
    }
}
