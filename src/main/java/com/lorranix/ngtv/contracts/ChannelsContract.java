/*
 * Contracts for the channel list. A repository loads and caches the playlist and remembers the
 * last chosen category and channel. An interactor exposes channels, categories, selection and
 * block or favorite changes as Rx streams and accepts per-channel playback settings. A presenter
 * drives the channel menu drawer.
 */
package com.lorranix.ngtv.contracts;

import android.content.res.Resources;

import com.lorranix.ngtv.data.models.categories.Category;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.mvp.view.Openable;
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import kotlin.Pair;
import java.util.List;

public interface ChannelsContract {

    /**
     * Stores the last category as both a name and an id, and the last channel as both a url and an
     * id, each with its own setter and getter.
     */
    interface PlaylistRepository {
        Single<List<ChannelItem>> loadPlaylist();

        /**
         * Completes or fails without emitting items, unlike loadPlaylist, which emits the whole
         * list once.
         */
        Completable refreshPlaylist();

        void clearCache();

        void setLastCategoryName(String name);

        String getLastChannelUrl();

        void setLastChannelUrl(String url);

        String getLastCategoryName();

        void setLastChannelId(int channelId);

        int getLastCategoryId();

        void setLastCategoryId(int categoryId);

        int getLastChannelId();
    }

    /**
     * observeAllChannels and observeRefresh are Observables and get no backpressure. The other streams are
     * Flowables.
     */
    interface Interactor {

        void initialize();

        void requestRefresh();

        void updateLanguage(Resources resources);

        void selectChannel(ChannelItem item);

        void setAspectRatio(int aspectRatio);

        void setPreferVideoHeightMax(int heightMax);

        void setCurrentChannelBlocked(boolean blocked);

        Observable<ArrayList<ChannelItem>> observeAllChannels();

        ChannelItem getCurrentChannel();

        Observable<Boolean> observeRefresh();

        Flowable<ChannelItem> observeCurrentChannel();

        Flowable<Category> observeCurrentCategory();

        Flowable<List<ChannelItem>> observeChannelList();

        /**
         * Declared as a raw Flowable, so subscribers receive untyped items and must cast them.
         */
        Flowable observeDownloadState();

        void setPreferAudioLang(String language);

        void setCurrentChannelFavorite(boolean favorite);

        void reset();

        void openChannel(ChannelItem channel);

        Flowable<Boolean> observeNoChannels();

        /**
         * Each pair carries a channel and a Boolean flag; observeFavoriteChanges uses the same
         * shape.
         */
        Flowable<Pair<ChannelItem, Boolean>> observeBlockChanges();

        /**
         * Returns a concrete ArrayList synchronously, unlike the stream-based queries around it.
         */
        ArrayList<ChannelItem> getChannelsByCategory(Category cat);


        Flowable<Pair<ChannelItem, Boolean>> observeFavoriteChanges();

        Flowable<List<Category>> observeCategories();

        void release();

        void selectCategory(Category category);

        ChannelItem getChannelById(int channelId);
    }

    interface ChannelMenuPresenter extends Openable {

        void attachDrawer(MultiLevelNavigationDrawer drawer);

        void showChannelList();

        void refresh();

        void onBackPressed();

        void dispose();
    }

}
