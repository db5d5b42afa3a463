package com.lorranix.ngtv

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.SystemClock
import android.provider.Settings
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Instant

/**
 * The host's App (Start, AppStartTest): before App starts, creates the manifest's content providers
 * as Android does and Robolectric does not; FirebaseInitProvider sets up the default Firebase app there.
 * Its clock starts at the machine's time, as a device's does (Robolectric's paused looper starts it at the epoch).
 * Like every Android device, the host has an Android id (device sign-in hashes it), runs the app in its
 * default process, named after the package (WorkManager runs queued work only there), reports its
 * battery, a plugged-in box's full one, and its network as reaching the internet (work that needs the
 * battery not low or a connected network waits for those reports), and decodes the stand-in's streams as
 * any Android box does (Robolectric's has no decoder): MP3 audio and H.264 video up to 720p (Baseline, level
 * 3.1), into nothing, through Robolectric's ShadowMediaCodec. WorkManager, and androidx.startup,
 * which starts it once, keep their state in statics that outlive a test's App in the host's JVM: each
 * App starts its own WorkManager, as each process does.
 */
class HostApp : App() {
    override fun onCreate() {
        dropAppStorage() // a thread of the last test may have reopened its device's storage (its age rating and all)
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        applicationInfo.processName = packageName
        sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        decodes(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 44100, 2), MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1280, 720))
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        if (!WorkManagerImpl.isInitialized()) WorkManagerInitializer().create(this)
        super.onCreate()
    }

    override fun onTerminate() {
        MediaCodecUtil.clearDecoderInfoCache() // the next test's device may decode other formats
        super.onTerminate()
    }

    private fun decodes(vararg formats: MediaFormat) {
        for (format in formats) {
            val mime = format.getString(MediaFormat.KEY_MIME)!!
            val video = MimeTypes.isVideo(mime)
            val levels = if (video) arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel31 }) else emptyArray()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(mime).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
                .newBuilder().setMediaFormat(format).setProfileLevels(levels).apply { if (video) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)) }.build()).build())
            ShadowMediaCodec.addDecoder(mime, ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> input.position(input.limit()); output.position(output.limit()) })
        }
        MediaCodecUtil.clearDecoderInfoCache()
    }
}
