/*
 * Contracts for the programme guide. A repository and two providers fetch guide data as one-shot
 * Singles: a default source addressed by channel or programme id, and a custom source read from a
 * URL. An interactor offers per-channel schedules, including a window of days around the present.
 */
package com.lorranix.ngtv.contracts;

import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.models.epg.response.EpgResponse;
import com.lorranix.ngtv.data.models.epg.response.ProgramDetailResponse;
import com.lorranix.ngtv.data.models.epg.response.ProgramResponse;

import io.reactivex.Single;

public interface EpgContract {
    interface EpgRepository {
        Single<EpgResponse> getEpg();
        Single<ProgramDetailResponse> getProgramDetail(String id);
        /**
         * from and to are plain ints, so the unit of the range is set by the implementation.
         */
        Single<ProgramResponse> getEpgRange(int channelId, int from, int to);
        Single<ProgramResponse> getEpgFor(ChannelItem channel);
    }

    /**
     * Mirrors EpgRepository except that it has no per-channel getEpgFor.
     */
    interface DefaultEpgProvider {
        Single<EpgResponse> getDefaultEpg();
        Single<ProgramDetailResponse> getProgramDetail(String iptv_edemId);
        Single<ProgramResponse> getEpgRange(int channelId, int from, int to);
    }

    interface CustomEpgProvider {
        Single<EpgResponse> getCustomEpg(String url);
    }

    /**
     * getFullEpgForChannel and getPrograms answer asynchronously. updateEpg, initialize and release return
     * nothing to wait on.
     */
    interface EpgInteractor {
        void initialize();
        void release();
        Single<ProgramResponse> getFullEpgForChannel(ChannelItem channel);
        Single<ProgramResponse> getPrograms(ChannelItem channel, int daysBefore, int daysAfter);
        void updateEpg();
    }
}
