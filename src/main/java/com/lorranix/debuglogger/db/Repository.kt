/*
 * Contract for event storage. Reads return RxJava Single results, while insert and updateTimeStamp
 * return nothing.
 */
package com.lorranix.debuglogger.db

import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.data.TimeStamp
import io.reactivex.Single

interface Repository {
    companion object

    fun getAll(): Single<List<Event>>

    fun getLatestEventId(): Single<Long>

    fun getLimited(count: Int): Single<List<Event>>

    fun insert(event: Event)

    fun updateTimeStamp(timeStamp: TimeStamp)

    /**
     * With the defaults, the range runs from 0 to the time of the call, which covers every event
     * stamped so far.
     */
    fun getAllByTimeInterval(
        startTime: Long = 0,
        endTime: Long = System.currentTimeMillis()
    ): Single<List<Event>>
}
