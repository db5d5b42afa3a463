/*
 * Collects a channel number typed on the remote's digit keys, up to maxDigits digits, and reports
 * each change through OnChangeNumberListener. Keys arrive through onKeyDown. Digit and delete keys
 * edit the string and notify the listener, while setNumber and clear overwrite it without
 * notifying.
 */
package com.lorranix.ngtv.ui.selector

import android.view.KeyEvent

class EditorOfNumber {

    interface OnChangeNumberListener {

        fun onNumberChanged(number: Int)

        fun onNumberCleared()
    }

    companion object {
        private const val NO_VALUE = -1
    }

    private var maxDigits = 4
    private var listener: OnChangeNumberListener? = null
    private var number: String = ""

    /**
     * Digits beyond maxDigits are ignored. Parsing back to Int drops leading zeros, so holding "0"
     * and typing 5 gives "05", which is stored as "5".
     */
    private fun appendDigit(digit: Int) {
        if (number.length < maxDigits) {
            // Appends the digit and drops leading zeros
            number = "${(number + digit).toInt()}"
            notifyListener()
        }
    }

    /**
     * Deleting the only digit leaves an empty string, which notifyListener reports as
     * onNumberCleared. The same happens when the string was already empty.
     */
    private fun deleteDigit() {
        val newNumber = StringBuilder(number)
        number = if (number.length <= 1) {
            ""
        } else {
            newNumber.deleteCharAt(number.length - 1).toString()
        }
        notifyListener()
    }

    private fun notifyListener() {
        listener?.run {
            if (number.isEmpty()) {
                onNumberCleared()
            } else {
                onNumberChanged(number.toInt())
            }
        }
    }

    /**
     * Digit key codes are consecutive, so KEYCODE_5 minus KEYCODE_0 gives 5.
     */
    private fun keyCodeToDigit(keyCode: Int) = keyCode - KeyEvent.KEYCODE_0

    fun setListener(onChangeNumberListener: OnChangeNumberListener) {
        listener = onChangeNumberListener
    }

    fun clear() {
        number = ""
    }

    /**
     * Returns NO_VALUE, which is -1, when nothing has been typed.
     */
    fun getNumber(): Int {
        return if (number.isEmpty()) {
            NO_VALUE
        } else {
            return number.toInt()
        }
    }

    fun setNumber(newNumber: Int) {
        number = "$newNumber"
    }

    fun onKeyDown(keyCode: Int): Boolean {
        return when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                appendDigit(keyCodeToDigit(keyCode))
                true
            }
            KeyEvent.KEYCODE_DEL -> {
                deleteDigit()
                true
            }
            else -> false
        }
    }
}
