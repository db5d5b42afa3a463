/*
 * Keeps a fixed set of five recommendation cards on the Android TV home screen in step with a
 * local table of RecommendChannel rows. putChannelsToRecommend reads the stored rows, clears the
 * table, removes the preview programs of a home-screen channel looked up by name, and then inserts
 * fresh preview programs into the channel id it is given, saving each one as a row. Provider calls
 * run on the calling thread. Table reads and writes go through the DAO on the io scheduler, and
 * their results arrive on the main thread. The two callback classes pass a loaded row list to the
 * delete or title-update routine.
 */
package com.lorranix.ngtv.initializereciever

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.RecommendChannel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecommendChannelHelper(
    val context: Context,
    private val appDatabase: AppDatabase,
    val channelWorker: ChannelWorker,
) {
    /**
     * For every stored row whose channelId equals channelId, deletes that row's preview program by
     * programmId and schedules a table delete for the channelId. Two matching rows therefore cause
     * two provider deletes and two identical table deletes. A matching row with a null programmId
     * throws at the !! before anything is removed for it.
     */
    private fun deleteProgramsForChannel(
        listChannels: List<RecommendChannel>,
        channelId: Int,
        homescreenChannelSecondId: Long,
    ) {
        val size = listChannels.size
        for (i in 0 until size) {
            if ((listChannels[i].channelId != null)
                && (listChannels[i].channelId == channelId)
            ) {
                context.contentResolver.delete(
                    TvContractCompat.buildPreviewProgramUri(
                        listChannels[i].programmId!!
                    ), null, null
                )
                deleteChannelFromDatabase(channelId)
            }
        }
    }

    /**
     * Rewrites each preview program whose stored title contains updateChannelName, matching
     * case-sensitively: with the name "News", a row titled "World News" matches and one titled
     * "Sports" does not. Each update moves the program to homescreenChannelSecondId as a clip and
     * copies the stored title into its description. The matched rows are then inserted into the
     * table again unchanged, and an empty list is passed when nothing matched.
     */
    private fun updatePreviewTitles(
        listChannels: List<RecommendChannel>,
        updateChannelName: String,
        homescreenChannelSecondId: Long,
    ) {
        val list: MutableList<RecommendChannel> = ArrayList()
        val size = listChannels.size
        var i = 0
        while (i < size) {
            if (listChannels[i].title?.contains(updateChannelName) == true) {
                val builder: PreviewProgram.Builder = PreviewProgram.Builder()
                val recommendChannel = listChannels[i]
                builder.setChannelId(homescreenChannelSecondId)
                    .setType(TvContractCompat.PreviewPrograms.TYPE_CLIP)
                    .setDescription(listChannels[i].title)
                    .build()
                context.contentResolver.update(
                    TvContractCompat.buildPreviewProgramUri(
                        listChannels[i].programmId!!
                    ), builder.build().toContentValues(), null, null
                )
                list.add(recommendChannel)
                i++
                continue
            }
            i++
        }
        insertChannels(list)
    }

    /**
     * Inserts one preview program for channelItem into homescreenChannelId and returns the row
     * that describes it. The card's intent is the app's launch intent with the item's channelId
     * under the "recommended" extra. If the package has no launch intent, the program gets no
     * intent. When the provider returns no uri, the RecommendChannel is returned as constructed,
     * and the caller still saves it.
     */
    private fun createPreviewChannel(
        channelItem: RecommendChannelItem,
        homescreenChannelId: Long,
    ): RecommendChannel {
        val builder: PreviewProgram.Builder = PreviewProgram.Builder()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)

        val channelId = channelItem.channelId
        val title = channelItem.title
        val description = channelItem.description
        val posterId = channelItem.posterId
        val resources = context.resources

        // android.resource:// URI pointing at the poster drawable
        val build = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(posterId))
            .appendPath(resources.getResourceTypeName(posterId))
            .appendPath(resources.getResourceEntryName(posterId))
            .build()
        intent?.putExtra("recommended", channelId)

        builder.setChannelId(homescreenChannelId)
            .setType(TvContractCompat.PreviewPrograms.TYPE_CHANNEL)
            .setTitle(title)
            .setPosterArtAspectRatio(TvContractCompat.PreviewPrograms.ASPECT_RATIO_16_9)
            .setDescription(description)
            .setIntent(intent)
            .setPosterArtUri(build)
        val uri = context.contentResolver.insert(
            TvContractCompat.PreviewPrograms.CONTENT_URI,
            builder.build().toContentValues()
        )
        val recommendChannel = RecommendChannel()
        if (uri != null) {
            // The stored program id is the last path segment of the returned uri.
            recommendChannel.setInfo(
                channelId,
                homescreenChannelId,
                title,
                description,
                build.toString(),
                ContentUris.parseId(uri),
                uri.toString()
            )
        }
        return recommendChannel
    }

    /**
     * Starts the table delete on the io scheduler and returns at once, so the caller continues
     * before the row is gone. The subscription is not kept.
     */
    private fun deleteChannelFromDatabase(channelId: Int) {
        Completable.fromAction {
            runDeleteChannel(channelId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Builds the five recommendation items in a fixed order, each pairing a channel id with a
     * title string, a description string and a poster drawable. The strings are read from
     * resources on every call.
     */
    private fun createChannelItems(): MutableList<RecommendChannelItem> {
        val list: MutableList<RecommendChannelItem> = ArrayList()
        val title = context.resources.getString(R.string.P)
        val description = context.resources.getString(R.string.J)
        list.add(RecommendChannelItem(4706, title, description, R.drawable.l0))
        val secondTitle: String = context.resources.getString(R.string.Q)
        val secondDescription: String = context.resources.getString(R.string.K)
        list.add(
            RecommendChannelItem(
                4709,
                secondTitle,
                secondDescription,
                R.drawable.m0
            )
        )
        val thirdTitle: String = context.resources.getString(R.string.R)
        val thirdDescription: String = context.resources.getString(R.string.L)
        list.add(RecommendChannelItem(244, thirdTitle, thirdDescription, R.drawable.n0))
        val fourthTitle: String = context.resources.getString(R.string.S)
        val fourthDescription: String = context.resources.getString(R.string.M)
        list.add(RecommendChannelItem(206, fourthTitle, fourthDescription, R.drawable.o0))
        list.add(
            RecommendChannelItem(
                307,
                context.resources.getString(R.string.T),
                context.resources.getString(R.string.N),
                R.drawable.p0
            )
        )
        return list
    }

    /**
     * Loads every stored row once. The query runs only when subscribed, and its result is emitted
     * on the main thread.
     */
    private fun observeChannels(): Single<List<RecommendChannel>> {
        return appDatabase.recommendChannelDao.getChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun runDeleteChannel(channelId: Int) {
        appDatabase.recommendChannelDao.deleteChannel(channelId)
    }

    private fun insertChannels(listAdd: List<RecommendChannel>) {
        Completable.fromAction {
            insertChannelsToDatabase(listAdd)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun insertChannelsToDatabase(listAdd: List<RecommendChannel>) {
        appDatabase.recommendChannelDao.insertChannels(listAdd)
    }

    /**
     * Creates preview programs only for items whose channelId is absent from existIds, then saves
     * the new rows in one table insert, which is skipped when nothing was created. With existIds
     * [244], the other four items get cards; with an empty list, as putChannelsToRecommend passes,
     * all five do.
     */
    private fun insertMissingItems(
        existIds: MutableList<Int>,
        channelItemList: List<ChannelItem>,
        listRec: MutableList<RecommendChannelItem>,
        homescreenChannelId: Long,
    ) {
        val list: MutableList<RecommendChannel> = ArrayList()
        val size = listRec.size
        for (i in 0 until size) {
            if (!existIds.contains(listRec[i].channelId)) {
                list.add(createPreviewChannel(listRec[i], homescreenChannelId))
            }
        }
        if (list.size != 0) {
            insertChannels(list)
        }
    }

    /**
     * existIds is read before clearChannels empties the table and emptied after the wipe, so every
     * recommendation is recreated.
     */
    fun putChannelsToRecommend(channelItemList: List<ChannelItem>, homescreenChannelSecondId: Long) {
        val listRec = createChannelItems()
        observeChannels()
            .doOnSuccess { channelList: List<RecommendChannel> ->
                val existIds = mutableListOf<Int>()
                val size = channelList.size
                for (i in 0 until size) {
                    channelList[i].channelId?.let {
                        existIds.add(it)
                    }
                }
                // Old programs are deleted from the channel found by this display-name string,
                // while new programs go into homescreenChannelSecondId, so the two ids may name
                // different channels.
                val homescreenChannelId = channelWorker.findChannelIdByName(context.resources.getString(R.string.e))
                // Provider cleanup and inserts run only after the table clear completes. If
                // clearing fails, doOnComplete never runs and no cards are recreated.
                clearChannels()
                    .doOnComplete {
                        channelWorker.deletePreviewProgramsForChannel(homescreenChannelId)
                        existIds.clear()
                        insertMissingItems(
                            existIds,
                            channelItemList,
                            listRec,
                            homescreenChannelSecondId
                        )
                    }
                    .subscribe()
            }
            .subscribe()
    }

    /**
     * Function object that passes a loaded row list to deleteProgramsForChannel with the channelId
     * it holds. A null list does nothing.
     */
    private class DeleteChannelCallback(
        val helper: RecommendChannelHelper,
        val channelId: Int,
        val homescreenChannelSecondId: Long,
    ) : (List<RecommendChannel>?) -> Unit {
        override fun invoke(channels: List<RecommendChannel>?) {
            if (channels != null) {
                helper.deleteProgramsForChannel(
                    channels,
                    channelId,
                    homescreenChannelSecondId,
                )
            }
        }
    }

    /**
     * Function object that passes a loaded row list to updatePreviewTitles with the name it holds.
     * A null list does nothing.
     */
    private class UpdateChannelCallback(
        val helper: RecommendChannelHelper,
        val updateChannelName: String,
        val homescreenChannelSecondId: Long,
    ) : (List<RecommendChannel>?) -> Unit {
        override fun invoke(channels: List<RecommendChannel>?) {
            if (channels != null) {
                helper.updatePreviewTitles(
                    channels,
                    updateChannelName,
                    homescreenChannelSecondId,
                )
            }
        }
    }

    /**
     * Returns the clear without running it. Rows are removed only once the caller subscribes, and
     * completion is delivered on the main thread.
     */
    fun clearChannels(): Completable {
        return appDatabase.recommendChannelDao.clearChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
