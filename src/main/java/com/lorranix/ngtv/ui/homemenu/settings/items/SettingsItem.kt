/*
 * Models the rows of a settings list as a sealed hierarchy in which each subclass fixes its Type,
 * its divider flags and its default content. The mutable isVisible, text and onClick properties
 * call onUpdate after each write, so a holder that installs an onUpdate callback can redraw when
 * they change. Equality and hashing rest only on the concrete class and the private order value.
 * The companion comparator sorts by that same order.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorranix.omegatv.auth.ui.R

sealed class SettingsItem(
    val type: Type = Type.TEXT,
    @StringRes val titleId: Int,
    text: String? = null,
    onClick: ((Boolean) -> Unit)? = null,
    @ColorRes val textColorId: Int? = null,
    private val order: Int? = null,
    val isDividerTop: Boolean = true,
    val isDividerBottom: Boolean = true
) {

    /**
     * Starts as a no-op, so writes to the observed properties before a callback is installed
     * trigger nothing.
     */
    var onUpdate: () -> Unit = {}

    /**
     * Gap and Switch use this flag to carry their checked state, which their init blocks copy from
     * isChecked.
     */
    var isVisible: Boolean = true
        set(value) {
            field = value
            onUpdate()
        }

    var text: String? = text
        set(value) {
            field = value
            onUpdate()
        }

    var onClick: ((Boolean) -> Unit)? = onClick
        set(value) {
            field = value
            onUpdate()
        }

    enum class Type {
        DIVIDER,
        GAP,
        SWITCH,
        TEXT,
        TEXT_BACKING,
        TEXT_MULTILINE,
        BUTTON,
        TEXT_BUTTON,
        TEXT_INPUT,
        SPEED_RESULT
    }

    /**
     * Uses title id 0 and keeps the default divider flags, which are both true.
     */
    class Divider(order: Int?) : SettingsItem(Type.DIVIDER, 0, order = order)
    /**
     * Passes false for both divider flags and null text and colour.
     */
    class Gap(titleId: Int, onClick: ((Boolean) -> Unit)? = null, isChecked: Boolean = false, order: Int? = null) :
        SettingsItem(Type.GAP, titleId, null, onClick, null, order, false, false) {
        init {
            this.isVisible = isChecked
        }
    }

    class Switch(titleId: Int, onClick: ((Boolean) -> Unit)? = null, isChecked: Boolean = false, order: Int? = null) :
        SettingsItem(Type.SWITCH, titleId, onClick = onClick, order = order) {
        init {
            this.isVisible = isChecked
        }
    }

    class Text(
        titleId: Int,
        text: String,
        onClick: ((Boolean) -> Unit)? = null,
        order: Int? = null
    ) : SettingsItem(Type.TEXT, titleId, text, onClick, order = order)

    class TextMultiline(
        titleId: Int,
        text: String,
        onClick: ((Boolean) -> Unit)? = null,
        order: Int? = null,
        var lines: List<ItemSet>,
        val innerSettingsItem: SettingsItem? = null
    ) : SettingsItem(Type.TEXT_MULTILINE, titleId, text, onClick, order = order)

    class Button(titleId: Int, @ColorRes textColor: Int? = null, onClick: ((Boolean) -> Unit)? = null, order: Int? = null) :
        SettingsItem(Type.BUTTON, titleId, null, onClick, textColor, order, false, false)

    class TextButton(
        titleId: Int,
        @ColorRes textColor: Int? = null,
        onClick: ((Boolean) -> Unit)? = null,
        order: Int? = null
    ) : SettingsItem(Type.TEXT_BUTTON, titleId, null, onClick, textColor, order, false, false)

    /**
     * The only subclass whose type the caller can override. Its text starts as an empty string and
     * only the top divider is turned off.
     */
    class InputText(
        titleId: Int,
        @StringRes val hintId: Int,
        order: Int,
        @DrawableRes val iconId: Int? = null,
        type: Type = Type.TEXT_INPUT,
        onClick: ((Boolean) -> Unit)? = null,
        val onInputText: (String) -> Unit,
        minSymbols: Int? = null
    ) : SettingsItem(type, titleId, "", onClick, order = order, isDividerTop = false) {
        /**
         * Readable from outside but settable only inside this class.
         */
        var minSymbols: Int? = minSymbols
            private set
    }

    class TextBacking(
        titleId: Int,
        text: String,
        onClick: ((Boolean) -> Unit)? = null,
        order: Int? = null
    ) : SettingsItem(Type.TEXT_BACKING, titleId, text, onClick, order = order, isDividerTop = false, isDividerBottom = false)

    /**
     * Only inProgress calls onUpdate; the icon, label, detail, ip and text2 fields are plain, so
     * changing only those triggers no refresh.
     */
    class SpeedTestResult(order: Int?) : SettingsItem(
        Type.SPEED_RESULT,
        titleId = R.string.I1,
        order = order,
        isDividerTop = false,
        isDividerBottom = false
    ) {
        var inProgress: Boolean = true
            set(value) {
                field = value
                onUpdate()
            }

        @DrawableRes
        var iconResId: Int? = null
        var speedLabel: String? = null
        var detail: String? = null
        var ip: String? = null
        var text2: String? = null
    }

    /**
     * Items are equal when they share a concrete class and an order value; type, title, text and
     * callbacks are ignored, so two Text rows with order 3 compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingsItem

        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals, because equal items share an order; a null order hashes as 0.
        return order ?: 0
    }

    companion object {

        /**
         * Exposes the private order comparator for sorting items.
         */
        val comparator: Comparator<SettingsItem>
            get() = ORDER_COMPARATOR


        private val ORDER_COMPARATOR = Comparator<SettingsItem> { item1, item2 ->
            compareByOrder(item1, item2)
        }

        /**
         * Null orders count as -1 and so sort before order 0. The result is the difference of the
         * two orders; for orders 3 and 1 it gives 2, so the item with order 3 sorts after the one
         * with order 1.
         */
        private fun compareByOrder(item1: SettingsItem, item2: SettingsItem): Int {
            val order1 = item1.order ?: -1
            val order2 = item2.order ?: -1
            return order1 - order2
        }
    }
}
