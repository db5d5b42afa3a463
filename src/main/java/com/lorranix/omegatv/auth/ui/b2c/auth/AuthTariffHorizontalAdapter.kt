/*
 * Binds tariffs into horizontal cards that can have a fixed width. On binding, the first card
 * requests focus. The tariff with id 1 rests on a highlighted drawable and the others on the
 * surface color. A focus listener switches each card between the focused drawable and that resting
 * background. A selection reaches SetTariffCallback from the badge, which is shown only when
 * connectable is true, or from a click on the card while it holds focus.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthTariffHorizontalBinding
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.additionalInfo
import com.lorranix.omegatvb2c.domain.model.tariffDesc

class AuthTariffHorizontalAdapter(
    private val context: Context,
    private val tariffList: List<Tariff>,
    private val connectable: Boolean,
    private val width: Int?,
    private val setTariffCallback: SetTariffCallback?
) : RecyclerView.Adapter<AuthTariffHorizontalAdapter.AuthTariffHorizontalHolder>() {
    override fun getItemCount() = tariffList.size

    override fun onBindViewHolder(holder: AuthTariffHorizontalHolder, @SuppressLint("RecyclerView") position: Int) {
        // A non-null width replaces the inflated layout params, giving every card that width, the
        // parent's full height and a 20 px right margin between cards.
        if (width != null) {
            val lp = ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.MATCH_PARENT)
            lp.setMargins(0, 0, 20, 0)
            holder.binding.root.layoutParams = lp
        }
        // Binding position 0 moves focus to the first card, so a focused card exists for the click
        // check; the card is bound before it is attached, so the request waits for the attach.
        if (position == 0)  {
            holder.binding.root.post { holder.binding.root.requestFocus() }
        }
        holder.binding.nameText.text = tariffList[position].name
        holder.binding.descriptionText.text = "${tariffList[position].pricePerMonth} ${context.getString(R.string.currency_per_month)}"
        holder.binding.badgeText.isVisible = connectable
        if (holder.binding.badgeText.isVisible) {
            holder.binding.badgeText.setOnClickListener { onSetTariffClick(position, it) }
        }
        // Each branch sets the icon, spacer and background, so a recycled holder never keeps the
        // other style; onTariffFocusChange repeats this id test when focus leaves.
        if (tariffList[position].id == 1) {
            holder.binding.iconImage.isVisible = true
            holder.binding.spacer.isVisible = true
            holder.binding.root.background = AppCompatResources.getDrawable(context, R.drawable.bg_tariff_highlighted)
        } else {
            holder.binding.iconImage.isVisible = false
            holder.binding.spacer.isVisible = false
            holder.binding.root.setBackgroundColor(context.resources.getColor(com.lorranix.common.ui.R.color.colorSurface))
        }
        holder.binding.periodText.text = tariffList[position].tariffDesc(context)
        holder.binding.priceText.setTextOrHide(tariffList[position].additionalInfo(context))
        // The listener is reinstalled on every bind so that it captures the current position.
        holder.binding.root.setOnFocusChangeListener { view, hasFocus ->
            onTariffFocusChange(position, view, hasFocus)
        }
        holder.binding.root.setOnClickListener { onFocusedTariffClick(position, it) }
    }

    private fun onSetTariffClick(position: Int, view: View) {
        setTariffCallback?.onTariffSelected(tariffList[position])
    }

    /**
     * For example, a card with id 1 gets bg_tariff_focused when it gains focus and
     * bg_tariff_highlighted when it loses it, while an id 2 card goes back to colorSurface.
     */
    private fun onTariffFocusChange(position: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.background = AppCompatResources.getDrawable(context, R.drawable.bg_tariff_focused)
        } else if (tariffList[position].id == 1) {
            view.background = AppCompatResources.getDrawable(context, R.drawable.bg_tariff_highlighted)
        } else {
            view.setBackgroundColor(context.resources.getColor(com.lorranix.common.ui.R.color.colorSurface))
        }
    }

    /**
     * A click counts only while the card holds focus, which is the same gate that the focus
     * listener shows visually.
     */
    private fun onFocusedTariffClick(position: Int, view: View) {
        if (view.isFocused) {
            setTariffCallback?.onTariffSelected(tariffList[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthTariffHorizontalHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewAuthTariffHorizontalBinding.inflate(inflater, parent, false)
        return AuthTariffHorizontalHolder(context, binding)
    }

    class AuthTariffHorizontalHolder(
        context: Context,
        val binding: ViewAuthTariffHorizontalBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
