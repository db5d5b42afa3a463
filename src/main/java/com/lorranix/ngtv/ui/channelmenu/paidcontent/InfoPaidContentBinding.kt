/*
 * Lists the views a paid-content panel reads: root, message text, progress indicator, content
 * group, image and tariff list. Only the root and the tariff list are declared non-null.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

interface InfoPaidContentBinding {
    fun getRoot(): View
    fun getMessageView(): TextView?
    fun getProgressBar(): View?
    fun getContentGroup(): View?
    fun getImageView(): ImageView?
    fun getTariffsRecyclerView(): RecyclerView
}
