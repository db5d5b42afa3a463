/*
 * Robolectric tests of AppUpdateChecker against a fixed update list. A fake UpdateAppsApi answers
 * only the APK-list call. One test expects the AlertDialog from OnUpdateDialog to name version
 * 1.0.5 and its English changes for a device id listed in selfupdateUniq. The other test goes
 * through the check helper and expects the listener to get the APK for a matching device id, or
 * else the unrestricted selfupdate entry.
 */
package edu.mit.mobile.android.appupdater

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import edu.mit.mobile.android.appupdater.model.ApkResponse
import edu.mit.mobile.android.appupdater.model.UpdateAppsApi
import edu.mit.mobile.android.appupdater.model.UpdateMain
import io.reactivex.Single
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateCheckerTest {
    /**
     * Four entries, each above the current version code 100 given to the checker: 105 is limited
     * to device ids U1 and U2, 110 to the model OtherBox, 103 has no limit, and 200 is filed under
     * device tv rather than selfupdate.
     */
    private val json = """{"suggestedVersionCode":100,"apks":[
        {"device":"selfupdate","versionName":"1.0.5","versionCode":105,"selfupdateUniq":"U1;U2","url":"http://127.0.0.1:8089/u.apk",
         "whatsnews":[{"lang":"default","changes":["fixes"]},{"lang":"en","changes":["faster zapping"]}]},
        {"device":"selfupdate","versionName":"1.1.0","versionCode":110,"selfupdateDevice":"OtherBox","url":"http://127.0.0.1:8089/d.apk","whatsnews":[]},
        {"device":"selfupdate","versionName":"1.0.3","versionCode":103,"url":"http://127.0.0.1:8089/a.apk","whatsnews":[{"lang":"default","changes":["fixes"]}]},
        {"device":"tv","versionName":"2.0.0","versionCode":200,"url":"http://127.0.0.1:8089/tv.apk","whatsnews":[]}]}"""

    /**
     * getUpdatesInternal never emits, so every result the tests see comes from getApkResponse
     * parsing the JSON above with Gson.
     */
    private val api = object : UpdateAppsApi {
        override fun getUpdatesInternal(url: String): Single<List<UpdateMain>> = Single.never()
        override fun getApkResponse(url: String): Single<ApkResponse> = Single.just(Gson().fromJson(json, ApkResponse::class.java))
    }

    /**
     * Runs one check with the given device id and returns what showUpdate received as upToDate,
     * version, changes, uris and forced, or an empty list if it was never called; onError does
     * nothing, so a failure also shows up as empty.
     */
    private fun check(uniq: String): List<Any?> {
        var shown: List<Any?> = emptyList()
        val listener = object : OnAppUpdateListener {
            override fun showUpdate(upToDate: Boolean, version: String?, changes: MutableList<Any?>?, uris: Array<Uri>, forced: Boolean) {
                shown = listOf(upToDate, version, changes, uris.toList(), forced)
            }
            override fun onError(ex: Exception?) {}
        }
        AppUpdateChecker(ApplicationProvider.getApplicationContext(), 100, uniq, api, false, listener).checkForUpdates("http://127.0.0.1:8089/update.json")
        // Polls up to 50 times, 20 ms apart (about one second), idling the paused main looper each
        // time so that callbacks posted to it run; it stops once shown is filled.
        repeat(50) { if (shown.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        return shown
    }

    @Test
    fun theUpdateDialogNamesTheVersionAndItsChanges() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppUpdateChecker(activity, 100, "U1", api, false, OnUpdateDialog(activity, "TV", null)).checkForUpdates("http://127.0.0.1:8089/update.json")
        repeat(50) { if (ShadowDialog.getLatestDialog() == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Version 1.0.5 of TV is available.\n\n \u2022 faster zapping\n", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theApkForThisDeviceIdWinsElseTheNewestForAll() {
        assertEquals(listOf(false, "1.0.5", listOf("faster zapping"), listOf(Uri.parse("http://127.0.0.1:8089/u.apk")), false), check("U2"))
        // U9 is in no selfupdateUniq, so the expected APK is 1.0.3: 1.1.0 is tied to another model
        // and 2.0.0 is a tv entry.
        assertEquals(listOf(false, "1.0.3", listOf("fixes"), listOf(Uri.parse("http://127.0.0.1:8089/a.apk")), false), check("U9"))
    }
}
