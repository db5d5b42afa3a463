@file:JvmName("RxUtil")

package com.lorranix.common.extensions

import io.reactivex.disposables.Disposable

/**
 * Disposes only a non-null Disposable that is not yet disposed, so repeated calls do nothing.
 */
fun Disposable?.disposeSafely() {
    if (this == null) return

    if (this.isNotNull() && !isDisposed) {
        dispose()
    }
}
