/*
 * Opens the app-private shared preferences file "b2c_prefs" and keeps it, alongside a default Gson
 * instance, in private fields.
 */
package com.lorranix.omegatvb2c.data.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Singleton

@Singleton
class SharedPrefApi(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("b2c_prefs", Context.MODE_PRIVATE)
    private val gson: Gson = Gson()

    companion object
}
