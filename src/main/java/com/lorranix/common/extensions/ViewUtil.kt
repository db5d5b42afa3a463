/*
 * View helpers that hide the soft keyboard, strip spaces from an EditText, set text while
 * switching visibility, and set padding only when it differs. When the new string is null or
 * blank, the text helpers leave the old text in place and change only visibility.
 */
@file:JvmName("ViewUtil")

package com.lorranix.common.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * The service is fetched from the application context and type-checked, so a missing service is
 * skipped instead of causing a cast failure.
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        this.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)

    if (inputMethodManager is InputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

fun EditText?.removeSpaces() {
    if (this != null && this.text != null) {
        // setText runs only when a space is present, so text listeners are not triggered on every
        // call. The cursor then moves to the end of the cleaned text.
        if (this.text.toString().contains(" ")) {
            this.setText(this.text.toString().replace(" ".toRegex(), ""))
            this.setSelection(this.text.length)
        }
    }
}


/**
 * INVISIBLE keeps the view's layout space. A null receiver returns null and changes nothing.
 */
fun TextView?.setTextOrInvisible(string: String?): TextView? {
    if (string.isNullOrBlank()) {
        this?.visibility = View.INVISIBLE
        return this
    }
    this?.visibility = View.VISIBLE
    this?.text = string
    return this
}


/**
 * Same as setTextOrInvisible but uses GONE, so the view gives up its layout space.
 */
fun TextView?.setTextOrHide(string: String?): TextView? {
    if (string.isNullOrBlank()) {
        this?.visibility = View.GONE
        return this
    }
    this?.visibility = View.VISIBLE
    this?.text = string
    return this
}

fun TextView.setTextOrGone(text: String?) {
    val visibility = if (text.isNullOrBlank()) View.GONE else {
        this.text = text
        View.VISIBLE
    }
    return this.setVisibility(visibility)
}

/** Обновляет стандартные отступы [View.setPadding],
 * который не учитывают данные о направлении для правостороннего интерфейса */
fun View.setPaddingIfChanged(
        left: Int = paddingLeft, top: Int = paddingTop,
        right: Int = paddingRight, bottom: Int = paddingBottom
) {

    // When all four values already match the current padding, setPadding is not called at all.
    if (left != paddingLeft
            || top != paddingTop
            || right != paddingRight
            || bottom != paddingBottom
    ) {

        setPadding(left, top, right, bottom)
    }
}
