/*
 * Stores and reads logged events through LoggerDao, running most database calls on the RxJava io
 * scheduler. Writes (insert, time stamp update, startup cleanup) are fire-and-forget subscriptions
 * whose errors go only to the printer and logger objects, while reads return Singles that the
 * caller must subscribe to. Construction schedules removal of week-old events at once, and each
 * insert then trims the table by id so only the newest rows up to maxCountEventRowsDb stay.
 */
package com.lorranix.debuglogger.db

import android.util.Log
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.data.TimeStamp
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

internal class RepositoryImpl(private val loggerDao: LoggerDao,
                              storage: LoggerStorage
) :
    Repository {
    /**
     * Read from storage once, on first access inside insertEvent on an io thread, then cached for
     * this repository's lifetime.
     */
    val settings: LoggerSettings by lazy { storage.getSettings() }

    companion object {
        private fun insertEvent(self: RepositoryImpl, event: Event) {
            self.loggerDao.insert(event)

            //remove extra event values
            val lastIdEvent = self.loggerDao.getLatestEventId()
            // The trim runs after the insert, so the new row counts toward the limit; for example,
            // latest id 1050 with maxCountEventRowsDb 1000 gives cutoff id 50.
            self.loggerDao.removeEventsBeforeId(lastIdEvent - self.settings.maxCountEventRowsDb)
        }

        // drops events older than 7 days
        private fun deleteOldEvents(self: RepositoryImpl) {
            // The cutoff is 7 × 24 × 3600 × 1000 ms before now, and the interval starts at epoch
            // time 0.
            self.loggerDao.removeEventsByTimeInterval(
                0,
                System.currentTimeMillis() - 604800000
            )
        }

        private fun queryBetween(self: RepositoryImpl, startTime: Long, endTime: Long) = self.loggerDao.getByTimeInterval(startTime, endTime)

        private fun queryAll(self: RepositoryImpl) = self.loggerDao.getAll()

        private fun queryLatest(self: RepositoryImpl, count: Int) = self.loggerDao.getLimited(count)

        private fun emitLatestEventTime(self: RepositoryImpl, emitter: SingleEmitter<Long>) {
            val latestTime = self.loggerDao.getLatestEventTime()
            // A null latest time becomes 0, so subscribers never receive null.
            emitter.onSuccess(latestTime ?: 0)
        }

        private fun storeTimeStamp(self: RepositoryImpl, timeStamp: TimeStamp) {
            self.loggerDao.insertTimeStamp(timeStamp)
        }

        private fun onAddComplete() { /* do nothing */
        }

        private fun onCleanupComplete() { /* do nothing */
        }

        private fun onTimeStampUpdated() { /* do nothing */
        }
    }
    /**
     * Cleanup starts as soon as the object is built; since the module provides the repository
     * under LoggerScope, it runs once per component.
     */
    init {
        Completable.fromCallable { deleteOldEvents(this) }
            .subscribeOn(Schedulers.io())
            .subscribe({ onCleanupComplete() }, ::logCleanupError)
    }

    override fun getAll() = Single.fromCallable { queryAll(this) }.subscribeOn(Schedulers.io())

    override fun getLimited(count: Int) = Single.fromCallable { queryLatest(this, count) }
        .subscribeOn(Schedulers.io())

    override fun insert(event: Event) {
        // doOnError logs the failure first, then the subscribe error handler prints it; without
        // that handler RxJava would send the error to its global error handler.
        Completable.fromAction { insertEvent(this, event) }
            .subscribeOn(Schedulers.io())
            .doOnError(AddErrorLogger)
            .subscribe({ onAddComplete() }, AddErrorPrinter)
    }

    override fun updateTimeStamp(timeStamp: TimeStamp) {
        Completable.fromAction { storeTimeStamp(this, timeStamp) }
            .subscribeOn(Schedulers.io())
            .subscribe({ onTimeStampUpdated() }, TimeStampErrorPrinter)
    }

    override fun getAllByTimeInterval(startTime: Long, endTime: Long) =
        Single.fromCallable { queryBetween(this, startTime, endTime) }
            .subscribeOn(Schedulers.io())

    /**
     * No subscribeOn is applied, so the DAO query runs on the subscribing thread. The value
     * emitted is the latest event time, as emitLatestEventTime reads it.
     */
    override fun getLatestEventId() = Single.create<Long> { emitter -> emitLatestEventTime(this, emitter) }

    private fun logCleanupError(e: Throwable) {
        // Only the stack frames are logged, not the exception message.
        Log.e(javaClass.simpleName, e.stackTrace.contentToString())
    }
}
