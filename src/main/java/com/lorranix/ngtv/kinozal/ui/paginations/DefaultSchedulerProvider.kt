/*
 * Supplies RxJava schedulers through the SchedulerProvider interface: UI work runs on the Android
 * main thread and I/O work on the shared io pool.
 */
package com.lorranix.ngtv.kinozal.ui.paginations

import com.lorranix.common.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultSchedulerProvider : SchedulerProvider {

  override val mainScheduler: Scheduler get() = AndroidSchedulers.mainThread()

  override val ioScheduler: Scheduler get() = Schedulers.io()
}
