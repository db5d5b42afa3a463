/*
 * Replaces both schedulers with trampoline, so Rx work runs on the calling thread in order and
 * tests run synchronously.
 */
package com.lorranix.ngtv.utils

import com.lorranix.common.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TestSchedulerProvider : SchedulerProvider {

    override val ioScheduler: Scheduler get() = Schedulers.trampoline()

    override val mainScheduler: Scheduler get() = Schedulers.trampoline()
}
