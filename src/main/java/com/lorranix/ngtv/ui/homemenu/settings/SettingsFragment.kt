/*
 * Shows the home menu's settings screen as a list of SettingsItem rows and two language buttons,
 * and forwards user choices to an injected presenter. Dagger fills the fields in onCreate;
 * onViewCreated then binds the presenter and the view binding, builds the menu and applies the
 * stored language. Switch callbacks call presenter methods, and the presenter pushes state back
 * through the SettingsView setters and showNetworkInfo. The speed test adds a result row on demand
 * and fills it when network info arrives. Confirmation and error prompts share a single
 * MessageFragment kept under one tag in the child fragment manager.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.TvContractCompat
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.device.DeviceType
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.ScreenUtil
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.core.AuthConfig
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.ui.LoggerDebugActivity
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.databinding.FragmentSettingsBinding
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.initializereciever.ChannelWorker
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsAdapter
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItem
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.omegatv.auth.ui.utils.TvCheck
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import java.util.Locale
import javax.inject.Inject
import com.lorranix.omegatv.auth.ui.R as AuthR

/**
 * Acts as the SettingsView for the presenter: the set*Checked overrides and showNetworkInfo are
 * the way state reaches the menu items, and showError becomes an error dialog.
 */
class SettingsFragment : BaseContentFragment(), SettingsContract.SettingsView {

    /**
     * Decides whether the overlay switch and log history rows are shown. It also holds the overlay
     * flag that the overlay switch toggles.
     */
    @Inject
    lateinit var loggerManager: LoggerManager

    /**
     * Queried only for the debug logger feature flag, which controls the send reports row.
     */
    @Inject
    lateinit var featuresManager: FeaturesManager

    /**
     * Used to find the default TV channel row whose display name is rewritten after a language
     * change.
     */
    @Inject
    lateinit var channelWorker: ChannelWorker

    /**
     * Its soft navigation bar flag is one of the conditions for offering the full screen switch.
     */
    @Inject
    lateinit var applicationPreferences: PreferencesContract.ApplicationPreferences

    @Inject
    lateinit var b2cSessionManager: B2CSessionManager

    /**
     * Persists the chosen language and the server time correction flag.
     */
    @Inject
    lateinit var appStorage: AppStorage

    /**
     * Supplies the device type that buildMenu uses to filter rows.
     */
    @Inject
    lateinit var deviceConfigHolder: DeviceConfigHolder


    /**
     * When auth is required, the logout row is added to the menu.
     */
    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var authDatabase: AuthDatabase


    /**
     * Raw speed text from the last showNetworkInfo call, kept so updateLanguageTexts can rebuild
     * the result row in the new language.
     */
    private var speed: String? = null
    /**
     * Also serves as the marker that a result has arrived: updateLanguageTexts reformats the speed
     * row only when this is non-null.
     */
    private var ipAddress: String? = null

    /**
     * Nullable and called only through safe calls, so row callbacks do nothing until injection has
     * run.
     */
    @Inject
    @JvmField
    var presenter: SettingsContract.SettingsPresenter? = null
    /**
     * Non-null only from onViewCreated until onDestroyView; the binding?. calls elsewhere are
     * skipped outside that window.
     */
    private var binding: FragmentSettingsBinding? = null

    private fun callPlaybackActivityMethod() {
        // The cast throws if the fragment is hosted by any activity other than PlaybackActivity.
        val activity = requireActivity() as PlaybackActivity
        activity.onTimeCorrectionEnabled()
    }

    /**
     * Each menu row is a lazy property, so it is built on first use in buildMenu and the same
     * instance is reused whenever the menu is rebuilt.
     */
    private val menuItemSwitchAutoStart: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_auto_start,
            {
                presenter?.onAutoStartChanged(it)
            },
            order = 20
        )
    }

    /**
     * On TV, three divider rows (orders 18, 89 and 92) are added; other devices get the gap row
     * instead.
     */
    private val menuItemDivider: SettingsItem.Divider by lazy {
        SettingsItem.Divider(
            order = 18
        )
    }

    private val menuItemDividerOtvTop: SettingsItem.Divider by lazy {
        SettingsItem.Divider(
            order = 89
        )
    }

    private val menuItemDividerOtvBottom: SettingsItem.Divider by lazy {
        SettingsItem.Divider(
            order = 92
        )
    }

    private val menuItemSwitchLitePlayer: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_lite_player,
            {
                presenter?.onLitePlayerChanged(it)
            },
            order = 30
        )
    }

    private val menuItemSwitchCurrentProgram: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_current_program,
            {
                presenter?.onCurrentProgramChanged(it)
            },
            order = 40
        )
    }

    private val menuItemSwitchDebugMode: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_debug_mode,
            {
                presenter?.onDebugModeChanged(it)
            },
            order = 50
        )
    }

    private val menuItemSwitchFullScreen: SettingsItem.Switch by lazy {
        // The window flag is applied here straight away, before the presenter is told, so the
        // screen changes even when presenter is null.
        SettingsItem.Switch(
            R.string.settings_full_screen,
            { checked ->
                activity?.let { ScreenUtil.setFullscreen(it.window, checked) }
                presenter?.onFullScreenChanged(checked)
            },
            order = 60
        )
    }

    private val menuItemSwitchSlowMode: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_slow_mode,
            {
                presenter?.onSlowModeChanged(it)
            },
            order = 70
        )
    }

    private val menuItemSwitchSendReports by lazy {
        SettingsItem.Switch(
            R.string.settings_send_reports,
            {
                presenter?.onSendReportsChanged(it)
            },
            order = 71
        )
    }

    private val menuItemSwitchDebugOverlay by lazy {
        // The initial checked state is read from the logger manager when the row is first built,
        // not each time the menu is rebuilt.
        val item = SettingsItem.Switch(
            R.string.settings_debug_overlay,
            isChecked = loggerManager.loggerOverlayViewActive,
            order = 72
        )
        // Toggles the manager's flag and mirrors the new value into the row, so both stay in step
        // after every click.
        item.onClick = {
            loggerManager.loggerOverlayViewActive = !loggerManager.loggerOverlayViewActive
            item.isVisible = loggerManager.loggerOverlayViewActive
        }
        item
    }

    private val menuItemButtonLogHistory by lazy {
        SettingsItem.TextButton(
            R.string.settings_log_history,
            order = 73,
            onClick = {
                openLoggerDebugActivity()
            }
        )
    }

    private val menuItemCorrectTimeWithServer: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_correct_time,
            {
                // The switch does not persist anything by itself: each direction opens a
                // confirmation dialog, and the dialog's buttons decide what is stored or how the
                // row is set back.
                if (!it) showCorrectTimeDisableDialog()
                else showCorrectTimeEnableDialog()
            },
            order = 74
        )
    }

    private val menuItemAge: SettingsItem.Switch by lazy {
        SettingsItem.Switch(
            R.string.settings_age,
            {
                presenter?.onAgeChanged(it)
            },
            order = 75
        )
    }

    private val menuItemGap: SettingsItem.Gap by lazy {
        // Spacer row used in place of the TV dividers on non-TV devices.
        SettingsItem.Gap(
            0,
            null,
            order = 76
        )
    }

    private val menuItemButtonOtvSpeed by lazy {
        SettingsItem.Button(
            R.string.settings_speed_test,
            order = 90,
            onClick = {
                startSpeedTest()
            }
        )
    }

    private val menuItemSpeedTestResult by lazy {
        // Only added to the list when a speed test starts; scrollToSpeedTestResult depends on it
        // being present.
        SettingsItem.SpeedTestResult(
            order = 91
        )
    }

    private val menuItemButtonLogout: SettingsItem by lazy {
        // TvCheck reads context at first access, and that happens in buildMenu after the view
        // exists.
        if (TvCheck().isTv(context)) {
            SettingsItem.TextButton(
                R.string.settings_logout,
                textColor = R.color.settings_logout_text,
                onClick = {
                    showLogoutDialog()
                },
                order = 100
            )
        } else {
            SettingsItem.Button(
                R.string.settings_logout,
                textColor = R.color.settings_logout_text,
                onClick = {
                    showLogoutDialog()
                },
                order = 100
            )
        }
    }

    private val menuItemButtonResetDefault: SettingsItem by lazy {
        // Unlike logout, the variants differ in order as well: 93 on TV and 80 elsewhere, so the
        // reset row lands in a different place.
        if (TvCheck().isTv(context)) {
            SettingsItem.TextButton(order = 93, titleId = R.string.settings_reset_default,
                onClick = {
                    presenter?.onResetRequested()
                })
        } else {
            SettingsItem.Button(order = 80, titleId = R.string.settings_reset_default,
                onClick = {
                    presenter?.onResetRequested()
                })
        }
    }

    /**
     * Backs the adapter rows. buildMenu refills it from scratch, while addMenuItem adds one row at
     * a time.
     */
    private val items: MutableList<SettingsItem> = mutableListOf()

    override fun onViewInflated() {
    }

    override fun showNetworkInfo(speed: String?, ipAddress: String?, host: String) {
        // All three values are stored before the update helpers run, because those helpers read
        // the fields rather than the parameters.
        this.speed = speed
        this.ipAddress = ipAddress
        this.host = host
        updateSpeedTestResultView()
        updateSpeedTestIp()
        updateSpeedTestHost()
        menuItemSpeedTestResult.inProgress = false
        // Brings the freshly filled result row into view. This does nothing if the row was never
        // added to the list.
        scrollToSpeedTestResult(menuItemSpeedTestResult)
    }

    private fun updateSpeedTestHost() {
        // The host name is shown in the row's speedLabel slot.
        menuItemSpeedTestResult.speedLabel = host
    }

    private fun updateSpeedTestIp() {
        ipAddress?.let {
            menuItemSpeedTestResult.ip = it
        }

    }

    private fun updateSpeedTestResultView() {
        speed?.let {
            // Only a speed value with a decimal separator is shown
            if (it.contains(",") || it.contains(".")) {
                // The speed is split into bands by its integer part. For example, "12,7" becomes
                // 12.7 and then 12, which is medium; "9.99" becomes 9, which is low; "20.5" is
                // still medium; and "21.0" is high.
                val speedValue = it.replace(",", ".").toDouble()
                val speedValueInt = speedValue.toInt()
                val speedString = speed + " " + resources.getString(AuthR.string.speed_unit)
                menuItemSpeedTestResult.apply {
                    when {
                        speedValueInt < 10 -> {
                            iconResId = AuthR.drawable.ic_speed_low
                            text2 = resources.getString(AuthR.string.speed_low)
                            detail = speedString
                        }
                        speedValueInt in 10..20 -> {
                            iconResId = AuthR.drawable.ic_speed_medium
                            text2 = resources.getString(AuthR.string.speed_medium)
                            detail = speedString
                        }
                        else -> {
                            iconResId = AuthR.drawable.ic_speed_high
                            text2 = resources.getString(AuthR.string.speed_high)
                            detail = speedString
                        }
                    }
                }
            }
        } ?: run {
            // With no speed value at all, the row shows the low icon with the unavailable text and
            // an empty detail.
            menuItemSpeedTestResult.apply {
                iconResId = AuthR.drawable.ic_speed_low
                text2 = resources.getString(AuthR.string.speed_unavailable)
                detail = ""
            }
        }
        // This parse does not throw. A null or unparseable value counts as 0 and is logged, so a
        // result like "12,7" (12.7) is not logged, but a missing speed is.
        val speedValue = speed?.replace(",", ".")?.toFloatOrNull() ?: 0.0f
        if (speedValue < 10) {
            LoggerManager.logEvent(
                "ip:${ipAddress}  speed:${speed} Mbit/s",
                Event.Type("SPEED_TEST"),
                customLabels = mapOf("job" to "speed_test")
            )
        }

        // Cleared here as well as by showNetworkInfo, so the progress state also ends when
        // updateLanguageTexts re-runs this method.
        menuItemSpeedTestResult.inProgress = false
    }

    private fun setSwitchChecked(switchToSetState: SettingsItem.Switch, isChecked: Boolean) {
        // Writes the presenter's value into the row's isVisible, and only when it differs from the
        // current value. All nine set*Checked overrides below go through this method.
        if (switchToSetState.isVisible != isChecked) switchToSetState.isVisible = isChecked
    }

    override fun setSlowModeChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchSlowMode, isChecked)
    }

    override fun setCorrectTimeChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemCorrectTimeWithServer, isChecked)
    }

    override fun setLitePlayerChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchLitePlayer, isChecked)
    }

    override fun setSendReportsChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchSendReports, isChecked)
    }

    override fun setAutoStartChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchAutoStart, isChecked)
    }

    override fun setAgeChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemAge, isChecked)
    }

    override fun setFullScreenChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchFullScreen, isChecked)
    }

    override fun setCurrentProgramChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchCurrentProgram, isChecked)
    }

    override fun setDebugModeChecked(isChecked: Boolean) {
        setSwitchChecked(menuItemSwitchDebugMode, isChecked)
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val viewContext: Context
        get() = requireContext()

    override fun showError(error: String?) {
        // Errors from the presenter are shown in the shared message dialog as an unbind error.
        setUnbindErrorDialog(error)
    }

    private var selectedLanguage: String = ""
    private var host: String = ""
    private var isActive: Boolean = true


    override fun refresh() {
        presenter?.unbindView()
    }

    override fun isPortrait(): Boolean = false

    override fun setupListeners() {
    }

    /**
     * Rebuilds the menu from scratch on every call. Rows are added under device, auth, feature and
     * logger conditions, and then sorted, so the final sequence comes from SettingsItem.comparator
     * rather than from the add order here.
     */
    fun buildMenu() {
        items.clear()
        val deviceType = deviceConfigHolder.deviceConfig.deviceType
        if (TvCheck().isTv(context)) {
            items.add(menuItemDivider)
            items.add(menuItemDividerOtvTop)
            items.add(menuItemDividerOtvBottom)
        } else {
            items.add(menuItemGap)
        }
        if (authConfig.isAuthRequired() && !authConfig.isAuthRequired() && deviceType == DeviceType.STB) {
            items.add(menuItemSwitchAutoStart)
        }
        items.add(menuItemSwitchCurrentProgram)
        // On non-AndroidTv devices with a soft navigation bar, the full screen switch is offered.
        if (deviceType != DeviceType.AndroidTv && applicationPreferences.isSoftNavBar()) {
            items.add(menuItemSwitchFullScreen)
        }
        items.add(menuItemSwitchSlowMode)
        items.add(menuItemAge)

        // The reset row is added only if at least one SWITCH-type row has already been added at
        // this point.
        if (items.any { it.type == SettingsItem.Type.SWITCH }) {
            items.add(menuItemButtonResetDefault)
        }
        items.add(menuItemButtonOtvSpeed)

        if (authConfig.isAuthRequired()) {
            items.add(menuItemButtonLogout)
        }
        if (featuresManager.isFeatureEnabled(Features.debugLoggerEnabled)) {
            items.add(menuItemSwitchSendReports)
        }
        // The overlay and log history rows are listed only while the overlay flag is on when the
        // menu is built.
        if (loggerManager.loggerOverlayViewActive) {
            items.add(menuItemSwitchDebugOverlay)
            items.add(menuItemButtonLogHistory)
        }
        items.add(menuItemCorrectTimeWithServer)
        items.sortWith(SettingsItem.comparator)
        // A new adapter is created on each rebuild. When the view has been destroyed, the list is
        // still rebuilt but nothing is bound.
        binding?.run {
            val dataAdapter = SettingsAdapter().apply {
                setItems(items)
            }
            rvAudioPreference.adapter = dataAdapter
        }
    }

    private fun applyStoredLanguage(): Int {
        var language: String? = "uk"
        // If storage throws a RuntimeException, the default "uk" is kept.
        try {
            language = appStorage.getString(AppStorage.appLanguage)
        } catch (e: RuntimeException) {
        }
        // Syncs the button states with the stored language before the index is worked out.
        updateLanguageButtons(language!!)
        // Index of the stored language: ru = 0, uk = 1, anything else = 2
        return when (language) {
            "ru" -> 0
            "uk" -> 1
            else -> 2
        }
    }

    private fun setLanguage(language: String) {
        // Language switch steps, in order: change the resources locale, persist the choice,
        // re-read label texts, rename the TV channel row, notify the host activity, rebind the
        // list so row titles reload, then mark the selected button.
        val resources = resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        // The new locale must be applied before updateLanguageTexts and the adapter refresh run,
        // because both read strings from these resources.
        configuration.setLocale(Locale(language))
        resources.updateConfiguration(configuration, displayMetrics)
        appStorage.putString(AppStorage.appLanguage, language)
        updateLanguageTexts()
        updateTvChannelLanguage(language)
        (activity as? ChangeLanguageListener)?.onLanguageChanged(language)
        binding?.rvAudioPreference?.adapter?.notifyDataSetChanged()
        updateLanguageButtons(language)
    }

    private fun updateLanguageButtons(language: String) {
        // "uk" selects rbRussian and "en" selects rvRussian. Any other value leaves both buttons
        // as they were. The second argument tells the button whether it is running on TV.
        when (language) {
            "uk" -> {
                binding?.rbRussian?.updateState(true , TvCheck().isTv(context))
                binding?.rvRussian?.updateState(false, TvCheck().isTv(context))
            }
            "en" -> {
                binding?.rbRussian?.updateState(false , TvCheck().isTv(context))
                binding?.rvRussian?.updateState(true, TvCheck().isTv(context))
            }
        }
    }

    private fun updateLanguageTexts() {
        binding?.languageLabel?.setText(resources.getString(R.string.choose_language))
        binding?.rvRussian?.setTextInfo(resources.getString(R.string.language_english))
        binding?.rbRussian?.setTextInfo(resources.getString(R.string.language_ukrainian))
        // The speed row's localized texts are rebuilt only once a network result has arrived.
        ipAddress?.let {
            updateSpeedTestIp()
            updateSpeedTestResultView()
            updateSpeedTestHost()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are ready for the rest of
        // the lifecycle.
        activity?.application?.let { (it as App).appComponent.inject(this) }
        Logger.logDebug(javaClass.simpleName, "SETTINGS")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(inflater, container, savedInstanceState, R.layout.fragment_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is bound before the binding and menu exist, so any set*Checked calls it
        // makes right away update row objects that buildMenu adds afterwards.
        presenter?.bindView(this)
        binding = FragmentSettingsBinding.bind(view).apply {
            rvRussian?.setupFocusListener()
            rbRussian?.setupFocusListener()
            // rbRussian switches the app to "uk" and rvRussian switches it to "en".
            rbRussian?.setOnClickListener {
                setLanguage("uk")
            }
            rvRussian?.setOnClickListener {
                setLanguage("en")
            }
        }
        buildMenu()
        applyStoredLanguage()
    }

    fun addMenuItem(menuItem: SettingsItem) {
        // Adding a row that is already in the list does nothing, so repeated speed test starts do
        // not duplicate the result row.
        if (!items.contains(menuItem)) {
            items.add(menuItem)
            items.sortWith(SettingsItem.comparator)
            // The row's position is looked up after sorting, so the adapter is told where the row
            // actually landed.
            val index = items.indexOf(menuItem)
            if (index in 0..items.lastIndex) binding?.rvAudioPreference?.adapter?.notifyItemInserted(
                index
            )
        } else return
    }

    override fun onDestroyView() {
        // Any open message dialog is removed before the binding is cleared.
        dismissMessageFragment()
        binding = null
        super.onDestroyView()
    }

    fun openLoggerDebugActivity() {
        // Does nothing if the fragment is not attached to a context.
        context?.let {
            it.startActivity(
                Intent(
                    it,
                    LoggerDebugActivity::class.java
                )
            )
        }
    }

    private fun setUnbindErrorDialog(message: String?) {
        showMessageDialog(
            DialogBundle(
                msg = " " + getString(R.string.unbind_error) + " - " + message,
                negativeButton = Pair(getString(AuthR.string.dialog_ok)) {
                },
                type = DialogType.ERROR
            )
        )
    }

    private fun showLogoutDialog() {
        // Yes hands the logout to the presenter; No only closes the dialog.
        showMessageDialog(
            DialogBundle(
                msg = getString(R.string.logout_question),
                positiveButton = Pair(getString(AuthR.string.dialog_yes)) {
                    presenter?.onLogoutConfirmed()
                },
                negativeButton = Pair(getString(AuthR.string.dialog_no)) {},
                type = DialogType.INFORMATION
            )
        )
    }

    private fun showCorrectTimeEnableDialog() {
        showMessageDialog(
            DialogBundle(
                msg = getString(AuthR.string.correct_time_enable_message),
                positiveButton = Pair(getString(AuthR.string.dialog_yes)) {
                    // Yes persists the flag, tells the presenter, and then asks PlaybackActivity
                    // to apply the time correction.
                    appStorage.putBoolean(AppStorage.correctServerTime, true)
                    presenter?.onCorrectTimeChanged(true)
                    callPlaybackActivityMethod()
                },
                negativeButton = Pair(getString(AuthR.string.dialog_no)) {
                    // No turns the row off again, because the user's click had just switched it
                    // on.
                    menuItemCorrectTimeWithServer.isVisible = false
                },
                type = DialogType.INFORMATION
            )
        )
    }

    private fun showCorrectTimeDisableDialog() {
        showMessageDialog(
            DialogBundle(
                msg = getString(AuthR.string.correct_time_disable_message),
                positiveButton = Pair(getString(AuthR.string.dialog_yes)) {
                    appStorage.putBoolean(AppStorage.correctServerTime, false)
                    // Turning correction off also resets the stored time gap to 0.
                    SystemGapTime.setGapTime(0)
                    presenter?.onCorrectTimeChanged(false)
                },
                negativeButton = Pair(getString(AuthR.string.dialog_no)) {
                    // No restores the row to on, undoing the click that switched it off.
                    menuItemCorrectTimeWithServer.isVisible = true
                },
                type = DialogType.INFORMATION
            )
        )
    }

    /**
     * A single tag is used, so at most one MessageFragment is looked up and reused by
     * showMessageDialog and dismissMessageFragment.
     */
    private val messageFragmentTag = "MESSAGE"

    private fun showMessageDialog(dialogBundle: DialogBundle) {
        val messageFragment = childFragmentManager.findFragmentByTag(messageFragmentTag)
        // A new dialog is created only when none is attached; otherwise the existing one is given
        // the new bundle instead of a second dialog being stacked.
        if (messageFragment == null) {
            MessageFragment
                .newInstance(dialogBundle, object : DialogListener {
                    override fun onBackPressed() {
                        dismissMessageFragment()
                    }
                })
                .show(childFragmentManager, messageFragmentTag)
        } else {
            (messageFragment as MessageFragment).updateDialogBundle(dialogBundle)
        }
    }

    private fun dismissMessageFragment() {
        val messageFragment = childFragmentManager.findFragmentByTag(messageFragmentTag)
        // Only a resumed dialog is removed. executePendingTransactions makes the removal take
        // effect at once rather than later, which matters when it is called from onDestroyView.
        if (messageFragment != null && messageFragment.isResumed) {
            childFragmentManager.beginTransaction().remove(messageFragment).commit()
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun updateTvChannelLanguage(lang: String) {
        val builder = Channel.Builder()
        // The -1 result is treated as "no default channel", and no update is made in that case.
        val channelId = channelWorker.findDefaultChannelId()
        if (channelId != -1L) {
            // Only the display name is set on the builder, so the values written to the channel
            // row carry the channel name string as read after the locale change.
            context?.contentResolver?.update(
                TvContractCompat.buildChannelUri(channelId),
                builder.setDisplayName(context?.getString(R.string.tv_channel_name)).build().toContentValues(),
                null,
                null
            )
        }
    }

    private fun startSpeedTest() {
        // The row is marked in progress before it is inserted, so it first appears already in that
        // state. showNetworkInfo is the view callback that clears the flag again.
        menuItemSpeedTestResult.inProgress = true
        addMenuItem(menuItemSpeedTestResult)
        presenter?.loadSettings()
        scrollToSpeedTestResult(menuItemSpeedTestResult)
    }

    private fun scrollToSpeedTestResult(menuItem: SettingsItem.SpeedTestResult) {
        // indexOf returns -1 when the row is not in the list, and then no scroll happens.
        val index = items.indexOf(menuItem)
        if (index >= 0) {
            binding?.rvAudioPreference?.smoothScrollToPosition(index)
        }
    }

    /**
     * Implemented by host activities that want to react when the user switches the language on
     * this screen.
     */
    interface ChangeLanguageListener {
        fun onLanguageChanged(lang: String)
    }
}
