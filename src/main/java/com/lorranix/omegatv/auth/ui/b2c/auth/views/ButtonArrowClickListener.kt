/*
 * Callback fired by ButtonArrowView when its inner root is clicked.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

interface ButtonArrowClickListener {
    fun onArrowClicked()
}
