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

class InfoPaidContentViewVerticalList @JvmOverloads constructor(
    context: Context
) : InfoPaidContentViewNew(context) {

    /**
     * Inflates the layout into this view on first access and sets up the tariffs list once, at
     * that moment.
     */
    private val viewBindingLazy = lazy {
        ViewInfoPaidContentVerticalListBinding.inflate(LayoutInflater.from(context), this, true)
            .apply { setupTariffsRecycler(viewInfoPaidContentTariffsRw) }
    }
    private val viewBinding by viewBindingLazy
    /**
     * Each getter reads through viewBindingLazy, so the layout is inflated on first use of any
     * view here, not when this property is created.
     */
    override val binding: InfoPaidContentBinding = object : InfoPaidContentBinding {
        override val root: View
            get() = viewBindingLazy.value.root
        override val messageView: TextView
            get() = viewBindingLazy.value.viewInfoPaidContentMsg1
        override val progressBar: View
            get() = viewBindingLazy.value.viewInfoPaidContentPb
        override val contentGroup: View
            get() = viewBindingLazy.value.viewInfoPaidGroupContent
        override val imageView: ImageView
            get() = viewBindingLazy.value.imageView7
        override val tariffsRecyclerView: RecyclerView
            get() = viewBindingLazy.value.viewInfoPaidContentTariffsRw
    }


    override fun close() {
        super.close()
        // After the base close, the content group is also hidden so it stays gone until
        // showContent runs again.
        viewBinding.viewInfoPaidGroupContent.isGone = true
    }

    override fun showTariffs(
        pair: Pair<List<Any>, List<Any>>,
        channelName: String,
        id: Int
    ) {
        adapter.submitListAndItemLayout(pair.first, pair.second, context)
        binding.messageView?.setText(com.lorranix.omegatv.auth.ui.R.string.Z0)
        viewBinding.viewInfoPaidContentMsg1.setTextOrHide(resources.getString(R.string.y1))
        viewBinding.viewInfoPaidContentMsg2.setTextOrHide(resources.getString(R.string.z1))
        showContent()

        // In landscape only, focus is requested on a later pass through the message loop, after
        // the newly submitted items are posted.
        if (!isPortrait) {
            binding.tariffsRecyclerView.post {
                requestFocus()
            }
        }
    }

    override fun setupTariffsRecycler(rw: RecyclerView) {
        val llm = LinearLayoutManagerCenterFocus(context, RecyclerView.VERTICAL, false, false)
        // An existing layout manager is kept, so a repeated call does not replace it; the adapter
        // is always reassigned.
        if (rw.layoutManager == null) rw.layoutManager = llm
        rw.adapter = adapter
    }
}
