/*
 * Schedules and runs background work that uploads pending log events. enqueueWork cancels any work
 * carrying this class's tag, then enqueues a one-time request that waits 5 seconds and runs only
 * with a network connection and a battery that is not low. When that work runs, doWork injects
 * SenderEvents through the LoggerManager component and calls sendNow, which moves the upload onto
 * an RxJava io thread.
 */
package com.lorranix.debuglogger.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorranix.debuglogger.LoggerManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EventSenderService(context: Context,
                         workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var senderEvents: SenderEvents

    override fun doWork(): Result {
        // When getInstance() returns null, injection and sending are both skipped, yet the work
        // still reports success.
        LoggerManager.getInstance()?.let {
            it.component.injectEventSenderService(this)
            sendEventsNow()
        }
        return Result.success()
    }

    private fun sendEventsNow() {
        senderEvents.sendNow()
    }

    companion object {
        private val TAG = EventSenderService::class.simpleName + "_TAG"
        fun getTag(): String {
            return TAG
        }

        fun enqueueWork(context: Context) {
            val instance = WorkManager.getInstance()

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()

            val work = OneTimeWorkRequest.Builder(EventSenderService::class.java)
                    .setConstraints(constraints)
                    .addTag(getTag())
                    .setInitialDelay(5, TimeUnit.SECONDS)
                    .build()

            // Cancelling by tag before enqueueing means repeated calls restart the 5-second wait
            // rather than stacking jobs under this tag.
            instance.cancelAllWorkByTag(getTag())
            instance.enqueue(work)
        }
    }
}
