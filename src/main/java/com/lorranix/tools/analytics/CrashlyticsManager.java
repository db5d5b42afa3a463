/*
 * Holds the FirebaseCrashlytics instance, fetched each time an object is created.
 */
package com.lorranix.tools.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsManager {
    FirebaseCrashlytics crashlytics= FirebaseCrashlytics.getInstance();

}
