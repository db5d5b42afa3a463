/*
 * Finishes the activity that hosts the given fragment when invoked; requireActivity throws if the
 * fragment is not attached.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

internal class FinishHostActivityAction(private val fragment: SuspendMessageFragment) : () -> Unit {
    private fun finishHostActivity() {
        fragment.requireActivity().finish()
    }
    override fun invoke() {
        finishHostActivity()
    }
}
