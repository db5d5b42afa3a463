/*
 * A do-nothing (index, program) callback that serves as the default paid-content click handler, so
 * it can be invoked without null checks.
 */
package com.lorranix.ngtv.mediateka.ui.port

import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

internal object EmptyPaidContentListener : Function2<Int, MediatekaProgram, Unit> {
    override fun invoke(index: Int, program: MediatekaProgram) {
    }
}
