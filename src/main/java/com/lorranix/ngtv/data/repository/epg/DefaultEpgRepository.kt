/*
 * Fetches EPG data over HTTP for the default source: the full guide, a per-channel range and a
 * single program detail. Each method wraps a blocking Retrofit execute() call in
 * Single.fromCallable, so no request is sent until subscription, and it runs on whatever scheduler
 * the subscriber chooses. URLs come from the source manager and the language from the device
 * locale. For the full guide, the EPG_MODE response header is turned into an EpgMode and returned
 * alongside the body.
 */
package com.lorranix.ngtv.data.repository.epg

import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.models.epg.response.EpgResponse
import com.lorranix.ngtv.data.models.epg.response.ProgramDetailResponse
import com.lorranix.ngtv.data.models.epg.response.ProgramResponse
import com.lorranix.ngtv.data.network.DefaultEpgClient
import com.lorranix.ngtv.domain.epg.EpgMode
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response
import java.util.Locale

class DefaultEpgRepository(
    private val defaultEpgClient: DefaultEpgClient,
    private val sourceManager: SourceContract.SourceManager,
    private val sourcesConfig: SourcesConfig
) : EpgContract.DefaultEpgProvider {

    companion object {
        private val defaultMode: EpgMode = EpgMode.CURRENT
    }

    override fun getDefaultEpg(): Single<EpgResponse> {
        return Single.fromCallable {
            val url = sourceManager.sourceUrl
            val lang = Locale.getDefault().language
            // The hide-missing flag sent to the server is 1 while the default source is enabled in
            // the config, and 0 otherwise.
            val hideMissing = if (sourcesConfig.isDefaultSourceEnabled()) 1 else 0

            val response = defaultEpgClient.createApi().getEpg(url, lang, hideMissing, -1, 1).execute()
            // A refused EPG (403: the playlist token is no longer valid) fails as an HttpException,
            // which DownloadEpgResolution maps to HttpForbiddenException.
            if (!response.isSuccessful) throw HttpException(response)

            // todo check response and handle errors
            val mode = parseEpgMode(response)
            val epg = response.body()
            return@fromCallable EpgResponse(mode, epg)
        }
    }

    override fun getEpgRange(channelID: Int, from: Int, to: Int): Single<ProgramResponse> {
        return Single.fromCallable {
            val api = defaultEpgClient.createApi()
            val url = sourceManager.getChannelSource(channelID)
            val lang = Locale.getDefault().language
            val response = api.getEpgForSpecifiedNumberOfDays(url, lang, from, to).execute()

            // A null body makes the callable return null, which RxJava 2's fromCallable signals as
            // an error rather than a success.
            response.body()?.let { ProgramResponse(ArrayList(it)) }
        }
    }

    override fun getProgramDetail(path: String): Single<ProgramDetailResponse> {
        return Single.fromCallable {
            val detail = defaultEpgClient.createApi().getProgramDetail(path).execute().body()
            detail?.let { ProgramDetailResponse(it) }
        }
    }

    /**
     * Falls back to CURRENT when the EPG_MODE header is absent or not an integer. For example, a
     * value of "abc" yields CURRENT, while "2" is passed on to EpgMode.fromId(2).
     */
    private fun parseEpgMode(response: Response<*>): EpgMode {
        val header: String? = response.headers().get("EPG_MODE")

        var mode: EpgMode = defaultMode
        header?.let {
            try {
                val epgModeId = Integer.parseInt(header)
                mode = EpgMode.fromId(epgModeId)
            } catch (nfex: NumberFormatException) {
            }
        }
        return mode
    }
}
