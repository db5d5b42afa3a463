/*
 * What a presenter's view exposes: its Context and the LifecycleOwner that BasePresenter observes.
 */
package com.lorranix.ngtv.mvp.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface BaseView {
    val viewContext: Context
    val lifecycleOwner: LifecycleOwner
}
