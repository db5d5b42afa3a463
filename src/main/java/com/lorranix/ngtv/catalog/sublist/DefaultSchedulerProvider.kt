/*
 * Supplies RxJava's shared I/O scheduler and Android's main-thread scheduler, looked up on each
 * property read rather than stored.
 */
package com.lorranix.ngtv.catalog.sublist

import com.lorranix.common.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultSchedulerProvider : SchedulerProvider {
    override val ioScheduler: Scheduler
        get() = Schedulers.io()
    override val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
