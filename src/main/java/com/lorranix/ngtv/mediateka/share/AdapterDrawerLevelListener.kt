/*
 * Turns seven optional lambdas into a drawer level listener, so callers pass only the level
 * callbacks they need and the rest default to doing nothing. @JvmOverloads lets Java callers pass
 * just the first few lambdas.
 */
package com.lorranix.ngtv.mediateka.share

import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor

class AdapterDrawerLevelListener<T> @JvmOverloads constructor(
        private val returnToBack: () -> Unit = {},
        private val opening: () -> Unit = {},
        private val closing: () -> Unit = {},
        private val onGainFocus: () -> Unit = {},
        private val onLossFocus: () -> Unit = {},
        private val expand: () -> Unit = {},
        private val closeOwnChild:()-> Unit = {}
) : DrawerLevelInteractor.DrawerLevelListener<T> {

    override fun onOpening() {
        opening.invoke()
    }

    // The expanded item is not passed on, because the expand lambda takes no arguments.
    override fun onExpand(item: T) {
        expand.invoke()
    }

    override fun onReturnToBack() {
        returnToBack.invoke()
    }

    override fun onGainFocus() {
        onGainFocus.invoke()
    }

    override fun onLossFocus() {
        onLossFocus.invoke()
    }

    override fun onClosing() {
        closing.invoke()
    }

    override fun onCloseOwnChild() {
        closeOwnChild.invoke()
    }
}
