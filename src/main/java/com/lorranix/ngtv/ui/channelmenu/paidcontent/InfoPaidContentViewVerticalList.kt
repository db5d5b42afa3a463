/*
 * Shows paid-content tariffs in a vertical list, supplying its own lazily inflated layout to the
 * parent view through the binding object. Whichever binding getter runs first inflates the layout
 * into this view, and that inflation also puts the layout manager and adapter on the list.
 * setTariffsToView loads tariffs into the adapter, sets the heading texts and reveals the content.
 * In landscape it then posts a focus request.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ViewInfoPaidContentVerticalListBinding
import com.lorranix.ngtv.utils.isPortrait
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.LinearLayoutManagerCenterFocus
import com.lorranix.omegatvb2c.domain.model.Tariff

class InfoPaidContentViewVerticalList @JvmOverloads constructor(
    context: Context
) : InfoPaidContentViewNew(context) {

    /**
     * Every binding getter reads this lazy value, so the layout is inflated only once and the list
     * gets its adapter before any getter returns.
     */
    private val viewBindingLazy = lazy {
        ViewInfoPaidContentVerticalListBinding.inflate(LayoutInflater.from(context), this, true)
            .apply { setupTariffsRecycler(episodesList) }
    }
    private val viewBinding by viewBindingLazy
    override val binding: InfoPaidContentBinding = object : InfoPaidContentBinding {
        override fun getRoot(): View =
            viewBindingLazy.value.root
        override fun getMessageView(): TextView =
            viewBindingLazy.value.titleText
        override fun getProgressBar(): View =
            viewBindingLazy.value.progressBar
        override fun getContentGroup(): View =
            viewBindingLazy.value.contentGroup
        override fun getImageView(): ImageView =
            viewBindingLazy.value.posterImage
        override fun getTariffsRecyclerView(): RecyclerView =
            viewBindingLazy.value.episodesList
    }


    override fun close() {
        super.close()
        viewBinding.contentGroup.isGone = true
    }

    override fun setTariffsToView(
        pair: Pair<*, *>,
        channelName: String,
        id: Int
    ) {
        // The pair must hold a list of tariffs first and a list of integers second. The casts
        // check only that each value is a List, not the element types.
        adapter.submitListAndItemLayout(pair.first as List<Tariff>, pair.second as List<Int>, context)
        binding.getMessageView()?.setText(com.lorranix.omegatv.auth.ui.R.string.Z0)
        viewBinding.titleText.setTextOrHide(resources.getString(R.string.y1))
        viewBinding.subtitleText.setTextOrHide(resources.getString(R.string.z1))
        showContent()

        // Focus is requested only in landscape. Posting it to the list's message queue runs it
        // after the work already queued, such as the layout of the new items.
        if (!isPortrait) {
            binding.getTariffsRecyclerView().post {
                requestFocus()
            }
        }
    }

    override fun setupTariffsRecycler(rw: RecyclerView) {
        val llm = LinearLayoutManagerCenterFocus(context, RecyclerView.VERTICAL, false, false)
        // A layout manager that is already set is kept. The centred-focus manager is used only
        // when the list has none.
        if (rw.layoutManager == null) rw.layoutManager = llm
        rw.adapter = adapter
    }
}
