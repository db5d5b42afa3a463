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
     * loadPlaylist yields one playlist or one error through its Single. refreshPlaylist reports
     * only success or failure through its Completable.
     */
    interface PlaylistRepository {
        Single<List<ChannelItem>> loadPlaylist();

        Completable refreshPlaylist();

        void clearCache();

        void setPlaylistName(String name);

        String getPlaylistName();

        void setPlaylistUrl(String name);

        String getPlaylistUrl();

        void setPlaylistVersion(int version);

        int getPlaylistVersion();

        void setChannelCount(int count);

        int getChannelCount();
    }

    /**
     * Selection and errors are Observables and get no backpressure. The other streams are
     * Flowables.
     */
    interface Interactor {

        void initialize();

        void loadChannels();

        void loadResources(Resources resources);

        void selectChannel(ChannelItem item);

        void selectNumber(int number);

        void setCurrentIndex(int index);

        void setFilterEnabled(boolean enabled);

        Observable<ArrayList<ChannelItem>> observeState();

        ChannelItem getCurrentChannel();

        Observable<Boolean> observeSelection();

        Flowable<ChannelItem> observeCategories();

        Flowable<Category> observeCurrent();

        Flowable<List<ChannelItem>> observeEpg();

        Flowable observePlaylist();

        void search(String query);

        void setShowLocked(boolean enabled);

        void reset();

        void addFavorite(ChannelItem item);

        Flowable<Boolean> observeHistory();

        Flowable<Pair<ChannelItem, Boolean>> observeFavorites();

        ArrayList<ChannelItem> getChannelsByCategory(Category cat);


        Flowable<Pair<ChannelItem, Boolean>> observeLoading();

        Flowable<List<Category>> observeErrors();

        void release();

        void selectCategory(Category category);

        ChannelItem getChannelByNumber(int num);
    }

    /**
     * Implementers also take on everything Openable declares.
     */
    interface ChannelMenuPresenter extends Openable {

        void attachDrawer(MultiLevelNavigationDrawer drawer);

        void showChannelList();

        void refresh();

        void onBackPressed();

        void dispose();
    }

}
