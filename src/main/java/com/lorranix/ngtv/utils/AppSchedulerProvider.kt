/*
 * Supplies RxJava schedulers: the Android main thread for UI-bound work and the shared io pool for
 * blocking I/O.
 */
package com.lorranix.ngtv.utils

import com.lorranix.common.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override val mainScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    override val ioScheduler: Scheduler get() = Schedulers.io()
}
