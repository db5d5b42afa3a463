/*
 * Feeds AudioChangeManager the audio formats a track selector reports and records what its
 * callback receives. A format change with tracks uk, en and en yields two items with uk current. A
 * language change then reports a uk item as firstUnavailable. After audio is disabled, one item
 * remains, and exactly two labels have been sent: "UKR" with multiple tracks, then "--" without.
 */
package com.lorranix.ngtv.exoplayer.multi_language

import android.app.Application
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Audio track choice: the languages the selector reports become the items and label shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioChangeManagerTest {
    /**
     * Builds an AAC audio Format that carries only a language, so tracks differ from one another
     * by language alone.
     */
    private fun audio(language: String) =
        Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage(language).build()

    @Test
    fun twoLanguagesOfferAChoiceLabelledByTheCurrentOne() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val manager = AudioChangeManager(CustomTrackNameProvider(resources))
        val labels = mutableListOf<Pair<String, Boolean>>()
        var playing: AudioTrackItem? = null
        manager.setCallback(object : AudioChangeManager.Callback {
            override fun onAudioItemsReady(items: List<AudioTrackItem>, firstUnavailable: AudioTrackItem?) {
                playing = firstUnavailable
            }
            override fun onAudioLabelChanged(audioCode: String, hasMultipleTracks: Boolean) {
                labels += audioCode to hasMultipleTracks
            }
            override fun onAudioFormatChanged(newFormat: Format, currentFormat: Format) {}
        })
        val uk = audio("uk")
        val en = audio("en")

        // The two "en" formats are separate instances with the same language; the expected item
        // count of two shows they end up as one item.
        manager.onAudioFormatChanged(uk, arrayListOf(uk, en, audio("en")))
        // Read after the format change and before the language and disable calls; the last
        // assertion reads the property again after them.
        val items = manager.audioTrackItems
        manager.onAudioLanguagesChanged(listOf(uk, en), uk)
        manager.onAudioDisabled()

        // Exactly two label callbacks are expected across the three calls, in this order, each
        // with its multiple-tracks flag.
        assertEquals(listOf("UKR" to true, "--" to false), labels)
        assertEquals(2, items.size)
        assertTrue(items.single { it.track.language == "uk" }.isCurrent)
        assertFalse(items.single { it.track.language == "en" }.isCurrent)
        assertEquals("uk", playing!!.track.language)
        assertEquals(1, manager.audioTrackItems.size)
    }
}
