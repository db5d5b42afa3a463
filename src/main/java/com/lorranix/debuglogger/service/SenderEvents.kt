/*
 * Uploads filtered log events to a Loki push endpoint over OkHttp. sendNow runs sendEvents on the
 * RxJava io scheduler after an optional delay. sendEvents blocks on FilterLoggerEvent for the
 * events and then picks an outcome: sending disabled, nothing to send, or sendBatch. sendBatch
 * turns the events into Loki streams JSON with transformEvents, POSTs it and maps the response to
 * a Result, calling onSent with the newest creation time once the server accepts the batch.
 * Results are printed, not returned to callers.
 */
package com.lorranix.debuglogger.service

import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.verifyReceiver
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.data.LabelHelper
import com.lorranix.debuglogger.data.loki.Streams
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly

class SenderEvents(private val client: OkHttpClient,
                   private val onSent: (Long?) -> Unit,
                   private val labelHelper: LabelHelper,
                   private val loggerSettings: LoggerSettings,
                   private val filterLoggerEvent: FilterLoggerEvent) {

    /**
     * Outcome of one send attempt; only its toString is used, in the printed result line.
     */
    sealed class Result {
        class Success(private val eventSize: Int, private val responseCode: Int) : Result() {

            override fun toString(): String {
                return "send success $eventSize events response code $responseCode"
            }
        }

        object SenderDisable : Result() {
            override fun toString(): String {
                return "sending disable"
            }
        }

        object Nothing : Result() {
            override fun toString(): String {
                return "send nothing"
            }
        }

        class Fail(private val error: Exception) : Result() {
            override fun toString(): String {
                return "send error " + (error.message ?: error.javaClass.simpleName)
            }
        }

        companion object {
            fun fail(error: Exception): Fail = Fail(error)
            fun success(eventSize: Int, responseCode: Int): Success = Success(eventSize, responseCode)
        }
    }

    /**
     * Built for responses with status 400 or above; the message joins the code with the status
     * text and body.
     */
    class LokiSeverException(private val responseCode: Int, private val responseMsg: String?) : Exception() {
        override val message: String?
            get() = "ServerException(code:$responseCode, msg: $responseMsg)"
    }

    private fun sendBatch(events: List<Event>): Result {
        var response: Response? = null
        var delivered = false
        try {
            val request: Request = Request.Builder()
                    .url(loggerSettings.loggerBaseUrl.removeSuffix("/") + "/loki/api/v1/push")
                    .method("POST",
                            transformEvents(events).toRequestBody("application/json".toMediaType()))
                    .build()
            response = client.newCall(request).execute()
            // Any code below 400, such as 204, counts as accepted.
            return if (response.code < 400) {
                delivered = true
                Result.success(events.size, response.code)
            } else {
                // The body is read here, before finally closes the response.
                Result.fail(
                        LokiSeverException(
                                response.code,
                                "${response.message} ${response.body?.charStream()?.readText()}")
                )
            }
        } catch (error: RuntimeException) {
            // An IOException from execute is not a RuntimeException, so it leaves sendBatch and
            // sendEvents and reaches the error consumer in sendNow.
            return Result.fail(error)
        } finally {
            // Reports the newest timestamp of the batch only when the server accepted it
            if (delivered) onSent(events.maxOfOrNull { it.creationTimeMs })
            // Closed only after any body text has been read into the failure message.
            response?.let { it.closeQuietly() }
        }
    }

    /**
     * Locks on this instance, so overlapping sendNow calls run their fetch and post one after
     * another.
     */
    @Synchronized
    private fun sendEvents() {
        try {
            verifyReceiver("EventSenderService.sendEvents()")
            // Events are fetched even when sending is disabled; blockingGet waits on the io
            // thread.
            val events: List<Event> = filterLoggerEvent.getEvents().blockingGet()
            val result = when {
                // Checked first, so with senderActive false nothing is posted even when events
                // exist.
                !loggerSettings.senderActive -> Result.SenderDisable
                events.isNotEmpty() -> sendBatch(events)
                else -> Result.Nothing

            }
            println("LoggerManager EventSenderService.sendEvents() result $result")
        } catch (error: RuntimeException) {
            error.printStackTrace(System.err)
        }
    }

    private fun transformEvents(events: List<Event>): String {
        val streams = Streams(metadataStrategy = loggerSettings.metadataStrategy)
        // Map plus lets the right side win, so on a duplicate key the labelHelper value replaces
        // the additional label.
        val mergeLabels: Map<String, String> = loggerSettings.additionalLabels
                ?.let { it + labelHelper.getLabels() }
                ?: labelHelper.getLabels()

        // Logged in ascending creation time, e.g. times 300, 100, 200 go in as 100, 200, 300.
        for (event in events.sortedBy { it.creationTimeMs }) {
            streams.log(event, mergeLabels, event.customLabels)
        }
        val json = streams.toJson()
        verifyReceiver("transformEvents(events) -> $json")
        return json
    }

    /**
     * The delay is in milliseconds; the default 0 starts as soon as an io thread picks up the
     * work.
     */
    fun sendNow(delay: Long = 0) {
        Completable
                .fromAction { sendEvents() }
                .subscribeOn(Schedulers.io())
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .subscribe(Action { verifyReceiver("sendNow() success complete") }, Consumer { error: Throwable ->
                    verifyReceiver("sendNow() error $error")
                    // Errors are only printed; the caller of sendNow is not told.
                    error.printStackTrace(System.err)
                })

    }
}
