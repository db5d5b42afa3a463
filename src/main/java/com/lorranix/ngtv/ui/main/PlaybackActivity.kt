/*
 * Main playback screen that hosts the player, channel menus, home menu, catalog dialogs and the
 * download-state overlay. It uses TV (drawer) presenters or portrait (bottom navigation)
 * presenters depending on whether the layout holds the P view. One PlaybackViewState.State drives
 * the screen: the interactor's LiveData feeds the state property, whose setter closes what the old
 * state opened, opens what the new state needs and resizes the portrait layout. dispatchKeyEvent
 * rewrites or delays key events before onKeyDown sends them to the open panel. Presenters bind in
 * onStart and unbind in onStop, and payment results arrive through WorkManager and
 * onActivityResult.
 */
package com.lorranix.ngtv.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.lorranix.common.PaymentConst
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.common.utils.Profiler
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor
import com.lorranix.ngtv.catalog.kinozal.KinozalCatalogInteractor
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.data.receiver.HdmiReceiver
import com.lorranix.ngtv.databinding.ActivityPlaybackBinding
import com.lorranix.ngtv.deeplink.DeeplinkHandler
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.domain.helpers.KeyEventManager
import com.lorranix.ngtv.domain.helpers.MediaHelper
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.initializereciever.InitializeReciever
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.ui.views.MediatekaView
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.activity.BaseRouterActivity
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.bottommenu.HomeMenuPresenterPort
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.clock.ClockContract
import com.lorranix.ngtv.ui.clock.ClockView
import com.lorranix.ngtv.ui.homemenu.HomeMenu
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment
import com.lorranix.ngtv.ui.portraitmenu.presenters.ChannelMenuPortrait
import com.lorranix.ngtv.ui.portraitmenu.views.PortraitMenuChanelView
import com.lorranix.ngtv.ui.screen.ScreenQRView
import com.lorranix.ngtv.ui.screen.ScreenView
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView
import com.lorranix.ngtv.ui.whatnew.WhatNewReleasePopupView
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer
import com.lorranix.omegatv.auth.ui.QrAuthMethod
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import com.lorranix.omegatv.auth.ui.R as AuthR

class PlaybackActivity : BaseRouterActivity(), SettingsFragment.ChangeLanguageListener {

    companion object {
        private val tag = PlaybackActivity::class.java.simpleName
    }

    @Inject
    lateinit var parentalControlManager: ParentalControl.ParentalControlManager

    @Inject
    lateinit var playbackPreferences: PreferencesContract.PlaybackPreferences

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var clockPresenter: ClockContract.Presenter

    @Inject
    lateinit var keyEventManager: KeyEventManager

    @Inject
    lateinit var playbackNavigator: PlaybackNavigatorContract

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var qrAuthMethod: QrAuthMethod

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var aboutAppPresenter: AboutAppContract.Presenter

    lateinit var multiLevelNavigationDrawer: MultiLevelNavigationDrawer

    lateinit var chanelMenuPortraitView: PortraitMenuChanelView
    lateinit var screenView: ScreenView
    lateinit var homeMenu: HomeMenu
    lateinit var selectorOfChannelView: SelectorOfChannelView
    lateinit var downloadPlaylistStateView: DownloadPlaylistStateView
    lateinit var qrScreenView: ScreenQRView
    private var bottomNavMenuPort: BottomNavMenuPort? = null

    @Inject
    lateinit var playbackStateInteractor: PlaybackViewState.Interactor

    internal var clockView: View? = null
    private var disposable: Disposable? = null
    lateinit var initializeReciever: BroadcastReceiver

    /**
     * Set by a successful result for request code 34. The next onStart then skips
     * presenter.initialize(), which onActivityResult has already called, and clears the flag.
     */
    private var returnedFromPayment = false
    private var restoreAfterPayment = false

    /**
     * Subscription made in onStart that reruns updateLayoutForState when the current channel
     * changes kind; it is disposed before each resubscribe and in onStop.
     */
    private var stateDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null

    @Inject
    lateinit var catalogFilmOnTvInteractor: FilmOnTvInteractor

    @Inject
    lateinit var catalogKinozalInteractor: KinozalCatalogInteractor

    @Inject
    lateinit var mediatekaRepository: MediatekaContract.MediatekaInteractor

    /**
     * Lazy, so the fragment manager lookup runs only when a catalog state first needs the dialog.
     */
    val kinozalDialog: KinozalDialogFragment by lazy { KinozalDialogFragment.findOrCreate(supportFragmentManager) }
    val filmOnDialog: FilmOnTvDialogFragment by lazy { FilmOnTvDialogFragment.findOrCreate(supportFragmentManager) }

    private var mediatekaView: MediatekaView? = null
    private var mediaHelper: MediaHelper? = null
    lateinit var binding: ActivityPlaybackBinding

    @Inject
    lateinit var presenter: PlaybackContract.Presenter

    @Inject
    lateinit var getAvailableTariffsUseCase: GetAvailableTariffsUseCase

    @Inject
    lateinit var channelMenuPresenter: ChannelsContract.ChannelMenuPresenter

    @Inject
    lateinit var channelMenuPresenterPortrait: ChannelMenuPortrait

    @Inject
    lateinit var homeMenuPresenter: HomeMenuContract.Presenter

    @Inject
    lateinit var homeMenuPresenterPort: HomeMenuPresenterPort

    @Inject
    lateinit var selectorPresenter: SelectorOfChannelContract.Presenter

    /**
     * Read from the portrait channel presenter on every access; the state setter and onStart use
     * it in both layouts.
     */
    val channelMenuInteractor: ChannelMenuInteractor
        get() = channelMenuPresenterPortrait.interactor

    /**
     * Registered in onResume; onStop unregisters it and swallows the error if it was not
     * registered.
     */
    private val hdmiReceiver = HdmiReceiver()

    private val profiler = Profiler(tag)

    /**
     * A short press is re-posted through the window handler as a RepeatKeyEvent. A long press is
     * sent straight to screenView as a new event with the original action: DPAD_LEFT becomes
     * MEDIA_REWIND, DPAD_RIGHT becomes MEDIA_FAST_FORWARD, and other keys keep their code.
     */
    private val longPressDetector = LongPressKeyDetector(object : LongPressKeyDetector.Callback {
        override fun onShortPress(event: KeyEvent) {
            sendRepeatKeyEvent(event)
        }

        override fun onLongPress(event: KeyEvent) {
            val keyCode = event.keyCode
            screenView.dispatchKeyEvent(
                KeyEvent(
                    event.action,
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> KeyEvent.KEYCODE_MEDIA_REWIND
                        KeyEvent.KEYCODE_DPAD_RIGHT -> KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                        else -> keyCode
                    }
                )
            )
        }
    })

    /**
     * Declared as a field initializer because registerForActivityResult must be called before the
     * activity is started. The callback refreshes the QR auth observer, then hands only a
     * non-blank scan to the deeplink handler as an intent URI.
     */
    private val scanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result ->
            initQrAuthMethodCallback()
            val contents = result?.contents
            if (!contents.isNullOrBlank()) {
                deeplinkHandler.handleIntent(Intent.parseUri(contents, Intent.URI_INTENT_SCHEME), this)
            }
        }

    /**
     * Scans only QR codes, with orientation locked, no beep and QrScannerCaptureActivity as the
     * capture screen.
     */
    private val scanOptions = ScanOptions()
        .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        .setOrientationLocked(true)
        .setCaptureActivity(QrScannerCaptureActivity::class.java)
        .setBeepEnabled(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Registers the INITIALIZE_PROGRAMS receiver once per instance; onDestroy unregisters it,
        // keeping the pair tied to the activity's whole life.
        initReceivers()

        // фиксируем альбомную ориентацию
        if (authConfig.isLandscapeOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Applied before inflation so the views are created with the stored locale's resources.
        applyLanguage()

        binding = ActivityPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        multiLevelNavigationDrawer = binding.drawer

        chanelMenuPortraitView = binding.portraitChannelView
        screenView = binding.screenView
        homeMenu = binding.homeMenu
        selectorOfChannelView = binding.channelSelectorView
        downloadPlaylistStateView = binding.downloadStateView
        qrScreenView = binding.screenQrView
        // Null when the layout has no timerTvView; initTvViews binds the clock only when the view
        // exists.
        clockView = findViewById<View>(R.id.timerTvView)
        initMediaHelper()
        // Hardware volume keys then control the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        profiler.logElapsed("onCreate")

        // The shortcut opens the empty-playlist dialog, which reuses the overlay's current error
        // text.
        keyEventManager.setShortcutCallback(::onEmptyPlaylistDPadAction)

        // OrientationEventListener - handling accelerometer events
        object : OrientationEventListener(this) {
            private val tolerance = 5

            private val landscapeAngle = 90
            private val reverseLandscapeAngle = 270

            // useful for checking if the sensor is near the target angle
            private fun isNear(value: Int, target: Int, diff: Int): Boolean {
                // Both bounds are strict: with target 90 and diff 5, readings 86 to 94 match,
                // while 85 and 95 do not.
                return (value > target - diff) && (value < target + diff)
            }

            override fun onOrientationChanged(orientation: Int) {
                if ((
                        isNear(orientation, landscapeAngle, tolerance) ||
                            isNear(
                                orientation,
                                reverseLandscapeAngle,
                                tolerance
                            )
                        ) &&
                    !authConfig.isLandscapeOnly
                ) {
                    if (state == PlaybackViewState.State.TV) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        disable()
                    }
                }
            }
        }.enable()
        qrScreenView.visibility = View.GONE
    }

    /**
     * Empties extras, action, data and flags, then stores the result as the activity's intent, so
     * a later onStart passes handleIntent a blank intent instead of acting on it again.
     */
    private fun clearIntent(intent: Intent) {
        intent.replaceExtras(Bundle())
        intent.action = null
        intent.data = null
        intent.flags = 0
        setIntent(intent)
    }

    /**
     * Exit finishes the activity; Login opens the auth screen and also finishes.
     */
    private fun onEmptyPlaylistDPadAction() {
        dialogManager.showBundleDialog(
            DialogBundle(
                msg = downloadPlaylistStateView.tvErrorMsg.text.toString(),
                positiveButton = getString(R.string.button_exit) to { finish() },
                negativeButton = getString(AuthR.string.button_login) to { openAuth() },
                type = DialogType.ERROR
            )
        )
    }

    /**
     * Success refreshes the QR auth observer before starting QR auth with the link's URI;
     * NeedUpdateApp launches the update intent as it is.
     */
    private fun initDeepLinkHandler() {
        deeplinkHandler.getResults().observe(this) {
            when (it) {
                is DeeplinkHandler.Result.Success -> {
                    initQrAuthMethodCallback()
                    qrAuthMethod.startQrAuth(it.uri)
                }

                is DeeplinkHandler.Result.NeedUpdateApp -> {
                    startActivity(it.updateIntent)
                }

                is DeeplinkHandler.Result.Error -> {
                    // если dialogManager ещё не готов, ждём 3 секунды
                    if (dialogManager == null) {
                        Thread.sleep(3000)
                    }
                    dialogManager.showMessageDialog(
                        message = it.resolveMessage(this),
                        action = getString(R.string.button_ok) to Runnable { },
                        optionalAction = null
                    )
                }
            }
        }
    }

    /**
     * Turns each QR auth result into a dialog. For the device-limit error, OK first sets DEVICES
     * as the pending page on whichever home menu is in use, then posts MAIN_MENU so the state
     * setter opens that menu. A network error adds a retry that restarts auth with the same URI.
     */
    private fun initQrAuthMethodCallback() {
        qrAuthMethod.getResultLiveData().observe(this) {
            when (it) {
                is QrAuthMethod.Result.Success -> {
                    dialogManager.showSingleButtonDialog(
                        action = getString(R.string.qr_auth_success) to Runnable { }
                    )
                }

                is QrAuthMethod.Result.ErrorLimitDevises -> {
                    val showList = Runnable {
                        if (hasPortraitMenu()) {
                            homeMenuPresenterPort.pendingPage = HomeMenuContract.View.Page.DEVICES
                        } else {
                            homeMenu.pendingPage = HomeMenuContract.View.Page.DEVICES
                        }
                        playbackStateInteractor.postState(PlaybackViewState.State.MAIN_MENU)
                    }
                    dialogManager.showMessageDialog(
                        message = qrAuthMethod.getErrorMessage(it.throwable, this),
                        action = getString(R.string.button_ok) to showList,
                        optionalAction = null
                    )
                }

                is QrAuthMethod.Result.Error -> {
                    dialogManager.showMessageDialog(
                        message = qrAuthMethod.getErrorMessage(it.throwable, this),
                        action = getString(R.string.button_ok) to Runnable { },
                        optionalAction = if (qrAuthMethod.isNetworkError(it.throwable)) {
                            getString(R.string.button_retry) to Runnable { qrAuthMethod.startQrAuth(it.uri) }
                        } else {
                            null
                        }
                    )
                }
                is QrAuthMethod.Result.ErrorWrongUniq -> {
                    dialogManager.showMessageDialog(
                        message = it.msg,
                        action = getString(R.string.button_ok) to Runnable { },
                        optionalAction = null
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(initializeReciever)
    }

    /**
     * Order of checks: the key manager, then an open actions sheet (default handling), then the
     * first open panel among selector, mediateka, drawer, screen and home menu, which gets focus.
     * The selector receives the event itself, while the mediateka and drawer branches pass only
     * media keys to screenView. With nothing open, navigation and media keys go to screenView and
     * other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyEventManager.onKeyEvent(event)) {
            return true
        }
        if (playbackNavigator.isActionOpened) {
            return super.onKeyDown(keyCode, event)
        }
        when {
            selectorPresenter.isOpen() -> {
                if (!selectorOfChannelView.hasFocus()) {
                    selectorOfChannelView.requestFocus()
                }
                return selectorOfChannelView.dispatchKeyEvent(event)
            }
            mediatekaView?.isOpen() == true -> {
                mediatekaView?.let {
                    if (!it.hasFocus()) {
                        it.requestFocus()
                    }
                    if (ScreenView.isMediaKey(keyCode)) {
                        return screenView.onKeyDown(keyCode, event)
                    }
                }
            }
            multiLevelNavigationDrawer.isOpen() -> {
                if (!multiLevelNavigationDrawer.hasFocus()) {
                    multiLevelNavigationDrawer.requestFocus()
                }
                if (ScreenView.isMediaKey(keyCode)) {
                    return screenView.onKeyDown(keyCode, event)
                }
            }
            screenView.isOpen() -> {
                if (!screenView.hasFocus()) {
                    screenView.requestFocus()
                }
            }
            homeMenuPresenter.isOpen() -> {
                if (!homeMenu.hasFocus()) {
                    homeMenu.requestFocus()
                }
            }
            else -> {
                return if (ScreenView.isNavigationOrMediaKey(keyCode)) {
                    screenView.onKeyDown(keyCode, event)
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Эмитируем нажатие через обработчик окна.
     */
    private fun sendRepeatKeyEvent(event: KeyEvent) {
        // Posts the wrapped event to the decor view's handler, so the handler processes it later
        // rather than inside the current dispatch call.
        window.decorView.handler.sendMessage(
            Message().apply {
                what = 11
                obj = RepeatKeyEvent(event)
            }
        )
    }

    /**
     * Uses isInteractive when AndroidUtil.isAlwaysSupported() holds and the older isScreenOn
     * otherwise; a missing PowerManager counts as screen off.
     */
    private fun isScreenOn() = run {
        val pm = applicationContext.getSystemService(POWER_SERVICE) as PowerManager?
        pm != null && (if (AndroidUtil.isAlwaysSupported()) pm.isInteractive else pm.isScreenOn)
    }

    /**
     * True only after initPortraitViews has found the P view in onStart; before that the activity
     * behaves as the TV layout.
     */
    fun hasPortraitMenu(): Boolean {
        return bottomNavMenuPort != null
    }

    /**
     * Does nothing in the TV layout. In portrait, the two catalog states and their playback states
     * hide the bottom bar and channel list and give the player MATCH_PARENT height; every other
     * state sets the player's height to 0 and shows both bars.
     */
    fun updateLayoutForState() {
        if (hasPortraitMenu()) {
            val isPlayback = state == PlaybackViewState.State.KINOPZAL_PlAYBACK ||
                state == PlaybackViewState.State.FILM_ON_TV_PLAYBACK ||
                state == PlaybackViewState.State.FILM_ON_TV ||
                state == PlaybackViewState.State.KINOPZAL
            bottomNavMenuPort?.isVisible = !isPlayback
            chanelMenuPortraitView.isVisible = !isPlayback
            screenView.layoutParams?.let { it.height = if (isPlayback) ViewGroup.LayoutParams.MATCH_PARENT else 0 }
        }
    }

    /**
     * Confirm keys while the player screen is open, rewind, fast-forward, and left or right with
     * the seek bar focused all skip the checks below and go on as a RepeatKeyEvent.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        if ((playbackNavigator.isScreenOpen && AndroidUtil.isConfirmKey(event.keyCode)) ||
            event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
            event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ||
            (
                playbackNavigator.isScreenOpen &&
                    (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) &&
                    screenView.isSeekBarFocused()
                )
        ) {
            super.dispatchKeyEvent(RepeatKeyEvent(event))
        } else {
            // In grandma mode, for any device id other than -15, a press acts only on release: the
            // DOWN is swallowed here, and the UP below is replayed as a DOWN plus UP pair.
            if (appStorage.getBoolean(AppStorage.grandmaMode) && event.action == KeyEvent.ACTION_DOWN && event.deviceId != -15) {

                // короткое (первое) нажатие не транслируем, ждем на ACTION_UP т.е. отпускание кнопки
                true
            } else if (appStorage.getBoolean(AppStorage.grandmaMode) && event.action == KeyEvent.ACTION_UP &&
                event.deviceId != -15
            ) {
                val eventDown = KeyEvent.changeAction(event, KeyEvent.ACTION_DOWN) // меняем на короткое (первое) нажатие
                sendRepeatKeyEvent(eventDown)
                sendRepeatKeyEvent(event) // отправка ACTION_UP нажатия
                true
            } else {
                // Left or right during playback, with the player open or no view open, goes to the
                // long-press detector; every other event goes on as a RepeatKeyEvent.
                if (state.isPlayback && (
                    playbackNavigator.isScreenOpen ||
                        !playbackNavigator.isAnyViewOpen()
                    ) && event.deviceId != -15 &&
                    (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                ) {
                    // The detector always returns true, so the original event is consumed; it
                    // reaches the views only as the detector's short-press re-post or long-press
                    // rewrite.
                    longPressDetector.onKeyEvent(event)
                } else {
                    super.dispatchKeyEvent(RepeatKeyEvent(event))
                }
            }
        }

    private fun initReceivers() {
        // The receiver handles the android.media.tv INITIALIZE_PROGRAMS broadcast for the
        // activity's whole life.
        initializeReciever = InitializeReciever()
        val intentFilter = IntentFilter("android.media.tv.action.INITIALIZE_PROGRAMS")
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(initializeReciever, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(initializeReciever, intentFilter)
        }
    }

    private fun registerHdmiReceiver() {
        val intentFilter = IntentFilter()
        // The filter holds only the receiver's own hdmiAction.
        intentFilter.addAction(hdmiReceiver.hdmiAction)
        registerReceiver(hdmiReceiver, intentFilter)
    }

    /**
     * Pairs with showActions: removing the actions sheet also clears the navigator's action flag.
     */
    fun hideActions() {
        // Removal is skipped when no fragment carries the tag, but the navigator flag and
        // container are reset either way.
        supportFragmentManager.findFragmentByTag(ActionsFragment.getScreenName())?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        playbackNavigator.setActionOpened(false)
        binding.layout?.visibility = View.GONE
    }

    private fun showActions() {
        // replace puts a fresh ActionsFragment into R2 under its screen-name tag, which
        // hideActions uses to find it.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.R2, ActionsFragment(), ActionsFragment.getScreenName())
            .commit()
        // The navigator counts the actions sheet as open while it is visible.
        playbackNavigator.setActionOpened(true)
        binding.layout?.visibility = View.VISIBLE
    }

    /**
     * The item is ignored; every click opens the same actions sheet.
     */
    fun onMenuItemClick(menuItem: MenuItem) {
        showActions()
    }

    /**
     * These four are called only by the state setter and use the lazily looked-up dialogs.
     */
    private fun hideKinozal() {
        kinozalDialog.dismissSafely()
    }
    private fun hideFilmOnTv() {
        filmOnDialog.dismissSafely()
    }
    private fun showKinozal() {
        kinozalDialog.showDialog(supportFragmentManager)
    }
    private fun showFilmOnTv() {
        filmOnDialog.showDialog(supportFragmentManager)
    }

    /**
     * Setting an equal value does nothing. Otherwise the old state's view is torn down first, then
     * the new state's view is opened, and the field is written last, so code run in both steps
     * still sees the old state. For example, MAIN_MENU to TARRIFS in the TV layout calls
     * homeMenuPresenter.close() and then homeMenu.openTariffMenu(). FILM_ON_TV_PLAYBACK has no
     * open or close step of its own.
     */
    var state = PlaybackViewState.State.TV
        set(value) {
            if (value == field) {
                return
            }
            when (field) {
                PlaybackViewState.State.FILM_ON_TV -> {
                    hideFilmOnTv()
                }
                PlaybackViewState.State.KINOPZAL -> {
                    hideKinozal()
                }
                PlaybackViewState.State.TARRIFS,
                PlaybackViewState.State.MAIN_MENU -> {
                    if (hasPortraitMenu()) {
                        homeMenuPresenterPort.showContent()
                    } else {
                        homeMenuPresenter.close()
                    }
                }
                // Leaving film playback asks the channel interactor for a refresh and opens the
                // channel menu.
                PlaybackViewState.State.KINOPZAL_PlAYBACK -> {
                    channelMenuInteractor.requestRefresh()
                    screenView.openChannelMenu()
                }

                else -> Unit
            }
            when (value) {
                PlaybackViewState.State.FILM_ON_TV -> {
                    showFilmOnTv()
                }
                PlaybackViewState.State.KINOPZAL -> {
                    showKinozal()
                }

                PlaybackViewState.State.TARRIFS -> {
                    if (hasPortraitMenu()) {
                        homeMenuPresenterPort.openTariffs()
                    } else {
                        homeMenu.openTariffMenu()
                    }
                }
                PlaybackViewState.State.MAIN_MENU -> {
                    if (hasPortraitMenu()) {
                        homeMenuPresenterPort.showMenu()
                    } else {
                        homeMenuPresenter.open()
                    }
                }
                PlaybackViewState.State.KINOPZAL_PlAYBACK -> {
                    screenView.restorePlayback()
                    screenView.showControls()
                }
                else -> Unit
            }

            field = value
            // Runs after the field is written, so the portrait layout is sized for the new state.
            updateLayoutForState()
        }

    /**
     * Returns false without calling super unless AndroidUtil.isAtLeastNougat() holds.
     */
    override fun isInPictureInPictureMode(): Boolean = AndroidUtil.isAtLeastNougat() && super.isInPictureInPictureMode()

    override fun onPause() {
        // Skipped entirely in picture-in-picture. requestVisibleBehind(true) is asked only on
        // Android TV below Oreo, and only when the activity is not finishing; a refusal stops
        // playback just like finishing does.
        if (!isInPictureInPictureMode()) {
            if (isFinishing ||
                AndroidUtil.isAndroidTv(this) && !AndroidUtil.isAtLeastOreo() &&
                !requestVisibleBehind(true)
            ) {
                screenView.onStop()
            } else {
                // With the screen on, the top view is closed unless a permission request is
                // pending or tariffs are shown; the media session is then marked playing and the
                // keep-screen-on flag set in onResume is cleared.
                if (!isFinishing && isScreenOn()) {
                    // The home menu's tariff page stays open under the payment it starts, so BACK there returns to it.
                    if (!permissionManager.isRequestPending() && !homeMenu.showsTariffs()) {
                        playbackNavigator.closeTopView()
                    }

                    mediaHelper?.let {
                        it.setPlaying(true)
                        it.updateMetadataIfPlaying()
                    }
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Keep-screen-on is added only on Android TV, matching the clear in onPause.
        if (AndroidUtil.isAndroidTv(this)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        registerHdmiReceiver()
        profiler.logElapsed("onResume")
        // Reattaches to any payment job whose UUID is still stored, so a result that finished
        // while the activity was away is still handled.
        observeWorkState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initMediaHelper()
        // handleIntent must read the new intent before clearIntent empties it; initialize then
        // runs, and the stored copy is blank for any later onStart.
        playbackNavigator.closeTopView()
        presenter.handleIntent(intent)
        clearIntent(intent)
        presenter.initialize()
        profiler.logElapsed("onNewIntent")
    }

    /**
     * Android TV only. It is called from onCreate, onStart and onNewIntent, so the session is
     * activated again on each call; MediaHelper.getInstance() is fetched only while the field is
     * null.
     */
    private fun initMediaHelper() {
        if (AndroidUtil.isAndroidTv(this)) {
            if (mediaHelper == null) {
                mediaHelper = MediaHelper.getInstance()
            }
            mediaHelper?.apply {
                setAppName(resources.getString(R.string.app_name))
                setArtwork(BitmapFactory.decodeResource(resources, R.drawable.media_artwork))
                activateSession(this@PlaybackActivity)
            }
        }
    }

    /**
     * Marks playback stopped and deactivates the session but keeps the reference, so
     * initMediaHelper can activate it again on the next start.
     */
    private fun releaseMediaHelper() {
        if (AndroidUtil.isAndroidTv(this) && mediaHelper != null) {
            mediaHelper?.let {
                it.setPlaying(false)
                it.deactivateSession()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        parentalControlManager.bindActivity(this)
        dialogManager.attach(this)
        permissionManager.setCurrentActivity(this)
        playbackNavigator.setupStateListeners()

        // The intent is handled once and then blanked, so a restart does not replay it.
        presenter.handleIntent(intent)
        clearIntent(intent)
        presenter.attachView(downloadPlaylistStateView)

        // After a successful payment, onActivityResult has already initialized the presenter, so
        // this start skips the second call and resets the flag.
        if (returnedFromPayment) returnedFromPayment = false else
            presenter.initialize()

        initMediaHelper()
        profiler.logElapsed("onStart")

        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener { _, _ -> }

        // The portrait layout is recognized by the P view; without it the clock, drawer, home menu
        // and selector presenters are bound instead.
        if (findViewById<View>(R.id.P) == null) {
            initTvViews()
        } else {
            initPortraitViews()
        }
        // Reapplies the stored language and refreshes strings in both layouts; this also hides the
        // portrait menu and sends back presses to the channel menu and screen on every start.
        onLanguageChanged(appStorage.getString(AppStorage.appLanguage))

        // Disposes the previous subscription first, so repeated starts keep only one.
        stateDisposable.disposeSafely()
        stateDisposable = channelMenuInteractor
            .observeCurrentChannel()
            .subscribeOn(Schedulers.io())
            .map { it is FilmItem }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateLayoutForState() },
                { }
            )

        restoreAfterPayment = false

        if (!restoreAfterPayment) {
            // Each start drains any catalog item saved for payment. Each restore posts its own
            // catalog state, and when both items exist the Kinozal one is posted last.
            restoreFilmOnTv()
            restoreKinozal()
        }

        // Applied at once so the setter runs now, falling back to the current state when the
        // interactor has no value; when the observer later delivers the same value, the setter
        // ignores it.
        state = playbackStateInteractor.states.value
            ?: state

        playbackStateInteractor.states.observe(this) {
            state = it
        }

        initDeepLinkHandler()

        // After the restored catalog's dialog is added, so What's new stands in front of it and takes the keys.
        window.decorView.post { supportFragmentManager.executePendingTransactions(); showWhatNew() }
    }

    /**
     * Binds the clock only when timerTvView exists; the drawer, home menu and selector are always
     * bound here.
     */
    private fun initTvViews() {
        clockView?.let { clockPresenter.bindView(ClockView(it)) }
        channelMenuPresenter.attachDrawer(multiLevelNavigationDrawer)
        homeMenuPresenter.attachView(homeMenu)
        selectorPresenter.bindView(selectorOfChannelView)
    }

    /**
     * The home menu is attached only when the g4 view exists. Setting bottomNavMenuPort last is
     * what switches hasPortraitMenu to true.
     */
    private fun initPortraitViews() {
        findViewById<HomeMenuViewPortrait?>(R.id.g4)?.let {
            homeMenuPresenterPort.attachView(it)
        }
        channelMenuPresenterPortrait.attachView(chanelMenuPortraitView)
        bottomNavMenuPort = findViewById(R.id.P)
    }

    override fun onStop() {
        // The player is released first; then the presenters of both layouts are unbound, whichever
        // set onStart bound.
        screenView.release()

        clockPresenter.unbindView()
        selectorPresenter.unbindView()
        channelMenuPresenter.dispose()
        homeMenuPresenter.detach()
        homeMenuPresenterPort.detachView()
        channelMenuPresenterPortrait.detachView()

        // When finishing, the parental control manager is released; on an ordinary stop it only
        // unbinds the activity.
        parentalControlManager.let {
            // Release happens only when finishing; an ordinary stop keeps the manager for the next
            // start, which binds the activity again.
            if (isFinishing) {
                it.release()
            } else {
                it.unbindActivity()
            }
        }

        disposable.disposeSafely()
        disposable = null

        presenter.unbindView()

        // unregisterReceiver throws IllegalArgumentException when onResume never registered the
        // receiver; that case is ignored.
        try {
            unregisterReceiver(hdmiReceiver)
        } catch (ignored: IllegalArgumentException) {
        }

        releaseMediaHelper()
        stateDisposable.disposeSafely()
        pendingDisposable.disposeSafely()

        super.onStop()
    }

    private fun observeWorkState() {
        // Only a UUID stored under workManagerUuid is observed; its WorkInfo updates reach
        // onPaymentWorkInfo while the activity is at least started.
        val uuid = appStorage.getUuid(AppStorage.workManagerUuid)
        if (uuid != null) {
            WorkManager.getInstance().getWorkInfoByIdLiveData(uuid).observe(this) { workInfo ->
                onPaymentWorkInfo(uuid, workInfo)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(tag, "onActivityResult: $requestCode")
        // Only request code 34 is handled. On RESULT_OK the presenter is initialized now and
        // mediateka data released, and both flags are set; any other result opens the f4 home menu
        // inside screenView when that view exists.
        if (requestCode == 34) {
            if (resultCode == RESULT_OK) {
                returnedFromPayment = true
                restoreAfterPayment = true
                presenter.initialize()
                mediatekaRepository.release()
            } else {
                screenView.findViewById<HomeMenu?>(R.id.f4)?.open()
                Log.i(tag, "Payment: Error")
            }
        }
    }

    override fun onBackPressed() {
        // An open actions sheet closes first. In TV state an open portrait channel list is hidden,
        // otherwise the exit dialog is shown. The menu states ask the portrait home presenter to
        // check authorization, and the two playback states step back to their catalog. super is
        // never called, so Back never finishes the activity directly.
        if (playbackNavigator.isActionOpened) {
            hideActions()
        } else {
            when (state) {
                PlaybackViewState.State.TV -> {
                    if (chanelMenuPortraitView.isListShown()) {
                        chanelMenuPortraitView.hidePopupIfShowing()
                    } else {
                        showExitDialog()
                    }
                }
                PlaybackViewState.State.MAIN_MENU, PlaybackViewState.State.TARRIFS -> {
                    homeMenuPresenterPort.checkAuthorized()
                }
                PlaybackViewState.State.FILM_ON_TV_PLAYBACK -> {
                    playbackStateInteractor.postState(PlaybackViewState.State.FILM_ON_TV)
                }
                PlaybackViewState.State.KINOPZAL_PlAYBACK -> {
                    playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL)
                }
                else -> {}
            }
        }
    }

    fun restoreKinozal() {
        // The saved JSON is blanked right after it is read, so the item is restored only once.
        // Gson returns null for an empty string, so nothing is posted then, and runCatching
        // absorbs parse errors with the key already cleared. For example, after a paid reauth,
        // onPaymentWorkInfo copies kinozalProgramToPaid here, and the next start posts KINOPZAL.
        runCatching {
            val videoItemJson = appStorage.getString(AppStorage.kinozalProgramToPayment)
            appStorage.putString(AppStorage.kinozalProgramToPayment, "")
            val item = Gson().fromJson(videoItemJson, VideoItem::class.java)
            item?.let {
                catalogKinozalInteractor.saveProgramState(it)
                playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL)
            }
        }
    }

    fun restoreFilmOnTv() {
        // Same steps as restoreKinozal, for the saved mediateka program and the FILM_ON_TV state.
        runCatching {
            val programJson = appStorage.getString(AppStorage.mediatekaProgramToPayment)
            appStorage.putString(AppStorage.mediatekaProgramToPayment, "")
            val program = Gson().fromJson(programJson, MediatekaProgram::class.java)
            program?.let {
                catalogFilmOnTvInteractor.saveProgramState(it)
                playbackStateInteractor.postState(PlaybackViewState.State.FILM_ON_TV)
            }
        }
    }

    private fun showExitDialog() {
        dialogManager.showBundleDialog(
            DialogBundle(
                msg = getString(AuthR.string.exit_confirmation),
                positiveButton = getString(AuthR.string.button_exit) to {
                    // Only the exit button logs a click and finishes; cancel just closes the
                    // dialog.
                    LoggerHelper.getUiEventLogger().logClick("BUTTON", "BUTTON_OK")
                    finish()
                },
                negativeButton = getString(AuthR.string.button_cancel) to {},
                type = DialogType.INFORMATION
            )
        )
    }

    /**
     * With start true, the message is shown and OK opens auth, which also finishes this activity;
     * with start false, no message is shown and OK only closes the dialog.
     */
    private fun getSuccessPaymentBundle(message: String?, start: Boolean) =
        if (start) {
            DialogBundle(
                msg = message,
                positiveButton = getString(AuthR.string.button_ok) to { openAuth() },
                type = DialogType.INFORMATION
            )
        } else {
            DialogBundle(
                positiveButton = getString(AuthR.string.button_ok) to {},
                type = DialogType.INFORMATION
            )
        }

    private fun getErrorPaymentBundle(message: String?) =
        if (message == null) {
            DialogBundle(
                msg = resources.getString(AuthR.string.payment_error),
                positiveButton = getString(AuthR.string.button_ok) to {},
                type = DialogType.ERROR
            )
        } else {
            DialogBundle(
                msg = message,
                positiveButton = getString(AuthR.string.button_ok) to {},
                type = DialogType.ERROR
            )
        }

    /**
     * Finishes after starting AuthActivity, so Back from auth does not return here.
     */
    fun openAuth() {
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }

    fun launchQrScanner() {
        // The scan result arrives in the scanLauncher callback.
        scanLauncher.launch(scanOptions)
    }

    internal fun getAppVersion(): String = aboutAppPresenter.getVersionInfo()

    /**
     * Once server-time correction is switched on, the session is fetched again through
     * the auth screen, and its answer's server time corrects the clock.
     */
    fun onTimeCorrectionEnabled() {
        activityRouter.openAuth()
    }

    /**
     * The argument is not used: applyLanguage reads the stored language again. Both layouts'
     * strings are then refreshed, and open menus are closed through hideMenu and back presses.
     */
    override fun onLanguageChanged(lang: String) {
        applyLanguage()
        bottomNavMenuPort?.updateMenuTitles()

        homeMenu.refreshStrings(resources)
        channelMenuPresenterPortrait.updateResources(resources)
        homeMenuPresenterPort.hideMenu()
        channelMenuPresenter.onBackPressed()
        screenView.onBackPressed()
    }
    private fun applyLanguage() {
        val lang = appStorage.getString(AppStorage.appLanguage)
        // With no stored language nothing changes. Otherwise the default locale and a
        // configuration holding only that locale are pushed into the base resources and
        // resourceProvider; for example, stored "en" becomes Locale("en").
        lang?.let { l ->
            val appLocale = Locale(l)
            Locale.setDefault(appLocale)
            val configuration = Configuration()
            configuration.locale = appLocale
            baseContext.resources.updateConfiguration(
                configuration,
                baseContext.resources.displayMetrics
            )
            resourceProvider.updateConfiguration(configuration)
        }
    }

    private fun showWhatNew() {
        // Posted from onStart after pending fragment transactions run, so the popup is added after
        // any restored catalog dialog.
        WhatNewReleasePopupView.showIfNeeded(this, appStorage)
    }

    private fun onPaymentWorkInfo(uuid: UUID, workInfo: WorkInfo) {
        // Only SUCCEEDED and FAILED are handled; any other state leaves the job observed. On
        // success with a positive result and reauth, the paid catalog items are copied into the
        // payment keys so the restore methods pick them up after the auth round trip, and the
        // dialog's OK opens auth. Without reauth a plain OK dialog is shown. Either way the stored
        // UUID is cleared and the job cancelled.
        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
            val paymentResult = workInfo.outputData
                .getBoolean(PaymentConst.getPaymentResult(), false)
            workInfo.outputData.getFloat(PaymentConst.getPaymentAmount(), 0f)
            val reauth = workInfo.outputData
                .getBoolean(PaymentConst.getReauth(), false)
            val message = workInfo.outputData
                .getString(PaymentConst.getMessage())
            val prevTariffId = workInfo.outputData
                .getBoolean(PaymentConst.getPrevTariffId(), false)
            if (paymentResult) {
                if (reauth) {
                    appStorage.putString(
                        AppStorage.mediatekaProgramToPayment,
                        appStorage.getString(AppStorage.mediatekaProgramToPaid)
                    )
                    appStorage.putString(
                        AppStorage.kinozalProgramToPayment,
                        appStorage.getString(AppStorage.kinozalProgramToPaid)
                    )
                    mediatekaRepository.release()
                    dialogManager.showBundleDialog(getSuccessPaymentBundle(message, true))
                } else {
                    dialogManager.showBundleDialog(getSuccessPaymentBundle(message, false))
                }
            }
            appStorage.putUuid(AppStorage.workManagerUuid, null)
            WorkManager.getInstance().cancelWorkById(uuid)
        }
        if (workInfo.state == WorkInfo.State.FAILED) {
            // A failure with code -11 shows no dialog and keeps the stored UUID; any other code
            // shows the error and clears it. The job is cancelled in both cases.
            workInfo.outputData
                .takeIf { it.getInt(PaymentConst.getCode(), 0) != -11 }?.let {
                    workInfo.outputData
                        .getString(PaymentConst.getMessage())
                        .let { message -> dialogManager.showBundleDialog(getErrorPaymentBundle(message)) }
                    appStorage.putUuid(AppStorage.workManagerUuid, null)
                }
            WorkManager.getInstance().cancelWorkById(uuid)
        }
    }

    override fun injectComponent(appComponent: AppComponent) {
        // Fills this activity's @Inject fields from the application component.
        appComponent.injectPlaybackActivity(this)
    }
}
