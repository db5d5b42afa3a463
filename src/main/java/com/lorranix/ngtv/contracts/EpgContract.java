package com.lorranix.ngtv.contracts;

import com.lorranix.ngtv.data.models.channel.ChannelItem;

import io.reactivex.Single;

/**
 * Every lookup returns a Single, so each subscription yields one result or one error.
 */
public interface EpgContract {
    interface EpgRepository {
        Single getEpg();
        Single getProgramDetail(String id);
        Single getEpgRange(int uid, int from, int to);
        Single getEpgFor(ChannelItem channel);
    }

    interface DefaultEpgProvider {
        Single getDefaultEpg();
        Single getProgramDetail(String iptv_edemId);
        Single getEpgRange(int filter, int from, int to);
    }

    interface CustomEpgProvider {
        Single getCustomEpg(String url);
    }

    /**
     * loadEpg and loadEpgRange answer asynchronously. clearEpg, initialize and release return
     * nothing to wait on.
     */
    interface EpgInteractor {
        void initialize();
        void release();
        Single loadEpg(ChannelItem channel);
        Single loadEpgRange(ChannelItem channel, int daysBefore, int daysAfter);
        void clearEpg();
    }
}
