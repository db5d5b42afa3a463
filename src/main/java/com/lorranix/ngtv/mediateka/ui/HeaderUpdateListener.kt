/*
 * Applies partial updates to the header of the view's grid drawer. A null argument leaves its
 * property unchanged, and nothing happens while the header is absent.
 */
package com.lorranix.ngtv.mediateka.ui

import android.view.View
import com.lorranix.ngtv.mediateka.ui.views.MediatekaView

internal class HeaderUpdateListener(private val mediatekaView: MediatekaView): (String?, Boolean?, Float?, Boolean?, Boolean?, ) -> Unit {
    /**
     * Lets this class be passed anywhere a five-argument header callback is expected, with the
     * same effect as updateHeader.
     */
    override fun invoke(title: String?, visible: Boolean?, alpha: Float?, sortEnable: Boolean?, filterEnable: Boolean?) = updateHeader(title, visible, alpha, sortEnable, filterEnable)

    fun updateHeader(title: String?, visible: Boolean?, alpha: Float?, sortEnable: Boolean?, filterEnable: Boolean?) {
        title?.let {
            mediatekaView.headerGridDrawer?.setTitle(it)
        }
        visible?.let {
            // GONE rather than INVISIBLE, so a hidden header also gives up its layout space.
            mediatekaView.headerGridDrawer?.visibility = if (it) View.VISIBLE else View.GONE
        }
        alpha?.let {
            mediatekaView.headerGridDrawer?.alpha = it
        }
        sortEnable?.let {
            mediatekaView.headerGridDrawer?.sortEnable = it
        }
        filterEnable?.let {
            mediatekaView.headerGridDrawer?.filterEnable = it
        }
    }
}
