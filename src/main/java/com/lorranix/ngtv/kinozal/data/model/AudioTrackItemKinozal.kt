/*
 * Wraps an AudioTrack as a player AudioTrackItem, labelled by display name, else original
 * language, else "--".
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem

class AudioTrackItemKinozal(val audioTrack: AudioTrack) :
    AudioTrackItem(
        AudioTrackItem.Label(audioTrack.displayName ?: (audioTrack.langOriginal ?: "--")),
        null,
        false,
        audioTrack.isActive == true
    ) {

    private fun identifySurroundSound(): Boolean {
        val displayName = audioTrack.displayName ?: return false
        // Needs at least one character before "5.1": "English 5.1" and "RU 5.1 AC3" match, but a
        // bare "5.1" does not.
        return Regex(".+5\\.1(.+)?").matches(displayName)
    }

    fun isSurroundSound5_1(): Boolean = identifySurroundSound()
}
