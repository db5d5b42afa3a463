/*
 * Has only a private constructor and an empty companion, so it cannot be instantiated from outside
 * the class.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

class SuspendMessageFragmentDirections private constructor() {
    companion object {

    }
}
