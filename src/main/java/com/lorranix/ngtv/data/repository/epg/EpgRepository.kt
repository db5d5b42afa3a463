/*
 * Chooses which EPG provider serves a request based on the current source type, and routes
 * full-guide failures through one shared DownloadEpgResolution. Default sources, or a null type,
 * go to the default provider with strategy 0. Custom, operator and firmware sources go to the
 * custom provider by source title with strategy 1. Per-channel ranges and program details always
 * use the default provider.
 */
package com.lorranix.ngtv.data.repository.epg

import com.lorranix.core.SourceType
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.response.EpgResponse
import com.lorranix.ngtv.data.models.epg.response.ProgramDetailResponse
import com.lorranix.ngtv.data.models.epg.response.ProgramResponse
import com.lorranix.ngtv.domain.epg.DownloadEpgResolution
import com.lorranix.ngtv.domain.epg.exception.EmptySourceEpgException
import io.reactivex.Single

class EpgRepository(
    private val sourceManager: SourceContract.SourceManager,
    private val defaultEpgProvider: EpgContract.DefaultEpgProvider,
    private val customEpgProvider: EpgContract.CustomEpgProvider
) : EpgContract.EpgRepository {

    companion object {
        private val tag = EpgRepository::class.java.simpleName
        private const val pastDays = -7
        private const val forwardDays = 7

        private fun emptySourceError(): Throwable {
            return EmptySourceEpgException()
        }
    }

    /**
     * Shared across calls. Each getEpg or getEpgRange call sets its strategy before building the
     * request, so the strategy in force is whichever call set it last.
     */
    private val downloadResolution = DownloadEpgResolution<EpgResponse>()

    override fun getEpg(): Single<EpgResponse> {
        val sType = sourceManager.sourceType
        // Without an available source, the request fails with EmptySourceEpgException and no
        // provider is contacted.
        if (!sourceManager.isSourceAvailable) return Single.error { emptySourceError() }

        return when (sType) {
            SourceType.DEFAULT, null -> {
                downloadResolution.setStrategy(0)
                defaultEpgProvider.getDefaultEpg()
                    .doOnSuccess {
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        downloadResolution.resolveError(throwable)
                    }
            }
            SourceType.CUSTOM, SourceType.OPERATOR,
            SourceType.FIRMWARE -> {
                downloadResolution.setStrategy(1)
                customEpgProvider.getCustomEpg(sourceManager.getSourceTitle(sType))
                    .onErrorResumeNext { throwable: Throwable ->
                        downloadResolution.resolveError(throwable)
                    }
            }
        }
    }

    override fun getEpgFor(channel: ChannelItem): Single<ProgramResponse> {
        // The channel's storage and forward day counts become from and to. A null id throws
        // immediately instead of producing an error Single.
        return getEpgRange(
            channel.id!!, 
            channel.storageTimeDay, 
            channel.forwardTimeDay)
    }

    override fun getEpgRange(channelID: Int, from: Int, to: Int): Single<ProgramResponse> {
        downloadResolution.setStrategy(0)
        // Unlike in getEpg, errors here are passed on as they are, not through resolveError.
        return defaultEpgProvider.getEpgRange(channelID, from, to)
            .doOnSuccess {
            }
    }

    override fun getProgramDetail(path: String?): Single<ProgramDetailResponse> {
        // A null or empty path is rejected with EmptySourceEpgException before any request is
        // made.
        if (path != null && path!!.length > 0) {
            return defaultEpgProvider.getProgramDetail(path)
        }

        return Single.error(EmptySourceEpgException())
    }
}
