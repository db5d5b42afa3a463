/*
 * Shows the description of the message at a given position in the fragment's welcome container,
 * and works as an (Int?) -> Unit callback through invoke.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.omegatv.auth.ui.b2c.auth.model.BaseMessage

class WelcomeDescUpdater(private val fragment: AuthB2CFragment, private val listMessages: List<BaseMessage>) :
    (Int?) -> Unit {
    fun updateWelcomeDesc(position: Int?) {
        // A missing binding or view skips the update without error. A null position throws at !!,
        // and an index outside listMessages throws from the list.
        fragment.binding?.welcomeMessageBlockView?.binding?.welcomeContainer?.setDesc(
            listMessages[position!!].description
        )
    }

    override fun invoke(position: Int?) {
        updateWelcomeDesc(position)
    }
}
