/*
 * Program consumer with an empty body that takes no action on the program.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.ngtv.data.models.epg.Program

internal object LoadNextProgramForFastChannelOnLoaded : (Program) -> Unit {
    override fun invoke(program: Program) {
    }
}
