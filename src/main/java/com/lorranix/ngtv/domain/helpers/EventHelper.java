/*
 * Shows toast notifications for app events through static, process-wide state. init must run
 * first: it stores the Context, creates a Handler on the main looper and styles ToastMessage;
 * every other method reads these fields. handleEvent and notifyChannelBlockChange map an event
 * name to a message, a toast type and flags. postNotificationRes or postNotification then may
 * cancel the current toast and post the show call to the main thread. Only INFORMATION and ERROR,
 * plus SUCCESS for string messages, lead to a toast.
 */
package com.lorranix.ngtv.domain.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;

import com.lorranix.customtoast.ToastMessage;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.contracts.SourceContract;

public class EventHelper {

    /**
     * Set by init; the show methods and the string lookups in notifyChannelBlockChange read it, so
     * they need init to have run.
     */
    private static Context context;
    /**
     * Main-looper handler through which each toast is shown, whatever thread the caller is on.
     */
    private static Handler handler;

    private static SourceContract.ConfigurationChangeType channelsChangeType;
    private static SourceContract.ConfigurationChangeType epgChangeType;

    private static Typeface loadTypeface(Context context) {
        // getFont may throw NotFoundException or return null; both cases fall back to
        // Typeface.DEFAULT, so the toast style always gets a font.
        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(context,com.lorranix.common.ui.R.font.fontRegular);
        }
        catch (Resources.NotFoundException ex) {

        }

        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    /**
     * Configures toast appearance with the app's colors, font and size.
     */
    private static void applyToastStyle(Context context) {
        // apply() sets this style on the shared config for toasts made through ToastMessage
        // afterwards.
        ToastMessage.Config.getInstance()
                .setBackgroundColor(context.getResources()
                        .getColor(R.color.d))
                .setTextColor(context.getResources()
                        .getColor(R.color.q))
                .setTypeface(loadTypeface(context))
                .setTextSize(context.getResources()
                        .getDimensionPixelSize(R.dimen.b))
                .apply();
    }

    public static void init(Context context)
    {
        // Bound to the main looper whatever thread init runs on, so later posted toasts run on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
        EventHelper.context = context;

        // Calling init again replaces context and handler and reapplies the style from the new
        // context's resources.
        applyToastStyle(context);
    }

    /**
     * Only the two names below show anything; any other name does nothing, and a null name makes
     * the switch throw NullPointerException. channelName is passed as a format argument to the
     * chosen string.
     */
    static void notifyChannelBlockChange(String eventName, String channelName) {

        switch (eventName) {
            case "CHANNEL_UNBLOCKED" : {

                // Flags: cancel the current toast, no sound, centered, duration 0.
                postNotification(
                        context.getResources().getString(R.string.I1, channelName),
                        TypeNotification.INFORMATION,
                        true,
                        false,
                        true /*center*/,
                        0);
                break;
            }

            case "CHANNEL_BLOCKED" : {
                postNotification(
                        context.getResources().getString(R.string.H1, channelName),
                        TypeNotification.INFORMATION,
                        true,
                        false,
                        true /*center*/,
                        0);
                break;
            }
        }
    }

    /**
     * postNotification shows toasts only for INFORMATION, ERROR and SUCCESS; NORMAL and WARNING
     * are accepted and show nothing, and CUSTOM has no case.
     */
    public enum  TypeNotification {
        NORMAL,
        INFORMATION,
        ERROR,
        SUCCESS,
        WARNING,
        CUSTOM
    }

    /**
     * The centered variants pass Gravity.CENTER with zero x and y offsets; the others leave
     * placement to ToastMessage's default.
     */
    private static void showCenteredInfoToast(final String message, final int duration, boolean playSound) {
        ToastMessage.infoWithGravity(context, message, duration, playSound, Gravity.CENTER, 0, 0)
                .show();
    }

    private static void showInfoToast(final String message, final int duration, boolean playSound) {
        ToastMessage.info(context, message, duration, playSound)
                .show();
    }

    private static void showCenteredErrorToast(final String message, final int duration, boolean playSound) {
        ToastMessage.errorWithGravity(context, message, duration, playSound, Gravity.CENTER, 0, 0)
                .show();
    }

    private static void showErrorToast(final String message, final int duration, boolean playSound) {
        ToastMessage.error(context, message, duration, playSound)
                .show();
    }

    private static void showCenteredSuccessToast(final String message, final int duration, boolean playSound) {
        ToastMessage.successWithGravity(context, message, duration, playSound, Gravity.CENTER, 0, 0)
                .show();
    }

    private static void showSuccessToast(final String message, final int duration, boolean playSound) {
        ToastMessage.success(context, message, duration, playSound)
                .show();
    }

    /**
     * The Res variants take a string resource id and leave the text lookup to ToastMessage.
     */
    private static void showCenteredInfoToastRes(final int resId, final int duration, boolean playSound) {
        ToastMessage.infoResWithGravity(context, resId, duration, playSound, Gravity.CENTER, 0, 0)
                .show();
    }

    private static void showInfoToastRes(final int resId, final int duration, boolean playSound) {
        ToastMessage.infoRes(context, resId, duration, playSound)
                .show();
    }

    private static void showCenteredErrorToastRes(final int resId, final int duration, boolean playSound) {
        ToastMessage.errorResWithGravity(context, resId, duration, playSound, Gravity.CENTER, 0, 0)
                .show();
    }

    private static void showErrorToastRes(final int resId, final int duration, boolean playSound) {
        ToastMessage.errorRes(context, resId, duration, playSound)
                .show();
    }

    /**
     * Show notification message
     */
    private static void postNotificationRes(int messageRes, TypeNotification type, boolean removeCurrent, boolean playSound, boolean center, int duration) {
        // Cancelling runs at once on the caller's thread, before the new toast is queued on the
        // handler.
        if (removeCurrent){
            ToastMessage.cancelCurrent();
        }

        // For resource messages only INFORMATION and ERROR show anything; a null type makes the
        // switch throw NullPointerException.
        switch (type){
            case NORMAL: {
                break;
            }

            case INFORMATION: {
                if (center) {
                    handler.post(() -> showCenteredInfoToastRes(messageRes, duration, playSound));
                } else {
                    handler.post(() -> showInfoToastRes(messageRes, duration, playSound));
                }
                break;
            }

            case ERROR: {
                if (center) {
                    handler.post(() -> showCenteredErrorToastRes(messageRes,  duration, playSound));
                } else {
                    handler.post(() -> showErrorToastRes(messageRes,  duration, playSound));
                }
                break;
            }
        }
    }

    /**
     * Show notification message
     */
    public static void postNotification(final String message, TypeNotification type, boolean removeCurrent, boolean playSound, boolean center, int duration) {
        if (removeCurrent){
            ToastMessage.cancelCurrent();
        }

        // Same routing as postNotificationRes but for ready-made text, and SUCCESS is handled here
        // as well.
        switch (type){
            case NORMAL: {
                break;
            }

            case INFORMATION: {
                if (center) {
                    handler.post(() -> showCenteredInfoToast(message, duration, playSound));
                } else {
                    handler.post(() -> showInfoToast(message, duration, playSound));
                }
                break;
            }

            case ERROR: {
                if (center) {
                    handler.post(() -> showCenteredErrorToast(message, duration, playSound));
                } else {
                    handler.post(() -> showErrorToast(message, duration, playSound));
                }
                break;
            }

            case SUCCESS: {
                if (center) {
                    handler.post(() -> showCenteredSuccessToast(message,  duration, playSound));
                } else {
                    handler.post(() -> showSuccessToast(message, duration, playSound));
                }
                break;
            }

            case WARNING: {
                break;
            }
        }
    }

    /**
     * Maps each known event name to a resource message; unknown names show nothing. Each call
     * passes type, removeCurrent, playSound, center and duration, in that order.
     */
    public static void handleEvent(String eventName) {

        switch (eventName) {
            case "UPDATE_CHANNELS_COMPLETE" : {
                // Posts only when the last channel change was CHANGE_SOURCE, then clears the
                // field. Example: with the field set to CHANGE_SOURCE, the first event posts with
                // duration 1; a second event sees null and posts nothing until the field is set
                // again.
                if (channelsChangeType != null && channelsChangeType.equals(SourceContract.ConfigurationChangeType.CHANGE_SOURCE)) {
                    // removeCurrent is false here, so a toast already showing is not cancelled
                    // first.
                    postNotificationRes(R.string.u2, TypeNotification.INFORMATION, false, true, false, 1);
                    channelsChangeType = null;
                }
                break;
            }

            case "RESET_SETTINGS" : {
                postNotificationRes(R.string.X1, TypeNotification.INFORMATION, true, true, false, 0);
                break;
            }

            case "RESET_SOURCE" : {
                postNotificationRes(R.string.W1, TypeNotification.INFORMATION, true, true, false, 0);
                break;
            }

            case "UPDATE_EPG_ERROR" : {
                // Same one-shot rule as the channel update, but shown as an error toast and
                // clearing epgChangeType.
                if (epgChangeType != null && epgChangeType.equals(SourceContract.ConfigurationChangeType.CHANGE_SOURCE)) {
                    postNotificationRes(R.string.G0, TypeNotification.ERROR, false, true, false, 1);
                    epgChangeType = null;
                }
                break;
            }

            case "APP_UPDATE_ERROR" : {
                // Unlike the other error events, this one plays no sound.
                postNotificationRes(R.string.b3, TypeNotification.ERROR, true, false, true, 0);
                break;
            }

            case "APP_UPDATE_LATER" : {
                postNotificationRes(R.string.g, TypeNotification.INFORMATION, true, true, true, 0);
                break;
            }

            case "APP_UPDATE_LATEST_VERSION" : {
                postNotificationRes(R.string.h, TypeNotification.INFORMATION, true, true, true, 0);
                break;
            }

            case "PERMISSION_DENIED" : {
                postNotificationRes(R.string.R0, TypeNotification.ERROR, true, true, false, 0);
                break;
            }

            case "NO_MORE_CHANNELS_IN_CATEGORY" : {
                postNotificationRes(R.string.P0, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }

            case "TIMESHIFT_UNAVAILABLE" : {
                postNotificationRes(R.string.Q2, TypeNotification.ERROR, true, true, true, 0);
                break;
            }

            case "NEW_PASSWORD_SAVED" : {
                // The current toast is left in place instead of being cancelled first.
                postNotificationRes(R.string.D1, TypeNotification.INFORMATION, false, true, false, 0);
                break;
            }

            // Each surface event cancels the current toast first, plays no sound and shows
            // centered.
            case "SURFACE_FILL" : {
                postNotificationRes(R.string.x2, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }

            // String switches match exactly, so senders must use this label as spelled, ending in
            // a lowercase l.
            case "SURFACE_FIT_HORIZONTAl" : {
                postNotificationRes(R.string.y2, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }

            case "SURFACE_FIT_VERTICAL" : {
                postNotificationRes(R.string.z2, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }

            case "SURFACE_ORIGINAL" : {
                postNotificationRes(R.string.A2, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }

            case "SURFACE_SIXTEEN_TO_NINE" : {
                postNotificationRes(R.string.v2, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }

            case "SURFACE_FOUR_TO_THREE" : {
                postNotificationRes(R.string.w2, TypeNotification.INFORMATION, true, false, true, 0);
                break;
            }
        }
    }
}
