/*
 * Central access point for logging. It holds one shared instance each of the event, exception and
 * UI loggers and hands out fresh builders. It keeps the user identifier in a private
 * SharedPreferences file called logger, so the identifier survives restarts. Crash-report metadata
 * and the user id are forwarded to Firebase Crashlytics. Until init has run, both identifier
 * methods skip the preferences.
 */
package com.lorranix.ngtv.domain.helpers.logger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorranix.ngtv.AppConfig;

public class LoggerHelper {

    private static SharedPreferences preferences;

    private static LifecycleActivityLogger lifecycleLogger = new LifecycleActivityLogger();
    public static final EventLogger eventLogger = new EventLogger();
    public static final ExceptionLogger exceptionLogger = new ExceptionLogger();
    public static final UIEventLogger uiEventLogger = new UIEventLogger();
    private static MetadataAppLogger metadataAppLogger = new MetadataAppLogger();

    public static Logger.BuilderLogger newBuilder() {
        return new Logger.BuilderLogger();
    }

    /**
     * Returns the saved id, falling back to Build.SERIAL when none has been stored or init has not
     * yet run.
     */
    public static String getUserIdentifier() {
        if (preferences != null)
            return preferences.getString("user_identifier", Build.SERIAL);
        return Build.SERIAL;
    }

    public static void init(Application application, AppConfig config) {
        preferences = application.getSharedPreferences("logger", Context.MODE_PRIVATE);
    }


    public static EventLogger getEventLogger() {
        return eventLogger;
    }

    public static ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

    public static UIEventLogger getUiEventLogger() {
        return uiEventLogger;
    }

    public static void setMetadata(String key, String metadata) {
        metadataAppLogger.setCustomKey(key, metadata);
    }

    /**
     * The id is saved only when Crashlytics returns an instance and init has run; apply() writes
     * to disk asynchronously, but it updates the in-memory preferences at once, so a
     * getUserIdentifier call right afterwards already sees the new value.
     */
    public static void setUserIdentifier(String userIdentifier) {
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().setUserId(userIdentifier);

            if (preferences != null)
                preferences
                        .edit()
                        .putString("user_identifier", userIdentifier)
                        .apply();
        }
    }
}
