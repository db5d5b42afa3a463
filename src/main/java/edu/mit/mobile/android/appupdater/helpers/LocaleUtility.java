package edu.mit.mobile.android.appupdater.helpers;

import android.content.Context;

public final class LocaleUtility {
    /** The language of the context's current configuration, such as "uk" or "en". */
    public static String getCurrentLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
