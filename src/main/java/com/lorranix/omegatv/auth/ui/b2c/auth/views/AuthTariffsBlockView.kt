/*
 * Shows a list of tariffs in a RecyclerView with a title, a back arrow and an expand arrow. An XML
 * flag decides whether the title and arrows appear, and the back arrow's visibility also makes
 * focusSearch keep remote-control moves inside the block. bindTariffs must be called to fill the
 * list. It sets the title, a LinearLayoutManager in the given orientation, a horizontal or
 * vertical tariff adapter, and the expand arrow's handlers. Focus on either arrow swaps its colour
 * filter between a focused and an unfocused colour.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthTariffAdapter
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthTariffHorizontalAdapter
import com.lorranix.omegatv.auth.ui.b2c.auth.SetTariffCallback
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthTariffsBlockBinding
import com.lorranix.omegatvb2c.domain.model.Tariff

internal class AuthTariffsBlockView : ConstraintLayout {

    private val binding =
        ViewAuthTariffsBlockBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Exposed so the host can attach the back action. Its visibility also decides which branch
     * focusSearch takes.
     */
    var backFromTariffs: ImageView = binding.leftIcon

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)

        binding.leftIcon.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                binding.leftIcon.setColorFilter(resources.getColor(R.color.arrow_focused))
            } else {
                binding.leftIcon.setColorFilter(
                    resources.getColor(
                        com.lorranix.ngdialogs.R.color.unfocused
                    ))
            }
        }

        // Defaults to true both when the attribute is missing and when reading the attributes
        // throws a RuntimeException.
        var showExpandButton: Boolean
        try {
            val attributes = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.AuthTariffsBlockView,
                0, 0
            )
            showExpandButton = attributes.getBoolean(R.styleable.AuthTariffsBlockView_showExpandButton, true)
            attributes.recycle()
        } catch (e: RuntimeException){
            showExpandButton = true
        }

        binding.rightIcon.visibility = if(showExpandButton) View.VISIBLE else View.GONE
        binding.titleText.visibility = if(showExpandButton) View.VISIBLE else View.GONE
        // All three follow the same flag. With showExpandButton false, the title and both arrows
        // are gone and focusSearch falls back to the normal search.
        binding.leftIcon.visibility = if(!showExpandButton) View.GONE else View.VISIBLE


    }

    /** A block with its Back (shown over the sign-in page) keeps the remote's focus: a move finds its next view only among the block's own. */
    override fun focusSearch(focused: View?, direction: Int): View? =
        if (binding.leftIcon.visibility == View.VISIBLE) FocusFinder.getInstance().findNextFocus(this, focused, direction)
        else super.focusSearch(focused, direction)

    /**
     * A non-null itemWidth selects the horizontal adapter with that width, and null selects the
     * vertical one. orientation is passed to the LinearLayoutManager.
     */
    fun bindTariffs(list: List<Tariff>,
                    connectable: Boolean,
                    itemWidth: Int?,
                    orientation: Int,
                    callbacks: SetTariffCallback?,) {
        var tariffs = list
        binding.titleText.text = context.getString(R.string.tariffs_title)
        // Each call installs a new layout manager and adapter, so calling bindTariffs again
        // rebuilds the list from the new arguments.
        binding.tariffsList.layoutManager = LinearLayoutManager(context, orientation, false)

        var verticalAdapter: AuthTariffAdapter? = null

        // Set here rather than in the constructor, so the expand arrow has no focus colouring
        // until bindTariffs runs.
        binding.rightIcon.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                binding.rightIcon.setColorFilter(
                    resources.getColor(
                        com.lorranix.ngdialogs.R.color.focused
                    ))
            } else {
                binding.rightIcon.setColorFilter(
                    resources.getColor(
                        com.lorranix.ngdialogs.R.color.unfocused
                    ))
            }
        }

        binding.rightIcon.setOnClickListener { view ->
            tariffs = tariffs.shuffled()
            verticalAdapter = AuthTariffAdapter(
                context,
                tariffs,
                connectable,
                callbacks,
            )
            binding.tariffsList.adapter = verticalAdapter
        }

        // The layout manager's orientation is set apart from this choice, so a horizontal adapter
        // can still be laid out vertically if orientation says so.
        if(itemWidth != null) {
            binding.tariffsList.adapter =
                AuthTariffHorizontalAdapter(
                    context,
                    tariffs,
                    connectable,
                    itemWidth,
                    callbacks,
                )
        } else {
            verticalAdapter = AuthTariffAdapter(
                context,
                tariffs,
                connectable,
                callbacks,
            )
            binding.tariffsList.adapter = verticalAdapter
        }
    }
}
