package com.lorranix.debuglogger

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.db.LoggerStorage
import com.lorranix.debuglogger.db.Repository
import com.lorranix.debuglogger.di.DaggerLoggerComponent
import com.lorranix.debuglogger.di.LoggerComponent
import com.lorranix.debuglogger.service.EventSenderService
import com.lorranix.debuglogger.service.SenderEvents
import com.lorranix.debuglogger.ui.LoggerDebugActivity
import com.lorranix.debuglogger.ui.LoggerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Logger SDK singleton class. Provides interface to use it.
 * First call in application must be getOrCreateInstance(application)
 */
class LoggerManager private constructor(
    application: Application,
    _settings: LoggerSettings?,
) {
    companion object {
        private var instance: LoggerManager? = null

        fun getInstance(): LoggerManager? {
            return instance
        }

        fun getOrCreateInstance(application: Application, settings: LoggerSettings? = null): LoggerManager {
            // Once an instance exists, its settings are kept and the arguments here are ignored.
            return instance ?: synchronized(this) {
                instance = LoggerManager(application, settings)
                instance!!
            }
        }


        /**
         * Sends log event with critical flag and custom message
         * @param msg - is Message to send
         * @param errorCode is an optional Error code, added to the labels as error_code.
         * @param customLabels additional labels that you'd like to add to metadata
         * @param type Type of event. Optional, DEFAULT by default.
         * @param eventTimeStampMs time of event occurrence in milliseconds.
         * @param sendingStrategy [LoggerSettings.SendingStrategy.IMMEDIATELY](default) - triggers immediate sending of stored events.
         * [LoggerSettings.SendingStrategy.SCOPE] - event is stored and sent with the periodical sending
         * @param metadata Dictionary of String keys and String values, represents event's metadata
         */
        fun logEvent(
            msg: String,
            type: Event.Type = Event.Type.DEFAULT,
            errorCode: String? = null,
            eventTimeStampMs: Long = System.currentTimeMillis(),
            customLabels: Map<String, String>? = null,
            sendingStrategy: LoggerSettings.SendingStrategy = LoggerSettings.SendingStrategy.IMMEDIATELY,
            metadata: Map<String, String>? = null,
        ) {
            // An "error_code" key already in customLabels overrides errorCode.
            val labels = if (errorCode != null) customLabels.mergeLabels("error_code" to errorCode) ?: customLabels else customLabels
            // Without an instance the event is silently dropped.
            instance?.createEvent(
                flag = Event.Flag.criticalFlag,
                msg = msg,
                type = type,
                eventTimeStampMs = eventTimeStampMs,
                customLabels = labels,
                sendingStrategy = sendingStrategy,
                metadata = metadata
            )
        }

        /**
         * Sets user id stored by the logger.
         * @param userId (example: email or phone number)
         */
        fun setUserId(userId: String?) {
            instance?.storage?.saveUserId(userId)
        }

        /**
         * Rules: null receiver and no labels give null. Null receiver gives just the labels. No
         * labels gives the receiver. Otherwise the receiver's entries win on duplicate keys.
         * Example: {"error_code":"A"} merged with "error_code" to "B" keeps "A".
         */
        fun Map<String, String>?.mergeLabels(vararg label: Pair<String, String>): Map<String, String>? {
            return when {
                this == null && label.isEmpty() -> null
                this == null -> mapOf(*label)
                label.isNullOrEmpty() -> this
                else -> {
                    mapOf(*label) + this
                }
            }
        }
    }

    /**
     * Neither lateinit property is assigned in this class. Both must be set before send or
     * sendEventsImmediately run, or access throws.
     */
    lateinit var senderEvents: SenderEvents

    private val storage = LoggerStorage(application)
    private var settings: LoggerSettings = _settings ?: storage.getSettings()
    val component: LoggerComponent = DaggerLoggerComponent.builder()
        .setApplication(application)
        .setStorage(storage)
        .setSettings(settings)
        .build()

    lateinit var repository: Repository
    private val activityLifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityDestroyed(activity: Activity) {
            detachActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // The overlay is never attached to LoggerDebugActivity itself.
            if (activity !is LoggerDebugActivity) {
                attachActivity(activity)
            }
        }
    }

    /**
     * Property initializers and init blocks run in source order, so this block runs before
     * periodicalDisposable, loggerOverlayViewActive and pendingEvents are set. The interval below
     * therefore reads the settings chosen here.
     */
    init {
        verifyReceiver("LoggerManager.init()")
        component.injectLoggerManager(this)

        // Explicitly passed settings are persisted, so later launches without settings reuse them.
        _settings?.let {
            storage.saveSettings(it)
            setSettings(it)
        } ?: run {
            setSettings(storage.getSettings())
        }

        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * An initial delay of 0 starts the sender once at construction, then every
     * periodSendingEventSec seconds. The period is read only once, so later settings changes do
     * not alter it.
     */
    private val periodicalDisposable: Disposable =
        Observable.interval(0, settings.periodSendingEventSec, TimeUnit.SECONDS, Schedulers.computation())
            .doOnNext {
                startEventSender()
            }
            .doOnError { it.printStackTrace(System.err) }
            .subscribe({}, {})

    /**
     * Activates or deactivates the logger overlay view
     */
    var loggerOverlayViewActive: Boolean = storage.isActive()
        set(value) {
            // Compares against the old value because field is assigned only at the end. Activation
            // shows the overlay and appends the last 10 stored events to pendingEvents.
            if (field != value && value) {
                showOverlay()
                repository.getLimited(10).subscribe({
                    addToLogView(it)
                }, {
                    it.printStackTrace()
                })
            }

            // Clearing here means the next activation starts from the stored events again instead
            // of repeating old ones.
            if (field != value && !value) {
                pendingEvents.clear()
                removeOverlayView()
            }

            field = value
            storage.setActive(value)
        }

    private var loggerView: LoggerView? = null
    private var pendingEvents = mutableListOf<Event>()

    private var activityRef: Reference<Activity>? = null

    val sendDelayMs = 3000L

    /**
     * IMMEDIATELY events therefore cause one send at the start of a burst and one more after 5000
     * ms without new calls.
     */
    val sendEventsImmediatelyDebounce = debounce(
        waitMs = 5000L,
        coroutineScope = GlobalScope,
        onStart = { sendEventsImmediately() },
        destinationFunction = { sendEventsImmediately() }
    )

    private val password = "1357"
    private val passwordConfirm = "2468"
    private val phoneNumber = "380661111111"
    private val accessCode = "!!!!"

    private fun removeOverlayView() {
        kotlin.runCatching {
            val parent = loggerView?.parent as? ViewGroup
            parent?.removeView(loggerView)
        }
    }

    private fun showOverlay() {
        // Removing first keeps a single overlay when moving to another activity. Without an
        // activity, the previous loggerView is still refreshed.
        removeOverlayView()
        activityRef?.get()?.let {
            loggerView = LoggerView(it)
            val viewGroup = it.window.findViewById<FrameLayout>(android.R.id.content)
            viewGroup.addView(loggerView)
            loggerView?.clearText()
        }
        loggerView?.showEvents(pendingEvents)
    }

    private fun startEventSender() {
        EventSenderService.enqueueWork(component.application)
    }

    private fun addToLogView(events: List<Event>) {
        pendingEvents.addAll(events)
        loggerView?.showEvents(pendingEvents)
    }

    private fun attachActivity(activity: Activity) {
        verifyReceiver("attach($activity)")
        activityRef?.clear()
        activityRef = WeakReference(activity)

        // Every start re-adds the overlay to the current activity while it is active.
        if (loggerOverlayViewActive)
            showOverlay()
    }

    private fun detachActivity(activity: Activity) {
        verifyReceiver("detach($activity)")

        // Only the held activity is released, so destroying an older activity after a newer one
        // started keeps the current reference.
        if (activityRef?.get() == activity) {
            activityRef?.clear()
            activityRef = null
        }
    }

    /**
     * @param value is new logger settings
     */
    private fun setSettings(value: LoggerSettings) {
        storage.saveSettings(value)
        this.settings = value
    }

    /**
     * @return created Event. Call [Event.isValid] to check correctness of [Event]
     */
    fun createEvent(
        flag: Event.Flag,
        msg: String,
        type: Event.Type,
        eventTimeStampMs: Long,
        customLabels: Map<String, String>?,
        sendingStrategy: LoggerSettings.SendingStrategy,
        metadata: Map<String, String>?,
    ): Event? {
        // The event is returned even when invalid; callers check Event.isValid.
        val event = Event(flag, type, msg, eventTimeStampMs, customLabels, metadata)
        send(event, sendingStrategy)
        return event
    }

    /**
     * Stores [event] to [repository].
     * @param event is valid event to log. Will not be written if [Event.isValid] returns false
     */
    fun send(event: Event, sendingStrategy: LoggerSettings.SendingStrategy = LoggerSettings.SendingStrategy.SCOPE) {
        verifyReceiver("LoggerManager.send($event)")

        // The body runs on the main thread, so pendingEvents and loggerView are only touched
        // there. With IMMEDIATELY, the debounce is triggered before the insert. The send from
        // onStart can run before this event is stored, but the trailing send 5 s after the last
        // call comes after it.
        MainScope().launch {
            if (sendingStrategy == LoggerSettings.SendingStrategy.IMMEDIATELY) {
                sendEventsImmediatelyDebounce.invoke()
                delay(1_000)
            }
            // Invalid events are not stored, yet they still reach the overlay below.
            if (event.isValid)
                repository.insert(event)
            if (loggerOverlayViewActive) {
                pendingEvents.add(event)
                loggerView?.appendEvent(event)
            }
        }
    }

    /**
     * Sends log event with critical flag and custom message
     * @param msg is Message to send
     * @param errorCode is an optional Error code, added to the labels as error_code.
     * @param customLabels additional labels that you'd like to add to metadata
     * @param type Type of event. Optional, DEFAULT by default.
     * @param eventTimeStampMs time of event occurrence in milliseconds.
     * @param sendingStrategy [LoggerSettings.SendingStrategy.IMMEDIATELY](default) - triggers immediate sending of stored events.
     * [LoggerSettings.SendingStrategy.SCOPE] - event is stored and sent with the periodical sending
     * @param metadata Dictionary of String keys and String values, represents event's metadata
     */
    fun createLabeledEvent(
        msg: String,
        type: Event.Type = Event.Type.DEFAULT,
        errorCode: String? = null,
        eventTimeStampMs: Long = System.currentTimeMillis(),
        customLabels: Map<String, String>? = null,
        sendingStrategy: LoggerSettings.SendingStrategy = LoggerSettings.SendingStrategy.IMMEDIATELY,
        metadata: Map<String, String>? = null,
    ): Event? {
        return createEvent(
            flag = Event.Flag.criticalFlag,
            msg = msg,
            type = type,
            customLabels = if (errorCode != null) customLabels.mergeLabels("error_code" to errorCode) ?: customLabels else customLabels,
            eventTimeStampMs = eventTimeStampMs,
            sendingStrategy = sendingStrategy,
            metadata = metadata
        )
    }

    /**
     * Sends log event with debug flag and custom message
     * @param msg is message to send
     * @param type Type of event. Optional, DEFAULT by default.
     * @param customLabels additional labels that you'd like to add to metadata
     * @param eventTimeStampMs time of event occurrence in milliseconds.
     * @param sendingStrategy [LoggerSettings.SendingStrategy.SCOPE](default) - event is stored and sent with the periodical sending.
     * [LoggerSettings.SendingStrategy.IMMEDIATELY] - triggers immediate sending of stored events
     * @param metadata Dictionary of String keys and String values, represents event's metadata
     */
    fun createDefaultEvent(
        msg: String,
        type: Event.Type = Event.Type.DEFAULT,
        eventTimeStampMs: Long = System.currentTimeMillis(),
        customLabels: Map<String, String>? = null,
        sendingStrategy: LoggerSettings.SendingStrategy = LoggerSettings.SendingStrategy.SCOPE,
        metadata: Map<String, String>? = null,
    ): Event? {
        return createEvent(Event.Flag.debugFlag, msg, type, eventTimeStampMs, customLabels, sendingStrategy, metadata)
    }

    fun sendEventsImmediately(delay: Long = 0L) {
        senderEvents.sendNow(delay)
    }

    /**
     * Sends log event with custom flag and custom message
     * @param flagName is the name that will be presented as string value of flag
     * @param msg is message to send
     * @param type Type of event. Optional, DEFAULT by default.
     * @param customLabels additional labels that you'd like to add to event metadata
     * @param eventTimeStampMs time of event occurrence in milliseconds.
     * @param sendingStrategy [LoggerSettings.SendingStrategy.IMMEDIATELY](default) - triggers immediate sending of stored events.
     * [LoggerSettings.SendingStrategy.SCOPE] - event is stored and sent with the periodical sending
     * @param metadata Dictionary of String keys and String values, represents event's metadata
     */
    fun createCustomFlagEvent(
        flagName: String,
        msg: String,
        type: Event.Type = Event.Type.DEFAULT,
        eventTimeStampMs: Long = System.currentTimeMillis(),
        customLabels: Map<String, String>? = null,
        sendingStrategy: LoggerSettings.SendingStrategy = LoggerSettings.SendingStrategy.IMMEDIATELY,
        metadata: Map<String, String>? = null,
    ): Event? {
        return createEvent(
            flag = Event.Flag.Custom(flagName),
            msg = msg,
            type = type,
            customLabels = customLabels,
            eventTimeStampMs = eventTimeStampMs,
            sendingStrategy = sendingStrategy,
            metadata = metadata
        )
    }

    /**
     * Unlocks Logger UI with password
     * @param newPassword is a password value
     * @param newPasswordConfirm is a confirmation password value
     * Both values must match the expected ones in order to proceed.
     */
    fun unlockWithPassword(newPassword: String, newPasswordConfirm: String) {
        if (newPassword != password || newPasswordConfirm != passwordConfirm) {
            return
        }

        // Goes through the setter, so it has an effect only when the overlay is not already
        // active.
        loggerOverlayViewActive = true
    }

    /**
     * Unlocks Logger UI with access code
     * @param code is an access code value
     * @return is true if code is correct, false otherwise
     */
    fun unlockWithCode(code: String): Boolean {
        if (code != accessCode) {
            return false
        }

        loggerOverlayViewActive = true
        return true
    }

    /**
     * Unlocks Logger UI with phone number
     * @param phone is a phone number
     * @return is true if phone is correct, false otherwise
     */
    fun unlockWithPhone(phone: String): Boolean {
        if (phone != phoneNumber)
            return false

        loggerOverlayViewActive = true
        return true
    }

    /**
     * Returns a function that restarts a [waitMs] timer on each call and runs [destinationFunction]
     * when the timer ends; [onStart] runs on the first call of each series.
     */
    fun debounce(waitMs: Long, coroutineScope: CoroutineScope, onStart: () -> Unit, destinationFunction: () -> Unit): () -> Unit {
        var debounceJob: Job? = null
        var startEventNeed = true
        // Each call cancels the pending timer. Example: calls at 0 s and 3 s run onStart at 0 s
        // and destinationFunction once at 8 s. A job cancelled during its delay leaves
        // startEventNeed false, so onStart runs again only after a series completes.
        return {
            debounceJob?.cancel()
            debounceJob = coroutineScope.launch {
                if (startEventNeed) {
                    onStart()
                    startEventNeed = false
                }
                delay(waitMs)
                destinationFunction()
                startEventNeed = true
            }
        }
    }
}
