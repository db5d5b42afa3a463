/*
 * Binds a fixed list of tariffs into cards that show the name, monthly price, period text and
 * optional footer, and gives the cards for which isMaximum() holds their own background, icon and
 * spacer. The owner learns of a pick through SetTariffCallback, either from the action button,
 * which is shown only when connectable is true, or from a click on a focused card. When appStorage
 * is non-null, the row whose id matches gsonUtils.getSelectedTariff() gets the current-tariff
 * label on its button and ignores card clicks. Each holder keeps the layout's original button text
 * so that other rows can restore it.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.setTextOrGone
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthTarifBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.additionalInfo
import com.lorranix.omegatvb2c.domain.model.isMaximum
import com.lorranix.omegatvb2c.domain.model.tariffDesc

class AuthTariffAdapter(
    private val context: Context,
    private val tariffList: List<Tariff>,
    private val connectable: Boolean,
    private val setTariffCallback: SetTariffCallback? = null,
    private val appStorage: AppStorage? = null,
    private val gsonUtils: GsonUtils? = null,
) : RecyclerView.Adapter<AuthTariffAdapter.AuthTariffHolder>() {
    override fun getItemCount() = tariffList.size

    override fun onBindViewHolder(holder: AuthTariffHolder, @SuppressLint("RecyclerView") position: Int) {
        // Set once this item turns out to be the currently selected tariff; card clicks are then ignored
        var isSet = false
        holder.binding.nameText.text = tariffList[position].name
        // The price line is pricePerMonth, a space, then the localized per-month suffix, so a
        // value of 300 yields "300" followed by that suffix.
        holder.binding.descriptionText.text = "${tariffList[position].pricePerMonth} ${context.getString(R.string.currency_per_month)}"
        // The button's visibility depends only on connectable, so every row shows it or every row
        // hides it.
        holder.binding.actionButton.isVisible = connectable
        if (holder.binding.actionButton.isVisible) {
            holder.binding.actionButton.setOnClickListener { onSetTariffClick(position, it) }
        }
        holder.binding.periodText.text = tariffList[position].tariffDesc(context)
        holder.binding.footerText.setTextOrGone(tariffList[position].additionalInfo(context))
        holder.binding.iconImage.isVisible = tariffList[position].isMaximum()
        holder.binding.spacer.isVisible = tariffList[position].isMaximum()
        // Both branches set a background because holders are recycled, and a maximum card's
        // drawable would otherwise stay on an ordinary tariff.
        if (tariffList[position].isMaximum()) {
            holder.binding.root.setBackgroundResource(R.drawable.bg_tariff_maximum)
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.bg_tariff)
        }
        // The lambda reads isSet when the click happens, after the selection check below has run,
        // so the current tariff's card never fires the callback; unfocused cards are ignored too.
        holder.binding.root.setOnClickListener {
            if (it.isFocused && !isSet){
                setTariffCallback?.onTariffSelected(tariffList[position])
            }
        }
        // The button shows the current-tariff label for the matching tariff and its layout text otherwise.
        if (appStorage != null) {
            // A null gsonUtils or a missing selection makes this null, so the row falls through to
            // the default text.
            val selectedTariffId = gsonUtils?.getSelectedTariff()?.id
            val currentTariffId = tariffList[position].id
            if (selectedTariffId == currentTariffId) {
                isSet = true
                holder.binding.actionButton.text = context.getString(R.string.current_tariff)
            } else {
                // A recycled holder may still show the current-tariff label from an earlier row,
                // so the text is reset here.
                holder.binding.actionButton.text = holder.defaultActionText
            }
        }
    }

    /**
     * This reaches the same callback as the card click, but it checks neither focus nor isSet.
     */
    private fun onSetTariffClick(position: Int, view: View) {
        setTariffCallback?.onTariffSelected(tariffList[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthTariffHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewAuthTarifBinding.inflate(inflater, parent, false)
        // The holder receives the adapter's context, not the parent's.
        return AuthTariffHolder(context, binding)
    }

    class AuthTariffHolder(
        context: Context,
        val binding: ViewAuthTarifBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is read at creation, before any bind changes the button, so it holds the text from
         * the layout.
         */
        val defaultActionText: CharSequence = binding.actionButton.text
    }
}
