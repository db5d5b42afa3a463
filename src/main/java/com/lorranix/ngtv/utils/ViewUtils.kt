/*
 * Screen checks read from the current resource configuration: a large or bigger layout for a view,
 * and portrait orientation for a view or a fragment.
 */
package com.lorranix.ngtv.utils

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.Fragment

val View.isLargeScreen: Boolean get() = resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)

val View.isPortrait: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

val Fragment.isPortrait: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
