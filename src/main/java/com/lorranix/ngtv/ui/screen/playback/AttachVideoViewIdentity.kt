/*
 * Returns the given Single unchanged, so composing with it adds no operators.
 */
package com.lorranix.ngtv.ui.screen.playback

import io.reactivex.Single
import io.reactivex.SingleSource

internal object AttachVideoViewIdentity : (Single<*>) -> SingleSource<*> {
    override fun invoke(source: Single<*>): SingleSource<*> = source
}
