/*
 * Renders a dialog inside a FrameLayout from a DialogBundle. It fills in the title, icon and
 * message, along with app, session and tariff details, support contacts and up to two buttons. It
 * then shows or hides whole sections according to the dialog type. render reads appStorage,
 * sessionManager and dialogBundle, so they must be assigned first, which bind does in one call.
 * Button clicks go through backListener, and the RECONNECT type calls dialogViewListener. Other
 * code drives the timer text through formatTimerSeconds and setTimerMinutes.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorranix.common.extensions.formatCode
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.core.SessionManager
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatvb2c.domain.model.Tariff

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    // This init block must stay above the findViewById property initializers, because Kotlin runs
    // initializers and init blocks in declaration order. If the layout were inflated later, the
    // lookups would find no views and the non-null fields would fail.
    View.inflate(context, R.layout.f, this)
  }

  /**
   * These are lateinit, so reading one before it is assigned throws. appStorage and sessionManager
   * are read by getAppInfo on every render. backListener is read on any button click, and
   * dialogViewListener only for the RECONNECT type.
   */
  lateinit var appStorage: AppStorage
  lateinit var sessionManager: SessionManager
  lateinit var dialogBundle: DialogBundle
  lateinit var backListener: DialogListener
  lateinit var dialogViewListener: DialogViewListener

  var head: TextView = findViewById(R.id.E0)
  var icon: ImageView = findViewById(R.id.K0)

  var headBlock: LinearLayout = findViewById(R.id.F0)
  var positiveButtonBlock: LinearLayout = findViewById(R.id.N0)
  var negativeButtonBlock: LinearLayout = findViewById(R.id.J0)
  var dividerButtonBlock: LinearLayout = findViewById(R.id.C0)
  var buttonsBlock: LinearLayout = findViewById(R.id.D0)
  var pictBlock: LinearLayout = findViewById(R.id.L0)
  var continueBlock: FrameLayout = findViewById(R.id.n0)
  var messageBlock: FrameLayout = findViewById(R.id.w2)
  var timerProgressBarBlock: LinearLayout = findViewById(R.id.V0)
  var timerBlock: LinearLayout = findViewById(R.id.T0)
  var progressBarBlock: LinearLayout = findViewById(R.id.O0)

  var infoBlock: LinearLayout = findViewById(R.id.G0)
  var infoAppBlock: LinearLayout = findViewById(R.id.z0)
  var infoSupportBlock: LinearLayout = findViewById(R.id.P0)
  var supportPhone: TextView = findViewById(R.id.Q0)
  var supportUrl: TextView = findViewById(R.id.R0)

  var positiveButton: TextView = findViewById(R.id.M0)
  var negativeButton: TextView = findViewById(R.id.I0)

  var timerMinutes: TextView = findViewById(R.id.U0)
  var timerSeconds: TextView = findViewById(R.id.W0)

  var continueIv: ImageView = findViewById(R.id.p0)
  var continueHead: TextView = findViewById(R.id.o0)
  var continueProgramHead: TextView = findViewById(R.id.r0)
  var continueProgramText: TextView = findViewById(R.id.s0)
  var continueProgramDate: TextView = findViewById(R.id.q0)
  var continueProgressBar: ProgressBar = findViewById(R.id.t0)
  var continueProgramTime: TextView = findViewById(R.id.u0)

  var message: TextView = findViewById(R.id.H0)

  var appVersion: TextView = findViewById(R.id.B0)
  var appPackage: TextView = findViewById(R.id.A0)
  var uniq: TextView = findViewById(R.id.X0)
  var tariff: TextView = findViewById(R.id.S0)

  /**
   * Re-renders using the storage and session already assigned, so bind must have run first. render
   * mostly hides views and rarely makes them visible again, so sections hidden by an earlier
   * bundle stay hidden.
   */
  fun setBundle(dialogBundle: DialogBundle) {
    this.dialogBundle = dialogBundle
    render()
  }

  fun bind(
    dialogBundle: DialogBundle,
    appStorage: AppStorage,
    sessionManager: SessionManager,
    backListener: DialogListener? = null,
    dialogViewListener: DialogViewListener? = null
  ) {
    this.dialogBundle = dialogBundle
    this.appStorage = appStorage
    this.sessionManager = sessionManager
    // A null argument leaves any previously assigned listener in place rather than clearing it.
    backListener?.let { this.backListener = it }
    dialogViewListener?.let { this.dialogViewListener = it }
    render()
  }

  /**
   * Collects the four text values for the info section. The version comes from the package
   * manager's package info, falling back to an empty string when none is found. The id is the
   * formatted user id of the current session, or null without a session. The tariff name comes
   * from the stored tariff JSON, or null if that parses to nothing.
   */
  fun getAppInfo(): AppInfo {
    val packageName = context.packageName ?: ""
    val packageManager = context.packageManager
    val appVersion = packageManager?.let {
      with(AndroidUtil) { it.getPackageInfoCompat(packageName) }
    }?.versionName
      ?: if (appStorage.getBoolean(AppStorage.b2cMode)) "" else ""
    // The !! throws if the context has no application context.
    val appPackage = context.applicationContext?.packageName!!
    val uniq = sessionManager.session?.userId?.formatCode()
    val tariff: Tariff? = Gson().fromJson(
      appStorage.getString(AppStorage.currentTariff),
      Tariff::class.java
    )
    return AppInfo(
      appVersion,
      appPackage,
      uniq,
      tariff?.name
    )
  }

  fun render() {
    // Appends a nonzero error code to the type's title before uppercasing. For example, a title of
    // "Error" with errorCode 42 becomes "ERROR (42)", while errorCode 0 gives just "ERROR".
    // Locale.ROOT keeps the uppercasing independent of the device language.
    val title = resolveTitle(dialogBundle.type).let {
      val authError = dialogBundle.authError
      val errorCode = authError?.errorCode
      if (authError != null && errorCode != 0) "$it ($errorCode)" else it
    }.toUpperCase(Locale.ROOT)
    head.text = title
    icon.setImageDrawable(resolveIcon(dialogBundle.type))
    message.text = dialogBundle.msg
    if(dialogBundle.type == DialogType.ACTIVATION_ERROR){
      message.setTextColor(Color.RED)
    }

    appPackage.text = context.applicationContext?.packageName

    val appInfo = getAppInfo()
    appVersion.text = appInfo.appVersion
    appPackage.text = appInfo.appPackage
    // Without a session id the error's id is shown, unless it is the literal "null"
    var uniqText = appInfo.uniq
    if (uniqText == null) {
      val errorUniq = dialogBundle.authError?.uniq
      if (!errorUniq.equals("null")) uniqText = errorUniq
    }
    // If neither the session nor the error supplies an id, the id row is hidden. The tariff row on
    // the next line follows the same rule.
    if (uniqText != null) uniq.text = uniqText else uniq.visibility = View.GONE
    if (appInfo.tariff != null) tariff.text = appInfo.tariff else tariff.visibility = View.GONE

    // Each button is a pair of label and callback. A missing button also hides the shared divider,
    // so the divider only stays visible when both buttons exist.
    dialogBundle.positiveButton?.let {
      positiveButton.text = it.first
      positiveButton.setOnClickListener { onPositiveClicked() }
    } ?: run {
      positiveButton.visibility = View.GONE
      positiveButtonBlock.visibility = View.GONE
      dividerButtonBlock.visibility = View.GONE
    }

    dialogBundle.negativeButton?.let {
      negativeButton.text = it.first
      negativeButton.setOnClickListener { onNegativeClicked() }
    } ?: run {
      negativeButton.visibility = View.GONE
      negativeButtonBlock.visibility = View.GONE
      dividerButtonBlock.visibility = View.GONE
    }
    // With no buttons at all, the whole button row is removed.
    if (dialogBundle.positiveButton == null && dialogBundle.negativeButton == null)
      buttonsBlock.visibility = View.GONE
    // Support contacts show only when the auth error carries a company, using its first phone
    // number and its URL. Otherwise the support block is hidden.
    if (dialogBundle.authError?.company != null) {
      supportPhone.text = dialogBundle.authError?.company?.phones?.firstOrNull()
      supportUrl.text = dialogBundle.authError?.company?.url
    } else {
      infoSupportBlock.visibility = View.GONE
    }

    // Types not listed here fall back to the error layout.
    when (dialogBundle.type) {
      DialogType.RECONNECT -> showTimerProgress()
      DialogType.ERROR -> applyErrorLayout()
      DialogType.ERROR_PROGRESSBAR -> applyErrorProgressLayout()
      DialogType.DOWNLOAD_PROGRESSBAR -> applyDownloadLayout()
      DialogType.INFORMATION -> applyInformationLayout(false)
      DialogType.INFORMATION_PROGRESSBAR -> applyInformationLayout(true)
      DialogType.INFORMATION_CONTINUE -> applyContinueLayout()
      DialogType.TIMESHIFT_UNAVAILABLE -> applyTimeshiftLayout()
      DialogType.WARNING_SURROUND_SOUND_5_1 -> applySurroundWarningLayout()
      DialogType.WARNING_VIDEO_EXCEED_CAPABILITIES -> applyVideoWarningLayout()
      else -> applyErrorLayout()
    }
    // This runs after the type-specific layout, so focus goes to the positive button when it is
    // shown and otherwise to the negative one. If neither is shown, focus is not moved.
    if (buttonsBlock.visibility == View.VISIBLE && positiveButton.visibility == View.VISIBLE)
      positiveButton.requestFocus()
    else if (buttonsBlock.visibility == View.VISIBLE && negativeButton.visibility == View.VISIBLE)
      negativeButton.requestFocus()
  }

  private fun applyErrorLayout() {
    continueBlock.visibility = View.GONE
    timerProgressBarBlock.visibility = View.GONE
  }

  private fun applySurroundWarningLayout() {
    infoBlock.visibility = View.GONE
    continueBlock.visibility = View.GONE
    infoBlock.visibility = View.GONE
    timerBlock.visibility = View.GONE
    timerProgressBarBlock.visibility = View.GONE
    // This replaces the bundle's message and button labels with fixed texts, but the click
    // handlers still run the bundle's callbacks.
    message.setText(R.string.h2)
    positiveButton.setText(android.R.string.ok)
    negativeButton.setText(android.R.string.cancel)
  }

  private fun applyVideoWarningLayout() {
    infoBlock.visibility = View.GONE
    continueBlock.visibility = View.GONE
    infoBlock.visibility = View.GONE
    timerBlock.visibility = View.GONE
    timerProgressBarBlock.visibility = View.GONE
    message.setText(R.string.i2)
    positiveButton.setText(android.R.string.ok)
    negativeButton.setText(android.R.string.cancel)
  }

  private fun applyDownloadLayout() {
    timerBlock.visibility = View.GONE
    continueBlock.visibility = View.GONE
    headBlock.visibility = View.GONE
    infoBlock.visibility = View.GONE
  }

  private fun applyErrorProgressLayout() {
    continueBlock.visibility = View.GONE
    // This is one of the few places that makes a section visible again, here the timer progress
    // block.
    timerProgressBarBlock.visibility = View.VISIBLE
    timerBlock.visibility = View.GONE
  }

  private fun applyInformationLayout(progressbar: Boolean) {
    continueBlock.visibility = View.GONE
    headBlock.visibility = View.GONE
    infoBlock.visibility = View.GONE
    // With a progress bar, the progress block stays and the timer block goes. Without one, the
    // reverse happens.
    if (progressbar) timerBlock.visibility = View.GONE
    else timerProgressBarBlock.visibility = View.GONE
  }

  private fun applyContinueLayout() {
    timerProgressBarBlock.visibility = View.GONE
    messageBlock.visibility = View.GONE
    infoBlock.visibility = View.GONE
    headBlock.visibility = View.GONE
    Glide.with(context).load(dialogBundle.dialogProgramInfo?.channelImageUrl).into(continueIv)
    continueProgramHead.text = dialogBundle.dialogProgramInfo?.channelName
    continueProgramText.text = dialogBundle.dialogProgramInfo?.programName
    continueProgramDate.text = dialogBundle.dialogProgramInfo?.timeRange
    continueProgramTime.text = dialogBundle.dialogProgramInfo?.progressText
    // A missing program info gives max 0 and progress 0. Progress is divided by 1000 before being
    // compared with max. For example, a duration of 3600 and a progress of 1,800,000 gives
    // progress 1800, which fills half the bar.
    continueProgressBar.max = (dialogBundle.dialogProgramInfo?.programDuration ?: 0).toInt()
    continueProgressBar.progress = (dialogBundle.dialogProgramInfo?.progress?.div(1000))?.toInt() ?: 0
  }

  /**
   * Reuses the continue block for a timeshift notice. It sets the same heading string that
   * resolveTitle uses for this type and drops the progress, time and date rows.
   */
  private fun applyTimeshiftLayout() {
    timerProgressBarBlock.visibility = View.GONE
    messageBlock.visibility = View.GONE
    infoBlock.visibility = View.GONE
    headBlock.visibility = View.GONE
    Glide.with(context).load(dialogBundle.dialogProgramInfo?.channelImageUrl).into(continueIv)
    continueHead.text = resources.getString(R.string.Q)
    continueProgramHead.text = dialogBundle.dialogProgramInfo?.channelName
    continueProgramText.text = dialogBundle.dialogProgramInfo?.programName
    continueProgressBar.visibility = View.GONE
    continueProgramTime.visibility = View.GONE
    continueProgramDate.visibility = View.GONE
  }

  /**
   * Public so other code can remove the timer, buttons and continue block after rendering.
   */
  fun hideTimerAndButtons() {
    timerBlock.visibility = View.GONE
    buttonsBlock.visibility = View.GONE
    continueBlock.visibility = View.GONE
  }

  /**
   * Calls dialogViewListener, so rendering a RECONNECT bundle requires that listener to be
   * assigned first.
   */
  fun showTimerProgress() {
    timerProgressBarBlock.visibility = View.VISIBLE
    continueBlock.visibility = View.GONE
    dialogViewListener.onCloseRequested()
  }

  /**
   * Error-like types and a null type share one icon, RECONNECT has its own, and every other type
   * uses the information icon. The !! throws if a drawable cannot be loaded.
   */
  private fun resolveIcon(type: DialogType?): Drawable {
    return when (type) {
      null -> AppCompatResources.getDrawable(context, R.drawable.s)!!
      DialogType.RECONNECT -> AppCompatResources.getDrawable(context, R.drawable.u)!!
      DialogType.ERROR, DialogType.ERROR_PROGRESSBAR, DialogType.TIMESHIFT_UNAVAILABLE ->
        AppCompatResources.getDrawable(context, R.drawable.s)!!
      DialogType.DOWNLOAD_PROGRESSBAR,
      DialogType.INFORMATION,
      DialogType.INFORMATION_PROGRESSBAR,
      DialogType.INFORMATION_CONTINUE -> AppCompatResources.getDrawable(context, R.drawable.t)!!
      else -> AppCompatResources.getDrawable(context, R.drawable.t)!!
    }
  }

  /**
   * A null type and unlisted types use the same default title as each other. TIMESHIFT_UNAVAILABLE
   * reuses the heading string shown by applyTimeshiftLayout.
   */
  private fun resolveTitle(type: DialogType?): String {
    return when (type) {
      null -> resources.getString(R.string.H)
      DialogType.RECONNECT -> resources.getString(R.string.K)
      DialogType.ERROR, DialogType.ERROR_PROGRESSBAR -> resources.getString(R.string.I)
      DialogType.TIMESHIFT_UNAVAILABLE -> resources.getString(R.string.Q)
      DialogType.DOWNLOAD_PROGRESSBAR,
      DialogType.INFORMATION,
      DialogType.INFORMATION_PROGRESSBAR,
      DialogType.INFORMATION_CONTINUE -> resources.getString(R.string.J)
      else -> resources.getString(R.string.H)
    }
  }

  /**
   * Pads single digits to two places, so 7 shows as "07" and 12 stays "12".
   */
  fun formatTimerSeconds(value: Int) {
    when {
      value >= 10 -> timerSeconds.text = value.toString()
      else -> timerSeconds.text = "0$value"
    }
  }

  fun setTimerMinutes(s: String) {
    timerMinutes.text = s
  }

  // The button's callback runs a second after the click
  private fun onPositiveClicked() {
    // For DOWNLOAD_PROGRESSBAR the click shows the progress block and keeps the dialog open. Every
    // other type closes the dialog through backListener before the callback runs.
    if (dialogBundle.type == DialogType.DOWNLOAD_PROGRESSBAR) progressBarBlock.visibility = View.VISIBLE
    else backListener.onBackPressed()
    // Each click starts its own coroutine in a new scope that is not tied to the view. Repeated
    // clicks therefore each schedule a callback, and the callback still fires after the view is
    // gone.
    CoroutineScope(Dispatchers.Main).launch {
      delay(1000)
      dialogBundle.positiveButton?.second?.invoke()
    }
  }

  /**
   * Unlike the positive button, this always closes through backListener first, then invokes the
   * bundle's negative callback one second later on the main thread.
   */
  private fun onNegativeClicked() {
    backListener.onBackPressed()
    CoroutineScope(Dispatchers.Main).launch {
      delay(1000)
      dialogBundle.negativeButton?.second?.invoke()
    }
  }
}
