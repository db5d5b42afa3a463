package com.lorranix.ngtv.mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

// Throws a NullPointerException when the context is not a LifecycleOwner.
fun Context.asLifecycleOwner(): LifecycleOwner {
    // Only contexts that implement LifecycleOwner pass this cast.
    return this as? LifecycleOwner ?: null!!
}
