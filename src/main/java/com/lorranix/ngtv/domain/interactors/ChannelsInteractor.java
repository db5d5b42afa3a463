/*
 * Keeps the in-memory channel model behind the channel screens. It downloads the playlist, merges
 * stored per-channel metadata into it and groups the channels by category. It then publishes the
 * categories, the current category, that category's channel list and the current channel through
 * Rx subjects. A load runs from initialize (also the download retry action) through
 * reloadChannels, loadChannels and groupChannels to rebuildCategories, which restores the last
 * saved channel and category or falls back to defaults. The shared state is the category multimap,
 * the ordered category list, the current channel and the current category. The All, Favorites, New
 * and Promo lists are computed from the multimap on demand, while blocked channels are stored
 * under the Blocked key. Favorite and block toggles save metadata first and reshape the map and
 * category list in the save callbacks.
 */
package com.lorranix.ngtv.domain.interactors;

import android.content.res.Resources;

import com.google.common.collect.LinkedHashMultimap;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.extensions.RxUtil;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.common.utils.Profiler;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.models.categories.AllCategory;
import com.lorranix.ngtv.data.models.categories.BlockedCategory;
import com.lorranix.ngtv.data.models.categories.Category;
import com.lorranix.ngtv.data.models.categories.FavoritesCategory;
import com.lorranix.ngtv.data.models.categories.NewCategory;
import com.lorranix.ngtv.data.models.categories.PromoCategory;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.preference.SharedPrefManager;
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.helpers.EventHelper;
import com.lorranix.ngtv.domain.helpers.logger.Logger;
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper;
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistManager;
import com.lorranix.ngtv.domain.playlist.exception.EmptyPlaylistException;
import com.lorranix.ngtv.kinozal.FilmItem;
import com.lorranix.ngtv.misc.features.Features;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;
import com.squareup.picasso.Picasso;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

/**
 * Every path that changes the model ends by pushing to one of the subjects below, so observers
 * never read the fields directly.
 */
public class ChannelsInteractor implements ChannelsContract.Interactor {
  private static final String logTag = "ChannelsInteractor";
  private final SchedulerProvider schedulers;
  private final FavoritesCategory favoritesCategory;
  private ChannelsContract.PlaylistRepository playlistRepository;
  private MetadataChannelRepository metadataRepository;
  /**
   * Starts as the empty placeholder rather than null, so calls such as isBlocked() in
   * selectDefaultCategory work before any playlist has loaded; initialize checks isEmptyChannel()
   * to decide whether to show the downloading state.
   */
  private ChannelItem currentChannel = ChannelItem.Companion.emptyChannel();
  /**
   * Null until the first selection; because selectCategory skips a category equal to this one,
   * null lets any first category through.
   */
  private Category currentCategory;
  private EpgContract.EpgInteractor epgInteractor;
  private DownloadPlaylistManager downloadManager;
  /**
   * The ordered list the UI shows; it is mutated in place and re-sorted by publishCategories
   * before each emission.
   */
  private List<Category> categories = new ArrayList<>();
  /**
   * Set when a flushed reload finishes refreshing the playlist; while true, rebuildCategories
   * skips Favorites and Blocked and forces the first channel to be selected. It is cleared at the
   * end of rebuildCategories.
   */
  private boolean pendingRefresh = false;
  /**
   * A set multimap with insertion order: a channel is held at most once per key, and putting an
   * equal channel again is a no-op. Channels with no category sit under allCategory and blocked
   * channels under blockedCategory instead of their own category.
   */
  private LinkedHashMultimap<Category, ChannelItem> channelsByCategory = LinkedHashMultimap.create();
  /**
   * Publish subjects reach only current subscribers; the two behavior subjects below replay the
   * latest channel list and current channel to late subscribers.
   */
  private PublishSubject<List<Category>> categoriesSubject = PublishSubject.create();
  private PublishSubject<Category> currentCategorySubject = PublishSubject.create();
  private BehaviorSubject<List<ChannelItem>> channelListSubject = BehaviorSubject.create();
  private BehaviorSubject<ChannelItem> currentChannelSubject = BehaviorSubject.create();
  private PublishSubject<Boolean> noChannelsSubject = PublishSubject.create();
  private PublishSubject<Pair<ChannelItem, Boolean>> favoriteChangeSubject = PublishSubject.create();
  private PublishSubject<Pair<ChannelItem, Boolean>> blockChangeSubject = PublishSubject.create();
  private PublishSubject<Boolean> refreshSubject = PublishSubject.create();
  /**
   * The in-flight playlist load; disposeUpdate cancels it before a new load starts and on release.
   */
  private Disposable updateDisposable;
  private SharedPrefManager prefManager;
  private FeaturesManager featuresManager;
  private AppAnalytics analytics;
  /**
   * Both flags are recomputed by groupChannels and only read by rebuildCategories.
   */
  private boolean hasPromo = false;
  private boolean hasNew = false;
  private AuthConfig authConfig;
  private AppStorage appStorage;
  /**
   * The special categories are created once, so list lookups, equals checks and instanceof checks
   * throughout the class refer to these same instances.
   */
  private final AllCategory allCategory;
  private final BlockedCategory blockedCategory;
  private final PromoCategory promoCategory;
  private final NewCategory newCategory;
  private SourceContract.SourceManager sourceManager;
  private MonitoringManager monitoringManager;

  /**
   * Special category names come from string resources here and again in updateLanguage. The source
   * listener lets configuration changes reach this interactor, and the retry action makes the
   * download manager call initialize, which reloads without flushing.
   */
  public ChannelsInteractor(ChannelsContract.PlaylistRepository playlistRepository,
      MetadataChannelRepository metadataRepository,
      EpgContract.EpgInteractor epgInteractor,
      SourceContract.SourceManager sourceManager,
      DownloadPlaylistManager downloadManager,
      ResourceProvider resources,
      SchedulerProvider schedulers,
      SharedPrefManager prefManager,
      AppAnalytics analytics,
      AuthConfig authConfig,
      FeaturesManager featuresManager,
      AppStorage appStorage,
      MonitoringManager monitoringManager) {
    this.playlistRepository = playlistRepository;
    this.metadataRepository = metadataRepository;
    this.schedulers = schedulers;
    this.epgInteractor = epgInteractor;
    this.downloadManager = downloadManager;
    this.prefManager = prefManager;
    this.featuresManager = featuresManager;
    this.analytics = analytics;
    this.authConfig = authConfig;
    this.appStorage = appStorage;
    allCategory = new AllCategory(resources.getString(R.string.E));
    favoritesCategory = new FavoritesCategory(resources.getString(R.string.G));
    promoCategory = new PromoCategory(resources.getString(R.string.I));
    blockedCategory = new BlockedCategory(resources.getString(R.string.F));
    newCategory = new NewCategory(resources.getString(R.string.H));
    this.sourceManager = sourceManager;
    this.monitoringManager = monitoringManager;
    sourceManager.addConfigurationChangeListener(new ChannelsSourceListener(this));
    downloadManager.setRetryAction(this::initialize);
  }

  /**
   * The flag is cleared before saving, but the map and the Favorites category change only in
   * onChannelUnfavorited after the save completes; the callbacks run on the provider's IO
   * scheduler because of observeOn.
   */
  private void unfavoriteChannel() {
    currentChannel.setFavorite(false);
    metadataRepository.saveChannelMetadata(currentChannel)
        .subscribeOn(schedulers.getMainScheduler())
        .observeOn(schedulers.getIoScheduler())
        .subscribe(this::onChannelUnfavorited, ChannelsInteractor::logUnfavoriteError);
  }

  private void unblockChannel() {
    currentChannel.setBlocked(false);
    // Unblocking an adult-only channel also marks it unlocked, so it stays reachable after being
    // moved back to its category.
    if (currentChannel.isAdultOnly()) {
      currentChannel.setUnlockedAdult(true);
    }
    metadataRepository.saveChannelMetadata(currentChannel)
        .subscribeOn(schedulers.getMainScheduler())
        .observeOn(schedulers.getIoScheduler())
        .subscribe(this::onChannelUnblocked, ChannelsInteractor::logUnblockError);
  }

  /**
   * fetch() warms Picasso's cache without a target view; null or empty URLs are skipped.
   */
  private void preloadCategoryLogos() {
    for (Category category : categories) {
      if (category.getDrawableUrlSd() != null && !category.getDrawableUrlSd().isEmpty()) {
        Picasso.get().load(category.getDrawableUrlSd()).fetch();
      }
    }
  }

  private void preloadChannelLogos() {
    for (ChannelItem channel : channelsByCategory.values()) {
      if (channel.getLogo() != null && !channel.getLogo()
          .isEmpty()) {
        Picasso.get().load(channel.getLogo()).fetch();
      }
    }
  }

  /**
   * The flags are recomputed and the map is cleared on every call, so channels that were removed
   * or moved do not stay in their old categories.
   */
  private void groupChannels(List<ChannelItem> channels) {
    channelsByCategory.clear();
    int paidChannels = 0;
    hasPromo = false;
    hasNew = false;
    for (ChannelItem channel : channels) {
      if (channel.isPaidChannel()) {
        paidChannels++;
      }
      if (channel.isNew()) {
        hasNew = true;
      }
      // A blocked channel is stored only under Blocked, never under its own category, which is why
      // the All list can be built by skipping the Blocked key.
      Category category = channel.getCategory() == null ? allCategory : channel.getCategory();
      if (channel.isBlocked()) {
        category = blockedCategory;
      }
      channelsByCategory.put(category, channel);
    }
    // Promo needs more than ten paid channels and no stored hide flag: 11 paid channels with the
    // flag unset gives true, while 10 paid channels gives false.
    if (paidChannels > 10 && !appStorage.getBoolean(AppStorage.hidePromoCategory)) {
      hasPromo = true;
    }
  }

  /**
   * Publishes only when Favorites was actually removed, so a no-op call emits nothing.
   */
  private void removeEmptyFavorites() {
    if (categories.contains(favoritesCategory) && getFavoriteChannels().isEmpty()) {
      categories.remove(favoritesCategory);
      publishCategories();
    }
  }

  /**
   * Channel and category go back to the placeholder and null, so after a reload the next
   * selectCategory with any category emits and persists.
   */
  private void clearState() {
    metadataRepository.resetFlags();
    LinkedHashMultimap<Category, ChannelItem> channels = channelsByCategory;
    List<Category> categories = this.categories;
    if (channels != null) {
      channels.clear();
    }
    if (categories != null) {
      categories.clear();
    }
    currentChannel = ChannelItem.Companion.emptyChannel();
    currentCategory = null;
  }

  private boolean restoreSelection() {
    // Special categories are tried first; when restoreSpecialCategory returns false, even after
    // matching a special name whose channel did not fit, restoreCategory still searches the normal
    // categories.
    return restoreSpecialCategory() || restoreCategory();
  }

  /**
   * With a stored name, it is compared case-insensitively with category names. Otherwise the stored
   * id is compared with category ids. The last match wins. The category is selected only if
   * it is the current channel's own category, which keeps channel and category consistent.
   */
  private boolean restoreCategory() {
    Category restoredCategory = null;
    String categoryName = playlistRepository.getLastCategoryName();
    // This is 0 whenever a name is stored, so the id comparison only happens in the else branch.
    int categoryId = categoryName == null ? playlistRepository.getLastCategoryId() : 0;
    if (categoryName != null) {
      for (Category category : categories) {
        if (category.getName() != null && category.getName().equalsIgnoreCase(categoryName)) {
          restoredCategory = category;
        }
      }
    } else {
      for (Category category : categories) {
        // getId() is boxed, so the null check prevents an unboxing NullPointerException in the int
        // comparison.
        if (category.getId() != null && category.getId() == categoryId) {
          restoredCategory = category;
        }
      }
    }
    if (restoredCategory == null) {
      return false;
    }
    if (restoredCategory.equals(currentChannel.getCategory())) {
      selectCategory(restoredCategory);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Each special category matches either the stored name, compared case-insensitively, or a fixed
   * negative id: -2 for Favorites, -5 for New, -4 for Promo and -3 for Blocked.
   * equalsIgnoreCase(null) is false, so with no stored name only the ids can match, and with a
   * stored name the id is 0 and cannot match. A match on Favorites, New or Promo returns at once,
   * true or false depending on the current channel. For example, a stored id of -3 with a blocked
   * current channel selects Blocked.
   */
  private boolean restoreSpecialCategory() {
    String categoryName = playlistRepository.getLastCategoryName();
    int categoryId = categoryName == null ? playlistRepository.getLastCategoryId() : 0;

    boolean restoreFavorites = favoritesCategory.getName()
        .equalsIgnoreCase(categoryName) || categoryId == -2;
    if (restoreFavorites) {
      if (currentChannel.isFavorite()) {
        selectCategory(favoritesCategory);

        return true;
      } else {
        return false;
      }
    }
    boolean restoreNew = newCategory.getName()
        .equalsIgnoreCase(categoryName) || categoryId == -5;
    if (restoreNew) {
      if (currentChannel.isNew()) {
        selectCategory(newCategory);

        return true;
      } else {
        return false;
      }
    }
    boolean restorePromo =
        (promoCategory.getName().equalsIgnoreCase(categoryName) || categoryId == -4)
            ;
    if (restorePromo) {
      // Promo is restored only for an unpaid current channel, the same rule getPromoChannels uses
      // to fill that category.
      if (!currentChannel.isPaidChannel()) {
        selectCategory(promoCategory);

        return true;
      } else {
        return false;
      }
    }
    // try to restore blocked category
    boolean restoreBlocked =
        blockedCategory.getName().equalsIgnoreCase(categoryName) || categoryId == -3;
    if (restoreBlocked && currentChannel.isBlocked()) {
      selectCategory(blockedCategory);
      return true;
    }

    return false;
  }

  /**
   * A pending paid-channel id from appStorage takes priority. It is reset to -1 as soon as its
   * channel is found, whether or not it can be selected. A paid channel is never restored. With no
   * saved id (-1), a channel whose URL equals the stored URL is used.
   */
  private boolean restoreChannel() {
    final int savedChannelId = playlistRepository.getLastChannelId();
    final int paidChannel = appStorage.getInt(AppStorage.channelToPaid);
    if (savedChannelId != -1) {
      // The pending id is reset to -1 on the first matching channel in either branch; a paid match
      // does not return and falls through to the saved-id search below.
      if (paidChannel != -1) {
        for (ChannelItem channel : channelsByCategory.values()) {
          if (channel.getId() != null && channel.getId() == paidChannel) {
            if (!channel.isPaidChannel()) {
              appStorage.putInt(AppStorage.channelToPaid, -1);
              selectChannel(channel);
              return true;
            } else {
              appStorage.putInt(AppStorage.channelToPaid, -1);
            }
          }
        }
      }
      // The first channel with the saved id decides: an unpaid channel is selected, a paid one
      // ends the search with false.
      for (ChannelItem channel : channelsByCategory.values()) {
        if (channel.getId() != null && channel.getId()
            == savedChannelId) {
          if (!channel.isPaidChannel()) {
            selectChannel(channel);
            return true;
          } else {
            return false;
          }
        }
      }
    } else {
      // Only reached when no id was saved, which matches saveChannel storing a URL only for
      // channels without an id.
      String channelUrl = playlistRepository.getLastChannelUrl();
      if (channelUrl != null) {
        for (ChannelItem channel : channelsByCategory.values()) {
          if (channel.getUrl() != null && channel.getUrl()
              .equals(channelUrl)) {
            if (!channel.isPaidChannel()) {
              selectChannel(channel);
              return true;
            } else {
              return false;
            }
          }
        }
      }
    }
    return false;
  }

  private void saveCategory(Category category) {
    if (category != null) {
      // The id takes precedence; the name is stored only for categories with no id, mirroring how
      // restoreCategory falls back from name to id.
      if (category.getId() != null) {
        playlistRepository.setLastCategoryId(category.getId());
      } else if (category.getName()
          != null) {
        playlistRepository.setLastCategoryName(category.getName());
      }
    }
  }

  private void saveChannel(ChannelItem channel) {
    if (channel != null) {
      if (channel.getId() != null) {
        playlistRepository.setLastChannelId(channel.getId());
      } else if (channel.getUrl() != null) {
        playlistRepository.setLastChannelUrl(channel.getUrl());
      }
    }
  }

  /**
   * Categories are sorted by compareTo first, and then All is moved to the front and Blocked to
   * the end. Favorites is moved to index 1 only when All is present; New and Promo stay where
   * compareTo puts them.
   */
  private void sortCategories() {
    if (categories == null || categories.isEmpty()) return;
    Collections.sort(categories, Category::compareTo);
    if (categories.contains(allCategory)) {
      categories.remove(allCategory);
      categories.add(0, allCategory);
      if (categories.contains(favoritesCategory)) {
        categories.remove(favoritesCategory);
        categories.add(1, favoritesCategory);
      }
    }
    if (categories.contains(blockedCategory)) {
      categories.remove(blockedCategory);
      categories.add(blockedCategory);
    }
  }

  /**
   * Package-private static accessor for the private download manager.
   */
  static DownloadPlaylistManager getDownloadManager(ChannelsInteractor interactor) {
    return interactor.downloadManager;
  }

  /**
   * Sorts in place with the keycode comparator; every caller passes a fresh list, so the multimap
   * order is never touched.
   */
  private void sortChannels(List<ChannelItem> channels) {
    Collections.sort(channels, ChannelItem.Comparators.INSTANCE.getKEYCODE());
  }

  private void loadChannels() {
    // A running load is cancelled first, so only the newest load can reach the completion handler.
    disposeUpdate();
    // The pipeline loads the playlist, zips it with the first metadata snapshot through
    // mergeMetadata and lets the download manager decide retries. It groups the channels on the
    // main thread and applies the catch-up setting on the computation scheduler. It then validates
    // the list; the first doOnError reports load and merge failures before each retry, the second
    // anything raised after the retry stage, including validation.
    updateDisposable = playlistRepository.loadPlaylist()
        .zipWith(metadataRepository.getAllMetadataChannels().firstOrError(), metadataRepository::mergeMetadata)
        .doOnError(downloadManager::emitError)
        .retryWhen(downloadManager::handleErrorAndRetryIfNeeded)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(this::groupChannels)
        .observeOn(Schedulers.computation())
        .doOnSuccess(this::applyCatchUpSetting)
        .flatMapCompletable(downloadManager::validatePlaylist)
        .doOnError(downloadManager::emitError)
        .doOnComplete(LoggerHelper.getEventLogger()::logPlaylistDownloadSuccess)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableCompletableObserver() {
          // The order matters: categories are rebuilt from the freshly grouped map before logos
          // are preloaded, and EPG update and success are signalled only after a channel has been
          // selected.
          @Override
          public void onComplete() {
            EventHelper.handleEvent("UPDATE_CHANNELS_COMPLETE");
            rebuildCategories();
            preloadCategoryLogos();
            preloadChannelLogos();
            epgInteractor.updateEpg();
            downloadManager.emitSuccess();
          }

          // Only logging happens here; groupChannels has already replaced the map if the failure
          // came from validation, and the category list is left as it was.
          @Override
          public void onError(final Throwable e) {
            LoggerHelper.getEventLogger().logPlaylistDownloadFailure(e);
            if (sourceManager.isSourceConfigured()) {
              LoggerHelper.getExceptionLogger().logCustomPlaylistDownloadException(e);
            } else {
              LoggerHelper.getExceptionLogger().logDefaultPlaylistDownloadException(e);
            }
          }
        });
  }

  /**
   * With catch-up disabled, every channel's timeshift is forced to 0; this runs after grouping and
   * mutates the same items stored in the map.
   */
  private void applyCatchUpSetting(List<ChannelItem> channels) {
    boolean isCatchUpEnabled =
        featuresManager.isFeatureEnabled(Features.instance.getCatchUpEnabled());
    Logger.logDebug(logTag, "catchUpEnabled=" + isCatchUpEnabled);
    if (!isCatchUpEnabled) {
      for (ChannelItem channel : channels) {
        channel.setTimeshift(0);
      }
    }
  }

  /**
   * The total counts every stored channel, blocked ones included, and favorites are counted across
   * all keys; the Profiler logs how long the reporting took.
   */
  private void reportChannelCounts() {
    Profiler profiler = new Profiler(logTag);
    int allChannelsCount = channelsByCategory.values()
        .size();
    int favoriteChannelsCount = getFavoriteChannels().size();
    int blockedChannelsCount = getChannelsByCategory(blockedCategory).size();
    analytics.setUserProperty("channels_count", String.valueOf(
        allChannelsCount));
    analytics.setUserProperty("favorite_channels_count", String.valueOf(
        favoriteChannelsCount));
    analytics.setUserProperty("blocked_channels_count", String.valueOf(
        blockedChannelsCount));
    LoggerHelper.setMetadata("HAS_FAVORITE_CHANNEL", String.valueOf(
        favoriteChannelsCount > 0));
    LoggerHelper.setMetadata("HAS_BLOCKED_CHANNEL", String.valueOf(
        blockedChannelsCount > 0));
    profiler.logElapsed("updateUserProperty: all="
        + allChannelsCount
        + " favorite ="
        + favoriteChannelsCount
        + " blocked= "
        + blockedChannelsCount);
  }

  /**
   * The index 1 insert is immediately superseded by the sort in publishCategories, which places
   * Favorites after All only when All is present.
   */
  private void addFavoritesCategory() {
    if (!categories.contains(favoritesCategory)) {
      categories.add(1, favoritesCategory);
      publishCategories();
    }
  }

  /**
   * andThen runs clearAllMetadata only after the refresh and cache clear have completed, so a
   * failed refresh leaves metadata in place.
   */
  private Completable reloadPlaylist() {
    return playlistRepository.refreshPlaylist()
        .subscribeOn(schedulers.getMainScheduler())
        .doOnComplete(playlistRepository::clearCache)
        .andThen(metadataRepository.clearAllMetadata());
  }

  /**
   * Does nothing with no categories. Blocked is chosen when the current channel is blocked or
   * Blocked is the only category; otherwise the sport category in sport-only mode when present,
   * else All.
   */
  private void selectDefaultCategory() {
    if (categories.isEmpty()) return;

    // && binds tighter than ||, so Blocked is chosen for a blocked current channel, or when the
    // list holds nothing but Blocked.
    if (currentChannel.isBlocked() || categories.size() == 1 && categories.get(0) instanceof BlockedCategory) {
      selectCategory(blockedCategory);
    } else if (authConfig.isOnlySportChannels() && findSportCategory() != null) {
      selectCategory(findSportCategory());
    } else {
      selectCategory(allCategory);
    }
  }

  /**
   * Takes the first unblocked, unpaid channel in multimap order, which is key insertion order; if
   * every channel is blocked or paid, nothing is selected and nothing is emitted.
   */
  private void selectFirstChannel() {
    if (!channelsByCategory.isEmpty()) {
      for (ChannelItem channel : channelsByCategory.values()) {
        if (authConfig.isOmegaBoth() && authConfig.isOmegaB2c()) {
          if (!channel.isBlocked() && !channel.isPaidChannel()) {
            selectChannel(channel);
            return;
          }
        } else {
          if (!channel.isBlocked() && !channel.isPaidChannel()) {
            selectChannel(channel);
            return;
          }
        }
      }
    } else {
      LoggerHelper.getExceptionLogger().logDefaultPlaylistDownloadException(new EmptyPlaylistException());
      notifyNoChannels();
    }
  }

  private void publishCategories() {
    sortCategories();
    // The live list object is emitted, not a copy, so later in-place changes are visible to anyone
    // holding it.
    categoriesSubject.onNext(categories);
  }

  private void publishChannels() {
    // With a null current category this falls to the generic branch and emits an empty list.
    channelListSubject.onNext(getChannelsByCategory(currentCategory));
  }

  private void notifyNoChannels() {
    noChannelsSubject.onNext(true);
  }

  /**
   * The list is rebuilt from the multimap keys, then special categories are added. All is added
   * when some unblocked channel exists, New and Promo by the flags from groupChannels, and
   * Favorites and Blocked from metadata unless a flushed refresh is pending. In sport-only mode
   * All is removed and the sport category selected.
   */
  private void rebuildCategories() {
    categories.clear();
    if (!channelsByCategory.isEmpty()) {
      categories.addAll(channelsByCategory.keySet());
      if (!categories.contains(allCategory) && !getUnblockedChannels().isEmpty()) {
        categories.add(0, allCategory);
      }
      if (hasNew && !categories.contains(newCategory)) {
        categories.add(1, newCategory);
      }
      if (hasPromo && !categories.contains(promoCategory)) {
        categories.add(1, promoCategory);
      }
      if (!pendingRefresh) {
        if (metadataRepository.hasFavoriteChannels()) {
          categories.add(1, favoritesCategory);
        }
        if (metadataRepository.hasBlockedChannels() && !categories.contains(blockedCategory)) {
          categories.add(blockedCategory);
        }
      }
      if (authConfig.isOnlySportChannels()) {
        categories.remove(allCategory);
        Category category = findSportCategory();
        if (category != null) {
          selectCategory(category);
        }
      }
    }

    publishCategories();
    // restoreChannel always runs first because of the left-to-right evaluation. On a full rebuild,
    // a channel it restored is then replaced by selectFirstChannel. Example: pendingRefresh true
    // and restore succeeds, so the condition is still true and the first channel plus the default
    // category win.
    boolean isRebuildingAll = pendingRefresh || channelsByCategory.isEmpty();

    if (!restoreChannel() || isRebuildingAll) {
      selectFirstChannel();
      selectDefaultCategory();
    } else if (!restoreSelection()) {
      selectDefaultCategory();
    }
    pendingRefresh = false;
    reportChannelCounts();
  }

  private void disposeUpdate() {
    RxUtil.disposeSafely(updateDisposable);
    updateDisposable = null;
  }

  /**
   * A flush clears all state, tells observers there are no channels, releases the EPG and
   * refreshes the playlist. markPendingRefresh runs on completion before loadChannels is
   * subscribed, so the next rebuild is treated as a full one. Without a flush, the current state
   * is kept so restore can match the previous selection.
   */
  private void reloadChannels(boolean flush) {
    if (flush) {
      clearState();
      notifyNoChannels();
      epgInteractor.release();
      reloadPlaylist().doOnComplete(this::markPendingRefresh)
          .subscribe(this::loadChannels, LoggerHelper.getExceptionLogger()::logClearingPlaylistException);
    } else {
      loadChannels();
    }
  }

  /**
   * Concatenates every key's channels except the Blocked key, in key insertion order; a new list
   * is built on every call.
   */
  private ArrayList getUnblockedChannels() {
    final ArrayList<ChannelItem> allChannels = new ArrayList<>();
    Set<Category> actualCategories = channelsByCategory.keySet();
    for (Category category : actualCategories) {
      boolean isBlockedCategory = category instanceof BlockedCategory;
      if (!isBlockedCategory) allChannels.addAll(channelsByCategory.get(category));
    }
    return allChannels;
  }

  /**
   * Scans every key, including Blocked, and returns the channels whose favorite flag is set.
   */
  private ArrayList getFavoriteChannels() {
    final ArrayList<ChannelItem> channels = new ArrayList<>(channelsByCategory.values());
    final ArrayList<ChannelItem> favorites = new ArrayList<>();
    for (ChannelItem channel : channels) {
      if (channel.isFavorite()) {
        favorites.add(channel);
      }
    }
    return favorites;
  }

  private ArrayList getNewChannels() {
    final ArrayList<ChannelItem> channels = new ArrayList<>(channelsByCategory.values());
    final ArrayList<ChannelItem> newChannels = new ArrayList<>();
    for (ChannelItem channel : channels) {
      if (channel.isNew() && !channel.isBlocked()) {
        newChannels.add(channel);
      }
    }
    return newChannels;
  }

  /**
   * Promo lists unpaid, unblocked channels.
   */
  private ArrayList getPromoChannels() {
    final ArrayList<ChannelItem> channels = new ArrayList<>(channelsByCategory.values());
    final ArrayList<ChannelItem> newChannels = new ArrayList<>();
    for (ChannelItem channel : channels) {
      if (!channel.isPaidChannel() && !channel.isBlocked()) {
        newChannels.add(channel);
      }
    }
    return newChannels;
  }

  /**
   * A linear scan that keeps the last category with id 4, or null if none.
   */
  private Category findSportCategory() {
    Category result = null;
    for (int i = 0; i < categories.size(); i++) {
      if (categories.get(i).getId() != null && categories.get(i)
          .getId() == 4) {
        result = categories.get(i);
      }
    }
    return result;
  }

  /**
   * Runs after a block save completes. The current category's sorted list is captured first, while
   * it still contains the channel, so its index can be used to pick a neighbour after the channel
   * moves to the Blocked key. get() returns a view, so removing from it removes the entry from the
   * multimap, and an emptied key drops out of keySet.
   */
  private void removeCurrentChannel() {
    final List<ChannelItem> categoryChannels = getChannelsByCategory(currentCategory);
    sortChannels(categoryChannels);
    final int removedChannelIndex = categoryChannels.indexOf(currentChannel);
    Category oldCategory = currentChannel.getCategory();
    if (oldCategory == null) {
      oldCategory = allCategory;
    }
    channelsByCategory.get(oldCategory)
        .remove(currentChannel);
    channelsByCategory.put(blockedCategory, currentChannel);
    if (channelsByCategory.get(oldCategory)
        .size() == 0) {
      categories.remove(oldCategory);
      publishCategories();
    }
    // A blocked channel loses its favorite flag, saved without waiting, and Favorites disappears
    // when no favorites remain.
    if (currentChannel.isFavorite()) {
      currentChannel.setFavorite(false);
      metadataRepository.saveChannelMetadata(currentChannel)
          .subscribeOn(schedulers.getMainScheduler())
          .subscribe();
      // update favorites
      if (getFavoriteChannels().size() == 0) {
        categories.remove(favoritesCategory);
        publishCategories();
      }
    }

    // The previous neighbour is preferred and the next one is used for the first item. For
    // example, blocking C in [A, B, C] selects B, and blocking A selects B. When the category had
    // only this channel, the first unblocked channel in All is chosen; if there is none, All is
    // removed and the view stays on the blocked channel under Blocked.
    if (categoryChannels.size() > 1) {
      if (removedChannelIndex > 0) {
        selectChannel(categoryChannels.get(removedChannelIndex - 1));
      } else {
        selectChannel(categoryChannels.get(removedChannelIndex + 1));
      }
    } else {
      final ArrayList<ChannelItem> allChannels = getUnblockedChannels();
      sortChannels(allChannels);
      if (allChannels.size() > 0) {
        selectChannel(allChannels.get(0));
        selectCategory(allCategory);
      } else {
        categories.remove(allCategory);
        publishCategories();
        selectChannel(
            currentChannel);
        selectCategory(blockedCategory);
      }
    }
    publishChannels();
    // Blocked is appended after the selection changes so the category list ends up containing it
    // whichever branch ran.
    if (!categories.contains(blockedCategory)) {
      categories.add(blockedCategory);
      publishCategories();
    }
  }

  /**
   * Moves the channel from the Blocked key back to its own category, or to All when it has none. A
   * category returns to the list when this channel is its only member, All is restored if missing
   * and Blocked is dropped when empty. The view then switches to All with the same channel
   * selected.
   */
  private void handleUnblockedChannel() {
    currentChannel.setBlocked(false);
    channelsByCategory.get(blockedCategory)
        .remove(currentChannel);
    Category category = currentChannel.getCategory();
    if (category == null) {
      category = allCategory;
    }
    channelsByCategory.put(category, currentChannel);
    if (channelsByCategory.get(category).size() == 1 && !categories.contains(
        category)) {
      categories.add(category);
      publishCategories();
    }

    if (!categories.contains(allCategory)) {
      categories.add(0, allCategory);
      publishCategories();
    }
    if (channelsByCategory.get(blockedCategory)
        .size() == 0) {
      Logger.logError(logTag, "handleBlockingCurrentChannel: remove BlockedCategory");
      categories.remove(blockedCategory);
      publishCategories();
    }
    selectCategory(allCategory);
    selectChannel(
        currentChannel);
  }

  private void markPendingRefresh() {
    pendingRefresh = true;
  }

  /**
   * Sorts the given list in place and wraps it; used as the flatMap step of observeAllChannels.
   */
  private ObservableSource sortedChannels(ArrayList allChannels) {
    sortChannels(allChannels);
    return Observable.just(allChannels);
  }

  private static Iterable asIterable(ArrayList channels) {
    return channels;
  }

  /**
   * Integer.equals avoids unboxing, so a channel with a null id simply does not match instead of
   * throwing.
   */
  private static boolean hasChannelId(int id, ChannelItem channel) {
    return Integer.valueOf(id)
        .equals(channel.getId());
  }

  /**
   * Only the flag changes here; the map is rearranged in onChannelBlocked after the save
   * completes.
   */
  private void blockChannel() {
    currentChannel.setBlocked(true);
    metadataRepository.saveChannelMetadata(currentChannel)
        .subscribeOn(schedulers.getMainScheduler())
        .observeOn(schedulers.getIoScheduler())
        .subscribe(this::onChannelBlocked, ChannelsInteractor::logBlockError
        );
  }

  /**
   * Handed to the monitoring manager as a Kotlin function; it drops the map, list, flags and
   * current category, then reloads without flushing, so the current channel is kept for
   * restoreChannel.
   */
  private Unit resetAndReload() {
    channelsByCategory.clear();
    categories.clear();
    metadataRepository.resetFlags();
    currentCategory = null;
    reloadChannels(false);
    return null;
  }

  private static void logBlockError(Throwable e) {
    // The wrapped cause is logged rather than the exception itself.
    LoggerHelper.getExceptionLogger().logUpdateChannelMetadataException(e.getCause());
  }

  private void onChannelBlocked() {
    LoggerHelper.getEventLogger().logBlocking("CHANNEL_INTERACTOR");
    removeCurrentChannel();
    reportChannelCounts();
  }

  private void onChannelFavorited() {
    LoggerHelper.getEventLogger().logAddToFavorite("CHANNEL_INTERACTOR", "COMPLETE");
    // Re-putting the channel under its key is a no-op when it is already there, because the
    // multimap is set-based.
    if (currentChannel.getCategory() != null) {
      channelsByCategory.put(currentChannel.getCategory(), currentChannel);
    } else {
      channelsByCategory.put(allCategory, currentChannel);
    }
    addFavoritesCategory();
    publishChannels();
    reportChannelCounts();
  }

  private static void logFavoriteError(Throwable e) {
    LoggerHelper.getEventLogger().logAddToFavorite("CHANNEL_INTERACTOR", "FAILED");
  }

  private void onChannelUnfavorited() {
    LoggerHelper.getEventLogger().logRemoveFromFavorite("CHANNEL_INTERACTOR", "COMPLETE");
    if (currentChannel.getCategory() != null) {
      channelsByCategory.put(currentChannel.getCategory(), currentChannel);
    } else {
      channelsByCategory.put(allCategory, currentChannel);
    }
    removeEmptyFavorites();
    // Leaving Favorites for All already publishes the channel list through selectCategory;
    // otherwise the current list is republished so the changed flag shows.
    if (currentCategory instanceof FavoritesCategory) {
      selectCategory(allCategory);
    } else {
      publishChannels();
    }
    reportChannelCounts();
  }

  private static void logUnfavoriteError(Throwable e) {
    LoggerHelper.getEventLogger().logRemoveFromFavorite("CHANNEL_INTERACTOR", "FAILED");
  }

  private void onChannelUnblocked() {
    LoggerHelper.getEventLogger().logUnblocking("CHANNEL_INTERACTOR");
    handleUnblockedChannel();
    reportChannelCounts();
  }

  private static void logUnblockError(Throwable e) {
    LoggerHelper.getExceptionLogger().logUpdateChannelMetadataException(e.getCause());
  }

  private void favoriteChannel() {
    currentChannel.setFavorite(true);
    // The local copy lets the error handler revert the same item even if the selection changed
    // during the save. On failure it emits (channel, false) so observers undo the optimistic
    // change pushed by setCurrentChannelFavorite.
    final ChannelItem channel = currentChannel;
    metadataRepository.saveChannelMetadata(
        currentChannel)
        .subscribeOn(schedulers.getMainScheduler())
        .observeOn(schedulers.getIoScheduler())
        .subscribe(this::onChannelFavorited, e -> {
          channel.setFavorite(false);
          favoriteChangeSubject.onNext(new Pair<>(channel, false));
          logFavoriteError(e);
        });
  }

  @Override
  public Observable observeAllChannels() {
    // The snapshot is taken when this method is called, not at subscription, and includes blocked
    // channels.
    ArrayList<ChannelItem> allChannels = new ArrayList<>(channelsByCategory.values());

    return Observable.just(allChannels)
        .flatMap(this::sortedChannels);
  }

  @Override
  public Flowable observeCurrentCategory() {
    // LATEST keeps only the newest category for a slow subscriber.
    return currentCategorySubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public void selectChannel(ChannelItem channel) {
    this.currentChannel = channel;
    currentChannelSubject.onNext(channel);
    if (channel instanceof FilmItem) return;

    saveChannel(channel);
  }

  @Override
  public void reset() {
    appStorage.putBoolean(AppStorage.isLastFilmItem, false);
    restoreChannel();
    restoreSelection();
    currentCategorySubject.onNext(currentCategory);
  }

  @Override
  public void selectCategory(Category category) {
    if (category.equals(currentCategory)) return;
    currentCategory = category;
    currentCategorySubject.onNext(category);
    publishChannels();
    saveCategory(category);
  }

  @Override
  public void requestRefresh() {
    // Only signals observers; no reload is started here.
    refreshSubject.onNext(true);
  }

  @Override
  public void setCurrentChannelBlocked(boolean blocked) {
    if (currentChannel instanceof FilmItem) {
      selectChannel(currentChannel);
      return;
    }
    if (blocked) {
      blockChannel();
    } else {
      unblockChannel();
    }
    blockChangeSubject.onNext(new Pair<>(currentChannel, blocked));
  }

  @Override
  public Flowable observeCurrentChannel() {
    return currentChannelSubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public void initialize() {
    LoggerHelper.getEventLogger().logInitialize(this);
    // show download state before channels first loaded
    if (currentChannel.isEmptyChannel()) {
      downloadManager.emitDownloading();
    }
    reloadChannels(false);
    monitoringManager.setReloadPlaylist(this::resetAndReload);
  }

  @Override
  public void setCurrentChannelFavorite(boolean favorite) {
    // The change is emitted immediately; favoriteChannel emits a reverting pair if its save fails.
    if (favorite) {
      favoriteChannel();
    } else {
      unfavoriteChannel();
    }
    favoriteChangeSubject.onNext(new Pair<>(currentChannel, favorite));
  }

  @Override
  public ArrayList getChannelsByCategory(Category category) {
    ArrayList channels;
    if (category instanceof AllCategory) {
      channels = getUnblockedChannels();
    } else if (category instanceof PromoCategory) {
      channels = getPromoChannels();
    } else if (category instanceof NewCategory) {
      channels = getNewChannels();
    } else if (category instanceof FavoritesCategory) {
      channels = getFavoriteChannels();
    } else if (category instanceof BlockedCategory) {
      channels = new ArrayList<>(channelsByCategory.get(blockedCategory));
    } else {
      channels = new ArrayList<>(channelsByCategory.get(category));
    }
    sortChannels(channels);

    return channels;
  }

  @Override
  public void updateLanguage(Resources resources) {
    // Only special instances currently in the list are renamed with the constructor's resources; a
    // ConcurrentModificationException is logged and ends the loop, leaving later categories
    // unrenamed.
    try {
      for (Category category : categories) {
        if (category instanceof AllCategory) {
          category.setName(resources.getString(R.string.E));
        }
        if (category instanceof FavoritesCategory) {
          category.setName(resources.getString(R.string.G));
        }
        if (category instanceof PromoCategory) {
          category.setName(resources.getString(R.string.I));
        }
        if (category instanceof BlockedCategory) {
          category.setName(resources.getString(R.string.F));
        }
        if (category instanceof NewCategory) {
          category.setName(resources.getString(R.string.H));
        }
      }
    } catch (ConcurrentModificationException e) {
      Timber.e("ConcurrentModificationException in ChannelsInteractor.updateLanguage()");
    }
  }

  @Override
  public Observable observeRefresh() {
    // The subject is returned as is, so subscribers get only refresh requests made after
    // subscribing.
    return refreshSubject;
  }

  @Override
  public void setPreferVideoHeightMax(int heightMax) {
    // The preference is set on the current item and persisted in the background; nothing is
    // published.
    if (currentChannel != null) {
      currentChannel.setPreferVideoHeightMax(heightMax);
      metadataRepository.saveChannelMetadata(currentChannel)
          .subscribeOn(schedulers.getMainScheduler())
          .observeOn(schedulers.getIoScheduler())
          .subscribe();
    }
  }

  @Override
  public ChannelItem getCurrentChannel() {
    // After clearState or release this is the empty placeholder, not null.
    return currentChannel;
  }

  @Override
  public Flowable observeFavoriteChanges() {
    return favoriteChangeSubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public void setAspectRatio(int aspectRatio) {
    if (currentChannel != null) {
      currentChannel.setAspectRatio(aspectRatio);
      metadataRepository.saveChannelMetadata(currentChannel)
          .subscribeOn(schedulers.getMainScheduler())
          .observeOn(schedulers.getIoScheduler())
          .subscribe();
    }
  }

  @Override
  public Flowable observeCategories() {
    return categoriesSubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public void release() {
    clearState();
    disposeUpdate();
  }

  @Override
  public void openChannel(ChannelItem channel) {
    // The category is switched before the channel, so the new list is published before the channel
    // emission; a blocked FilmItem keeps the current category.
    if (channel.equals(currentChannel)) return;
    if (!channel.isBlocked()) {
      selectCategory(allCategory);
      selectChannel(channel);
    } else {
      if (!(channel instanceof FilmItem)) selectCategory(blockedCategory);
      selectChannel(channel);
    }
  }

  @Override
  public Flowable observeBlockChanges() {
    return blockChangeSubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public Flowable observeChannelList() {
    return channelListSubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public Flowable observeDownloadState() {
    return downloadManager.getStateFlowable();
  }

  @Override
  public ChannelItem getChannelById(int channelId) {
    // Runs synchronously on the calling thread, since the source is Observable.just, and scans a
    // sorted snapshot that includes blocked channels. When nothing matches the placeholder is
    // produced, and a reference comparison with companion.emptyChannel() decides whether null is
    // returned.
    Observable observable = observeAllChannels().flatMapIterable(channels -> asIterable((ArrayList) channels))
        .filter(item -> hasChannelId(channelId, (ChannelItem) item));
    ChannelItem.Companion companion = ChannelItem.Companion;
    ChannelItem channel = (ChannelItem) observable.defaultIfEmpty(companion.emptyChannel())
        .blockingFirst(companion.emptyChannel());
    return channel == companion.emptyChannel() ? null : channel;
  }

  @Override
  public Flowable observeNoChannels() {
    return noChannelsSubject.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public void setPreferAudioLang(String language) {
    // As with the other preferences, the current item is updated and saved in the background
    // without publishing anything.
    if (currentChannel != null) {
      currentChannel.setPreferAudioLang(language);
      metadataRepository.saveChannelMetadata(currentChannel)
          .subscribeOn(schedulers.getMainScheduler())
          .observeOn(schedulers.getIoScheduler())
          .subscribe();
    }
  }
}
