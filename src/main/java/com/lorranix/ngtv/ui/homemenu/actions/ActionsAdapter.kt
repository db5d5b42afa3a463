/*
 * Binds a list of action offers to RecyclerView rows, loading each row's artwork with Glide and
 * filling the name, description, badge and price views. The orientation passed to the constructor
 * decides which image path is loaded. Image load results and row clicks go to the ActionListener,
 * which lets the host hide its progress indicator and open the chosen action. Purchased items are
 * restyled as purchased and get no click or focus handlers bound.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemActionBinding
import com.lorranix.omegatvb2c.domain.model.ActionModel

class ActionsAdapter(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val list: List<ActionModel>,
    orientation: Int,
    private val cmsUrl: String,
    actionListener: ActionListener
) : RecyclerView.Adapter<ActionsAdapter.ActionsViewHolder>() {

    /**
     * Public so the click helpers can reach the listener through the adapter argument they
     * receive.
     */
    val actionListener: ActionListener
    private val orientation: Int

    init {
        this.actionListener = actionListener
        this.orientation = orientation
    }

    /**
     * One row per action; the adapter only reads the list and never changes it.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the inflated row binding so that bind calls can reach the row's views directly.
     */
    class ActionsViewHolder(itemActionBinding: ItemActionBinding) :
        RecyclerView.ViewHolder(itemActionBinding.root) {

        val binding: ItemActionBinding

        init {
            binding = itemActionBinding
        }
    }

    /**
     * Copies row focus onto the title's selected state, which drives any selected-state styling of
     * that view.
     */
    private fun setFocusHighlight(holder: ActionsViewHolder, view: View, hasFocus: Boolean) {
        holder.binding.titleText?.isSelected = hasFocus
    }

    /**
     * Both click paths, the row and its title, end in the same onActionSelected callback.
     */
    private fun onSecondaryClick(adapter: ActionsAdapter, item: ActionModel, view: View) {
        adapter.actionListener.onActionSelected(item)
    }

    private fun onPrimaryClick(adapter: ActionsAdapter, item: ActionModel, view: View) {
        adapter.actionListener.onActionSelected(item)
    }

    override fun onBindViewHolder(holder: ActionsViewHolder, position: Int) {
        val item = list[position]
        // Portrait shows the phone artwork, any other orientation the TV artwork
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The image URL is the host string resource followed by the item's relative phone
            // image path.
            Glide.with(context)
                .load(context.getString(R.string.actions_image_host) + item.imageUrlPhone)
                .placeholder(R.color.action_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on and show the error drawable; the
                        // listener only notifies the host.
                        actionListener.onImageLoadFailed()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves it to Glide to display the image; the host is
                        // only told that a load finished.
                        actionListener.onImageLoaded()
                        return false
                    }

                })
                .error(R.color.action_placeholder)
                .into(holder.binding.iconImage)
            // In portrait the title starts out selected whatever the focus; a later focus change
            // on the row can reset it through setFocusHighlight.
            holder.binding.titleText.isSelected = true
        } else {
            // The same request as the portrait branch, but with the TV image path.
            Glide.with(context)
                .load(context.getString(R.string.actions_image_host) + item.imageUrlTv)
                .placeholder(R.color.action_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        actionListener.onImageLoadFailed()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        actionListener.onImageLoaded()
                        return false
                    }

                })
                .error(R.color.action_placeholder)
                .into(holder.binding.iconImage)
        }

        // Mapping as bound: priceText shows the name, crossedOutPrice the old price and
        // oldPriceText the new price with the currency label, so priceNew 199 gives "199 "
        // followed by the currency string.
        holder.binding.priceText?.text = item.name
        // Both branches set visibility because holders are recycled; without the GONE branch, the
        // badge of an earlier item would stay visible.
        if (item.gift != null) {
            holder.binding.badgeText?.text = item.gift
            holder.binding.badgeText?.visibility = View.VISIBLE
        } else {
            holder.binding.badgeText?.visibility = View.GONE
        }

        // The description is parsed as HTML, so markup in it renders as styled text.
        holder.binding.subtitleText?.text = Html.fromHtml(item.desc)
        holder.binding.crossedOutPrice?.setPrice(item.priceOld)
        holder.binding.oldPriceText?.text =
            item.priceNew.toString() + " " + resourceProvider.getString(com.lorranix.omegatv.auth.ui.R.string.currency)
        // Purchased items are only restyled; focus and click listeners are set only in the other
        // branch.
        if (item.purchased) {
            holder.binding.titleText?.background =
                resourceProvider.getDrawable(com.lorranix.omegatv.auth.ui.R.drawable.purchased_button_background)
            holder.binding.titleText?.text =
                resourceProvider.getString(R.string.purchased)
            holder.binding.titleText?.setTextColor(resourceProvider.getColor(com.lorranix.common.ui.R.color.colorPrimary))
        } else {

            holder.binding.titleText?.setTextColor(resourceProvider.getColor(com.lorranix.ngdialogs.R.color.button_text))

            holder.binding.contentLayout?.setOnFocusChangeListener { view, hasFocus ->
                setFocusHighlight(holder, view, hasFocus)
            }

            holder.binding.contentLayout.setOnClickListener { view ->
                onPrimaryClick(this, item, view)
            }

            holder.binding.titleText?.setOnClickListener { view ->
                onSecondaryClick(this, item, view)
            }
        }

    }

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsViewHolder {
        return ActionsViewHolder(
            ItemActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
