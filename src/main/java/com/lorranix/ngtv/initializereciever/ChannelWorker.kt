package com.lorranix.ngtv.initializereciever

import android.content.Context
import android.content.res.Configuration
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.TvContractCompat
import com.lorranix.ngtv.R
import java.util.Locale

class ChannelWorker(private val context: Context) {

	fun findChannelIdByName(name: String): Long {
		// Returns -1 when no channel has exactly this display name.
		return getAllChannels().find { it.displayName == name }?.id ?: -1L
	}

	/**
	 * Builds a context for the requested locale so the string is read in that language whatever
	 * the device locale is.
	 */
	fun Context.getLocalizedString(requestedLocale: Locale, resourceId: Int): String {
		val conf = Configuration(resources.configuration)
		conf.setLocale(requestedLocale)
		val localizedContext = createConfigurationContext(conf)
		return localizedContext.getText(resourceId).toString()
	}

	fun findDefaultChannelId(): Long {
		val enChannelId = findChannelIdByName(context.applicationContext.getLocalizedString(Locale.forLanguageTag("en"), R.string.w1))
		val ukChannelId = findChannelIdByName(context.getLocalizedString(Locale.forLanguageTag("uk"), R.string.w1))
		// Prefers the English-named channel and falls back to the Ukrainian one, which may also be
		// -1.
		return if (enChannelId == -1L) ukChannelId else enChannelId
	}

	fun getAllChannels(): MutableList<Channel> {
		val channelList: MutableList<Channel> = ArrayList()
		// A null cursor leaves the list empty.
		context.contentResolver.query(
			TvContractCompat.Channels.CONTENT_URI, Channel.PROJECTION, null,
			null, null
		)?.use { cursor ->
			while (cursor.moveToNext()) {
				val channel: Channel = Channel.fromCursor(cursor)
				channelList.add(channel)
			}
		}
		return channelList
	}

	fun deletePreviewProgramsForChannel(channelId: Long) {
		val programs = mutableListOf<Long>()
		// Reads all preview programs with no selection and filters them by channel in code.
		val cursor = context.contentResolver.query(
			TvContractCompat.PreviewPrograms.CONTENT_URI,
			null, null, null, null
		)
		cursor?.let { c ->
			try {
				if (c.count > 0) {

					val channelIndex = c.getColumnIndexOrThrow("channel_id")
					val idIndex = c.getColumnIndexOrThrow("_id")
					c.moveToFirst()
					do {
						// Rows with a null channel_id or _id are skipped.
						val chId = if (c.isNull(channelIndex)) null else c.getLong(channelIndex)
						if (chId != null && chId == channelId) {
							val id = if (c.isNull(idIndex)) null else c.getLong(idIndex)
							if (id != null)
								programs += id
						}
					} while (c.moveToNext())
				}
			} catch (e: Throwable) {
				// Any scan error is only printed, and the ids gathered before it are still deleted
				// below.
				e.printStackTrace()
			} finally {
				c.close()
			}
		}

		// Deletions run only after the cursor is closed, one URI per collected id.
		programs.forEach { id ->
			context.contentResolver.delete(TvContractCompat.buildPreviewProgramUri(id), null, null)
		}
	}
}
