/*
 * Supplies RxJava schedulers for main-thread and I/O work behind one interface.
 */
package com.lorranix.common

import io.reactivex.Scheduler

interface SchedulerProvider {

    val mainScheduler: Scheduler

    val ioScheduler: Scheduler
}
