/*
 * Runs as a WorkManager job that polls a payment-check use case for the order saved in stored JSON
 * until the order settles, then returns the outcome as output Data and notifies the user when the
 * app is not in the foreground. doWork loads the order and skips the work if the same order id is
 * already recorded as being checked. Otherwise startPolling records the id and calls
 * pollPaymentStatus in a loop. The observer callbacks share state with that loop: they fill
 * result, count attempts, set the next delay and clear running to stop it. resetState runs
 * afterwards but keeps result, which doWork then returns.
 */
package com.lorranix.ngtv.di.paymentchecker

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.lorranix.common.PaymentConst
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.App
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.Payment
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.CheckPaymentUseCase

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Dependencies are injected in init, so they are ready before WorkManager calls doWork on its
 * background thread.
 */
class PaymentChecker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Order id being polled; empty outside a run.
     */
    private var token = ""
    /**
     * Stays -1 until doWork reads the order's tariff.
     */
    private var tariffId = -1
    private var tag = "PAYMENT CHECKER"
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var checkPaymentUseCase: CheckPaymentUseCase
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var changeTariffUseCase: ChangeTariffUseCase
    @Inject lateinit var appStorage: AppStorage
    @Inject lateinit var gsonUtils: GsonUtils
    /**
     * Delay in milliseconds slept after each response; updateBackoff raises it in stages.
     */
    var pollDelay = 2000L
        private set
    /**
     * Loop flag for startPolling, cleared by a 200 response, a non-repeatable error code, a thrown
     * error or the last backoff stage.
     */
    var running = true
    var amount = 0f
        private set
    /**
     * Counts responses within the current backoff stage and is reset at each stage change.
     */
    var attempts = 0
    /**
     * Output returned by doWork; it holds only a default message until a poll callback replaces
     * it.
     */
    var result: Data =
        Data.Builder().putString(PaymentConst.getMessage(), context.getString(R.string.g0)).build()
    /**
     * Loaded in doWork and read by findTariffName, which must not run before it.
     */
    lateinit var tariffs: Array<Tariff>

    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    override fun doWork(): Result {
        val order = gsonUtils.getPaymentOrderInfo()
        tariffs = gsonUtils.getTariffs()
        token = order.orderId
        amount = order.amount
        tariffId = order.tariffId

        // Guards against checking one order twice: if checkingNow already holds this order id, the
        // job returns failure data with code -11 instead of polling. Any notification then shows
        // the default message, because result has not been touched yet.
        if (appStorage.getString(AppStorage.checkingNow) != null
            && appStorage.getString(AppStorage.checkingNow) == token
        ) {
            if (!isAppForeground()) {
                showNotification(result)
            }
            return Result.failure(createFailureData())
        }

        // Blocks until running is false. resetState must follow so the next run starts at 2 s with
        // zero attempts, while result is left for the return below.
        startPolling()
        resetState()

        // Success only when a poll reported the order paid; every other outcome, including giving
        // up after the backoff, is a failure carrying the same result data.
        if (result.getBoolean(PaymentConst.getPaymentResult(), false)) {
            if (!isAppForeground()) {
                showNotification(result)
            }
            return Result.success(result)
        } else {
            if (!isAppForeground()) {
                showNotification(result)
            }
            return Result.failure(result)
        }
    }

    private fun resetState() {
        running = true
        pollDelay = 2000L
        token = ""
        amount = 0f
        attempts = 0
    }

    private fun startPolling() {
        // Stores the order id before the first poll, so a second run for the same order hits the
        // guard in doWork.
        appStorage.putString(AppStorage.checkingNow, token)
        while (running) {
            pollPaymentStatus()
        }
    }

    /**
     * Output for the duplicate-run case; unlike createData, it carries no message.
     */
    private fun createFailureData(): Data {
        return Data.Builder()
            .putInt(PaymentConst.getCode(), -11)
            .putBoolean(PaymentConst.getPaymentResult(), false)
            .putFloat(PaymentConst.getPaymentAmount(), 0f)
            .putBoolean(PaymentConst.getReauth(), false)
            .putBoolean(PaymentConst.getInApp(), isAppForeground())
            .putInt(PaymentConst.getPrevTariffId(), 0)
            .build()
    }

    /**
     * Besides building failure data with code -1, this sets running: true keeps polling (code
     * 4068) and false ends it.
     */
    private fun createData(
        message: String,
        isRepeatable: Boolean,
    ): Data {
        running = isRepeatable
        return Data.Builder()
            .putInt(PaymentConst.getCode(), -1)
            .putBoolean(PaymentConst.getPaymentResult(), false)
            .putString(PaymentConst.getMessage(), message)
            .putFloat(PaymentConst.getPaymentAmount(), 0.0f)
            .putBoolean(PaymentConst.getReauth(), false)
            .putBoolean(PaymentConst.getInApp(), isAppForeground())
            .putInt(PaymentConst.getPrevTariffId(), 0)
            .build()
    }

    /**
     * Every notification uses the same tag and id 1, so a new one replaces the previous one
     * instead of stacking.
     */
    private fun showNotification(outputData: Data) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val bigText = NotificationCompat.InboxStyle()
        bigText.addLine(outputData.getString(PaymentConst.getMessage()))

        // Channels exist only from Android 8.0; on older versions the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Constants.ChannelID", "Notification", NotificationManager.IMPORTANCE_HIGH
            )

            channel.enableVibration(true)
            channel.lightColor = getChannelColor()
            channel.enableLights(true)
            channel.setShowBadge(true)
            mNotificationManager.createNotificationChannel(channel)
        }
        val mBuilder = NotificationCompat.Builder(context, "Constants.ChannelID")
            .setVibrate(longArrayOf(0L, 100))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setContentTitle("OmegaTv")
            .setSmallIcon(com.lorranix.ngtv.R.drawable.U).setStyle(bigText)
            .setContentText(outputData.getString(PaymentConst.getMessage()))
        mNotificationManager.notify("Constants.ChannelID", 1, mBuilder.build())
    }

    private fun getChannelColor(): Int {
        return context.resources.getColor(com.lorranix.ngtv.R.color.k)
    }

    /**
     * True only when a process named like the package has foreground importance; a null process
     * list counts as background.
     */
    private fun isAppForeground(): Boolean {
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = applicationContext.packageName
        for (processInfo in runningAppProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    private fun pollPaymentStatus() {
        val session = sessionManager.session
        Timber.d("Token - ${if (session?.getContentAccessToken() != null) "present" else "null"}")

        // Each loop pass subscribes once, and onSuccess sleeps pollDelay before returning, which
        // paces the loop in startPolling.
        checkPaymentUseCase.checkPayment(token).subscribe(object : SingleObserver<Payment> {
            override fun onSuccess(payment: Payment) {
                // Counted for every response, paid or not, so codes other than 200 also advance
                // the backoff.
                attempts += 1
                val HttpOK = 200
                // A 200 response is final: running is cleared, and the result reflects whether the
                // order was paid.
                if (payment.code == HttpOK) {
                    running = false
                    val payed = payment.response.paymentResult == "true"
                    val reauth = payment.response.reauth == "true"

                    // Unpaid: the amount comes from the response rather than the order, and a
                    // cancel event is tracked.
                    if (!payed) {
                        clearStoredTariffId()
                        result = Data.Builder()
                            .putInt(PaymentConst.getCode(), payment.code)
                            .putBoolean(PaymentConst.getPaymentResult(), payed)
                            .putFloat(PaymentConst.getPaymentAmount(), payment.response.paymentAmount)
                            .putString(PaymentConst.getMessage(), context.resources.getString(R.string.O0))
                            .putBoolean(PaymentConst.getReauth(), reauth)
                            .putBoolean(PaymentConst.getInApp(), isAppForeground())
                            .putInt(PaymentConst.getPrevTariffId(), payment.response.prevTariffId)
                            .build()

                        eventTracker.trackPaymentCanceled(EventTracker.PaymentCanceledEvent(
                            PaymentConst.getPayment(),
                            EventTracker.PaymentAttribute("4.2.1.1",
                                amount.toInt(),
                                PaymentConst.getNone(),
                                appStorage.getString(AppStorage.paymentType))))
                    } else {
                        // Paid with reauth: the message names the order's amount and tariff, and
                        // the stored tariff id is kept, unlike in every other outcome.
                        if (reauth) {
                            // The order's tariff is the one connected; empty name when its id is
                            // not in the stored tariff list.
                            val tariffName = findTariffName(tariffId)
                            result = Data.Builder()
                                .putInt(PaymentConst.getCode(), payment.code)
                                .putBoolean(PaymentConst.getPaymentResult(), payed)
                                .putString(
                                    PaymentConst.getMessage(),
                                    context.getString(R.string.V0,
                                        amount.toInt().toString(),
                                        tariffName))
                                .putFloat(PaymentConst.getPaymentAmount(), amount)
                                .putBoolean(PaymentConst.getReauth(), reauth)
                                .putBoolean(PaymentConst.getInApp(), isAppForeground())
                                .putInt(PaymentConst.getPrevTariffId(),
                                    payment.response.prevTariffId)
                                .build()
                        } else {
                            clearStoredTariffId()
                            val curTariff = gsonUtils.getSelectedTariff()
                            Timber.d("CURRENT TARIFF in CHECKER - ${curTariff.id}")

                            // Picks the message by comparing the selected tariff with the
                            // response's prevTariffId: equal ids give the amount-based message,
                            // different ids give the fixed one.
                            if (curTariff.id == payment.response.prevTariffId) {
                                Timber.d("SAME TARIFF")
                                result = Data.Builder()
                                    .putInt(PaymentConst.getCode(), payment.code)
                                    .putBoolean(PaymentConst.getPaymentResult(), payed)
                                    .putString(
                                        PaymentConst.getMessage(),
                                        context.getString(R.string.U0,
                                            amount.toInt().toString()))
                                    .putFloat(PaymentConst.getPaymentAmount(), amount)
                                    .putBoolean(PaymentConst.getReauth(), reauth)
                                    .putBoolean(PaymentConst.getInApp(), isAppForeground())
                                    .putInt(PaymentConst.getPrevTariffId(),
                                        payment.response.prevTariffId)
                                    .build()
                            } else {
                                Timber.d("NEW TARIFF LOWER")
                                result = Data.Builder()
                                    .putInt(PaymentConst.getCode(), payment.code)
                                    .putBoolean(PaymentConst.getPaymentResult(), payed)
                                    .putString(PaymentConst.getMessage(), context.getString(R.string.X0))
                                    .putFloat(PaymentConst.getPaymentAmount(), amount)
                                    .putBoolean(PaymentConst.getReauth(), reauth)
                                    .putBoolean(PaymentConst.getInApp(), isAppForeground())
                                    .putInt(PaymentConst.getPrevTariffId(),
                                        payment.response.prevTariffId)
                                    .build()
                            }
                        }

                        eventTracker.trackPaymentSuccess(EventTracker.PaymentSuccessEvent(
                            PaymentConst.getPayment(),
                            EventTracker.PaymentAttribute("4.2.1.1",
                                amount.toInt(),
                                PaymentConst.getNone(),
                                appStorage.getString(AppStorage.paymentType))))
                    }
                } else {
                    // Codes other than the four listed leave result unchanged and running set, so
                    // polling goes on under the backoff.
                    clearStoredTariffId()
                    when (payment.code) {
                        4000 -> result = createData(context.getString(R.string.z0), false)
                        4011 -> result = createData(context.getString(R.string.F0), false)
                        4004 -> result =
                            createData(context.getString(R.string.i0) + " - " + payment.code, false)
                        4068 -> result =
                            createData(context.getString(R.string.i0) + " - " + payment.code, true)
                    }
                }
                // updateBackoff runs before the sleep, so the 15th response already waits 10 s. It
                // takes 85 responses in all to reach the stop, and the last stage spans about 51
                // sleeps of 300 s, roughly 4 h 15 min.
                updateBackoff()
                Thread.sleep(pollDelay)
            }

            // The disposable is not kept, so the subscription cannot be cancelled from here.
            override fun onSubscribe(d: Disposable) {
            }

            // Any error ends polling, with the error's message as the result.
            override fun onError(error: Throwable) {
                clearStoredTariffId()
                handleError(error)
            }
        })
    }

    /**
     * Called with the order's tariffId; returns the first matching name, or an empty string when
     * there is no match.
     */
    private fun findTariffName(prevTariffId: Int): String {
        tariffs.forEach { if (it.id == prevTariffId) return it.name }
        return ""
    }

    private fun handleError(t: Throwable) {
        result = createData(t.localizedMessage, false)
    }

    // Slows polling down in stages (2 s, 10 s, 5 min) and gives up after the last stage.
    private fun updateBackoff() {
        // Each stage ends when attempts reaches its limit (15, 20, then 50). Each stage change
        // resets attempts, and the last stage sets a final failure result.
        if (pollDelay == 2000L && attempts == 15) {
            pollDelay = 10000L
            attempts = 0
        } else if (pollDelay == 10000L && attempts == 20) {
            pollDelay = 300000L
            attempts = 0
        } else if (pollDelay == 300000L && attempts == 50) {
            running = false
            result = createData(context.getString(R.string.O0), false)
        }
    }

    /**
     * Sets the stored channelToPaid value to -1; called on every outcome except a paid reauth
     * response.
     */
    private fun clearStoredTariffId() {
        appStorage.putInt(AppStorage.channelToPaid, -1)
    }
}
