/*
 * FrameLayout with no behaviour; its companion object holds two private style resource references,
 * primary and secondary.
 */
package com.lorranix.ngtv.mediateka.ui.views.dialogs

import android.widget.FrameLayout

import com.lorranix.ngtv.R

class InfoTimeshiftUnavailableView protected constructor() : FrameLayout(null) {

    companion object {
        private val primaryStyle = R.style.InfoTimeshiftPrimary
        private val secondaryStyle = R.style.InfoTimeshiftSecondary
    }
}
