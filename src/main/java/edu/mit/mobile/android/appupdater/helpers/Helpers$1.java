package edu.mit.mobile.android.appupdater.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Captures the generic type Map<String, Object> so Gson can deserialize into it despite erasure.
 */
class Helpers$1 extends TypeToken<Map<String, Object>> {
}
