/*
 * Runs a TV sign-in screen where the user picks phone and SMS, code, QR or Google sign-in, and
 * renders each state that AuthViewModel publishes. onViewCreated binds the layout, wires the
 * second selector and registers the LiveData observers in initCommonListeners. onStart shows the
 * selectors and support details, then subscribes to viewStateUi through a 200 ms debounceFirst;
 * each state hides every panel, clears the inputs and shows only its own panel with fresh click
 * listeners. Timer, SMS-sent and message LiveData lock or unlock the visible panel's input and set
 * its message text. Dialogs from dialogBundleUi go into a single child MessageFragment found by
 * the "MESSAGE" tag, which is updated in place rather than stacked.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.common.android.ext.debounceFirst
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.auth.model.BaseMessage
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.FragmentAuthBinding
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.api.response.TarifInfoUser
import com.lorranix.omegatvb2c.domain.model.Tariff
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

/**
 * The injected fields are lateinit, so reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
class AuthB2CFragment : BaseFragment<AuthViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var gsonUtils: GsonUtils

    @Inject
    lateinit var loggerManager: LoggerManager

    @Inject
    lateinit var googleServiceUtils: GoogleServiceUtils

    /**
     * Mirrors the last value posted on smsIsSent.
     */
    private var smsSent = false
    /**
     * Set in onViewCreated and nulled in onDestroyView, so every view access uses safe calls and
     * becomes a no-op once the view is gone.
     */
    internal var binding: FragmentAuthBinding? = null
    /**
     * Lets showMessageDialog and removeMessageFragment find the one MessageFragment in
     * childFragmentManager, so a new bundle updates it instead of adding a second dialog.
     */
    private val messageTag = "MESSAGE"

    override val layoutResId: Int get() = R.layout.g

    /**
     * Scoped to this fragment's ViewModelStore, so the same AuthViewModel outlives re-creation of
     * the fragment's view.
     */
    override fun createViewModel(): AuthViewModel =
        ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)

    private fun isGoogleAvailable(): Boolean =
        googleServiceUtils.isGooglePlayAvailable

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // ResultDispatcher.
        viewModel.attachResultDispatcher(requireActivity() as ResultDispatcher)
        viewModel.dialogBundleUi.observe(viewLifecycleOwner) { dialogBundle ->
            binding?.progressBar?.visibility = View.GONE
            showMessageDialog(dialogBundle)
        }
    }

    override fun onDestroy() {
        // Removes the message dialog before the fragment itself is torn down.
        removeMessageFragment()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that no view is held past the view's lifetime.
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs each time the fragment becomes visible again, which is why the view-state observer is
     * removed and re-added at the end of this method.
     */
    override fun onStart() {
        super.onStart()
        val isGoogleService = isGoogleAvailable()
        // The Google button is shown on both selectors only when Google Play services are reported
        // available.
        binding?.selectorView?.authByGoogleBt?.visibility =
            if (isGoogleService) View.VISIBLE else View.GONE
        binding?.selectorView?.visibility = View.VISIBLE
        binding?.selectorView2?.visibility = View.VISIBLE
        binding?.selectorView2?.authByGoogleBt?.visibility =
            if (isGoogleService) View.VISIBLE else View.GONE
        binding?.welcomeMessageBlockView?.visibility = View.VISIBLE

        binding?.textView4?.visibility = View.VISIBLE

        binding?.giftView?.visibility = View.VISIBLE

        val supportInfo = gsonUtils.getSupportInfo()

        // When authConfig.selector is true, the code button is hidden on both selectors.
        if (authConfig.selector) {
            binding?.selectorView?.hideCodeButton()
            binding?.selectorView2?.hideCodeButton()
        }
        // The same support phone and email go to both the support view and the serial view.
        binding?.supportView?.setPhoneOrGone(supportInfo.phone)
        binding?.supportView?.setWebOrGone(supportInfo.email)

        binding?.serialView?.setPhoneOrGone(supportInfo.phone)
        binding?.serialView?.setWebOrGone(supportInfo.email)

        // Resets every panel, keyboard, error and input before the state's own branch runs, so
        // switching states never leaves two panels visible or stale text in a field.
        val showStateInternal: (AuthViewModel.ViewState) -> Unit = { state ->
            binding?.progressBar?.visibility = View.GONE
            binding?.phoneView?.visibility = View.GONE
            binding?.qrView?.visibility = View.GONE
            binding?.smsView?.visibility = View.GONE
            binding?.codeView?.visibility = View.GONE
            binding?.selectorView?.visibility = View.GONE
            binding?.imageView2?.visibility = View.GONE
            binding?.textView4?.visibility = View.GONE
            hideBlocksForInput()
            binding?.phoneView?.hideKeyboard()
            binding?.smsView?.hideKeyboard()
            binding?.codeView?.hideKeyboard()
            binding?.phoneView?.hideError()
            binding?.phoneView?.clearPhoneText()
            binding?.codeView?.clearError()
            binding?.codeView?.clearInput()
            binding?.smsView?.clearError()
            binding?.smsView?.clearInput()
            // Every state's page (the one reached again after the device manager opens on the SMS panel) shows the caption only with the id.
            binding?.serialView?.setUniq(getUniqDevice())
            when (state) {
                // These listeners belong to selectorView; the selectorView2 buttons get theirs
                // once, in onViewCreated.
                AuthViewModel.ViewState.INPUT_SELECT -> {
                    binding?.selectorView?.visibility = View.VISIBLE
                    binding?.textView4?.visibility = View.VISIBLE

                    binding?.selectorView?.authByPhoneBt?.requestFocus()

                    binding?.selectorView?.authByPhoneBt?.setOnClickListener {
                        viewModel.onPhoneSelected()
                    }
                    binding?.selectorView?.authByCodeBt?.setOnClickListener {
                        it.isSelected = true
                        viewModel.onCodeSelected()
                    }
                    binding?.selectorView?.authByGoogleBt?.setOnClickListener {
                        it.isSelected = true
                        startGoogleAuth()
                    }

                    binding?.selectorView?.authByQrBt?.setOnClickListener {
                        startObserveQrAuthMethodQrBlockUpdate()
                        viewModel.generateQR()
                    }

                    // Only layouts that contain selectorView2 take this path:
                    // selectPhoneAfterDelay moves to Main and, after 300 ms, selects phone input
                    // as if the user had pressed it.
                    if (binding?.selectorView2 != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            selectPhoneAfterDelay()
                        }
                    }
                    // textView4 opens the tariffs overlay; onBackFromTariffs returns focus to it.
                    binding?.textView4?.setOnClickListener { showTariffsBlock() }
                }
                AuthViewModel.ViewState.INPUT_PHONE -> {

                    binding?.phoneView?.visibility = View.VISIBLE
                    // The SMS timer's first tick can reach this panel before the (debounced) SMS state hides it and lock it; it comes back unlocked so that its field takes the focus (a running timer locks it again)
                    binding?.phoneView?.enableInput()
                    binding?.phoneView?.requestFocus()
                    // Asks the view model to repost the SMS timer, passing true here and false
                    // from INPUT_SMS.
                    viewModel.repostSmsTimer(true)
                    binding?.phoneView?.phoneNext?.setOnClickListener {
                        // Reads the pair currently held by phoneInputLD; both `!!` require it to
                        // hold a value, otherwise NullPointerException is thrown.
                        val phoneInput =
                            binding?.phoneView?.inputPhoneView?.phoneInputLD?.value
                        binding?.progressBar?.visibility = View.VISIBLE
                        viewModel.onPhoneEntered(phoneInput?.first!!, phoneInput?.second!!)
                    }
                    // Back from phone input returns to the method selector.
                    binding?.phoneView?.phoneBack?.setOnClickListener { viewModel.backToSelect() }
                }
                AuthViewModel.ViewState.INPUT_CODE -> {
                    binding?.codeView?.visibility = View.VISIBLE
                    // The field takes the focus, so that the remote types into it
                    binding?.codeView?.requestFocus()
                    val tvSession = gsonUtils.getTvSession()
                    var url = tvSession?.companyInfo?.url
                    if (url?.startsWith("https://") == true) {
                        url = url.replace("https://", "")
                    }
                    binding?.codeView?.setHead(getString(R.string.code_auth_head, url))
                    binding?.codeView?.authCodeBack?.visibility = View.VISIBLE
                    binding?.codeView?.watchPromo?.visibility = View.GONE
                    // Asks the view model to repost the code timer so this panel can show its lock
                    // state.
                    viewModel.repostCodeTimer()
                    binding?.codeView?.authCodeBack?.setOnClickListener { viewModel.backToSelect() }
                }
                AuthViewModel.ViewState.INPUT_SMS -> {
                    binding?.smsView?.visibility = View.VISIBLE
                    binding?.smsView?.requestFocus()
                    viewModel.repostSmsTimer(false)
                    // Shows the number the SMS was sent to, as held by the view model.
                    binding?.smsView?.authSmsSentView?.smsSentPhone?.text = viewModel.getPhoneNumber()
                    // Back from the SMS panel goes to phone input, not to the selector.
                    binding?.smsView?.authSmsBack?.setOnClickListener { viewModel.onPhoneSelected() }
                }
                AuthViewModel.ViewState.INPUT_QR -> {
                    binding?.qrView?.visibility = View.VISIBLE
                    binding?.qrView?.requestFocus()
                    binding?.qrView?.qrBack?.setOnClickListener { viewModel.backToSelect() }

                    // Starts the QR flow only when the layout contains the QR image.
                    if (binding?.qrView?.qrIv != null) {
                        startObserveQrAuthMethodQrBlockUpdate()
                        viewModel.generateQR()
                    }
                }
                AuthViewModel.ViewState.INPUT_GOOGLE -> {
                    binding?.imageView2?.visibility = View.VISIBLE
                    // Tapping imageView2 starts the Google sign-in again.
                    binding?.imageView2?.setOnClickListener { startGoogleAuth() }
                }
                else -> {
                }
            }
        }

        // Every state from viewStateUi goes through debounceFirst with a 200 ms window before
        // showStateInternal renders it.
        val debounceFirstState = debounceFirst(200L, action = { showStateInternal(it as AuthViewModel.ViewState) })
        // Because onStart repeats on every return to the screen, the old observer is removed
        // first; otherwise each return would add one more and each state would be rendered several
        // times.
        viewModel.viewStateUi.removeObservers(viewLifecycleOwner)
        viewModel.viewStateUi.observe(viewLifecycleOwner) { state ->
            debounceFirstState(state)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAuthBinding.bind(view)
        // The toast appears each time the view is created.
        Toast.makeText(requireContext(), R.string.auth_start_toast, Toast.LENGTH_LONG).show()
        // Each selectorView2 handler highlights the pressed button and clears the other three, so
        // exactly one method stays highlighted.
        binding?.selectorView2?.authByPhoneBt?.setOnClickListener { onPhoneSelected(it) }

        binding?.selectorView2?.authByCodeBt?.setOnClickListener { onCodeSelected(it) }

        binding?.selectorView2?.authByGoogleBt?.setOnClickListener { onGoogleSelected(it) }

        binding?.selectorView2?.authByQrBt?.setOnClickListener { onQrSelected(it) }
        initCommonListeners()
    }

    /**
     * Highlights phone, starts phone input through the view model and clears the code, Google and
     * QR highlights.
     */
    private fun onPhoneSelected(it: View) {
        it.isSelected = true
        viewModel.onPhoneSelected()
        binding?.selectorView2?.authByCodeBt?.isSelected = false
        binding?.selectorView2?.authByGoogleBt?.isSelected = false
        binding?.selectorView2?.authByQrBt?.isSelected = false
    }

    /**
     * Highlights Google and tells the view model; the sign-in itself starts from the INPUT_GOOGLE
     * panel.
     */
    private fun onGoogleSelected(it: View) {
        it.isSelected = true
        viewModel.onGoogleSelected()
        binding?.selectorView2?.authByPhoneBt?.isSelected = false
        binding?.selectorView2?.authByCodeBt?.isSelected = false
        binding?.selectorView2?.authByQrBt?.isSelected = false
    }

    /**
     * Highlights code and moves the view model to code input.
     */
    private fun onCodeSelected(it: View) {
        it.isSelected = true
        viewModel.onCodeSelected()
        binding?.selectorView2?.authByPhoneBt?.isSelected = false
        binding?.selectorView2?.authByGoogleBt?.isSelected = false
        binding?.selectorView2?.authByQrBt?.isSelected = false
    }

    /**
     * Attaches the bitmap and expiry observers before asking the view model to generate a QR.
     */
    private fun onQrSelected(it: View) {
        it.isSelected = true
        startObserveQrAuthMethodQrBlockUpdate()
        viewModel.generateQR()
        binding?.selectorView2?.authByPhoneBt?.isSelected = false
        binding?.selectorView2?.authByCodeBt?.isSelected = false
        binding?.selectorView2?.authByGoogleBt?.isSelected = false
    }

    /**
     * Hides the tariffs overlay and gives focus back to textView4, the control that opened it.
     */
    private fun onBackFromTariffs(view: View) {
        hideBlocksForInput()
        binding?.textView4?.requestFocus()
    }

    /**
     * Called once per view from onViewCreated; every observer is bound to viewLifecycleOwner, so
     * each is dropped together with the view.
     */
    private fun initCommonListeners() {
        viewModel.phoneMessageUi.observe(viewLifecycleOwner) { text ->
            binding?.progressBar?.visibility = View.GONE
            binding?.phoneView?.setError(text)
        }
        // The phone is submitted on its own only when the pair's second value is true; the field
        // is cleared, the error hidden and the spinner shown first.
        binding?.phoneView?.inputPhoneView?.phoneInputLD?.observe(viewLifecycleOwner) {
            if (it.second) {
                binding?.phoneView?.clearPhoneText()
                binding?.phoneView?.hideError()
                binding?.progressBar?.visibility = View.VISIBLE
                viewModel.onPhoneEntered(it.first, it.second)
            }
        }
        viewModel.remainingTimeForSendingSmsUi.observe(viewLifecycleOwner) {
            onPhoneTimerChanged(it)
        }
        // Every value posted on smsInputLD is submitted as the SMS code.
        binding?.smsView?.smsInputLD?.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = View.VISIBLE
            viewModel.onSmsEntered(it)
        }

        // When smsAuthLD posts true, the value currently in smsInputLD is resubmitted; `!!`
        // requires one to be present.
        binding?.smsView?.smsAuthLD?.observe(viewLifecycleOwner) {
            if (it) {
                binding?.progressBar?.visibility = View.VISIBLE
                val smsValue = binding?.smsView?.smsInputLD?.value
                viewModel.onSmsEntered(smsValue!!)
            }
        }
        // Only non-empty messages hide the spinner and show as the SMS panel's error.
        viewModel.smsMessageUi.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.GONE
                binding?.smsView?.setError(message)
            }
        }
        viewModel.smsMessageUi.observe(viewLifecycleOwner) { message ->
            binding?.progressBar?.visibility = View.GONE
            binding?.smsView?.setError(message)
        }
        // A found account with its tariff goes straight to payment.
        viewModel.phoneNumberExists.observe(viewLifecycleOwner) { user ->
            openPaymentFromPhone(user)
        }

        // Only panels that are visible at the time change: true locks input and shows the sent
        // message, false unlocks input and clears the message.
        viewModel.smsIsSent.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = View.GONE

            smsSent = it
            if (it) {
                binding?.smsView?.let { smsView ->
                    if (smsView.visibility == View.VISIBLE) {
                        smsView.disableInput()
                        smsView.setError(getString(R.string.sms_sent_message))
                    }
                }
                binding?.phoneView?.let { phoneView ->
                    if (phoneView.visibility == View.VISIBLE) {
                        phoneView.disableInput()
                        phoneView.setError(getString(R.string.sms_sent_message))
                    }
                }
            } else {
                binding?.smsView?.let { smsView ->
                    if (smsView.visibility == View.VISIBLE) {
                        smsView.enableInput()
                        smsView.clearError()
                    }
                }
                binding?.phoneView?.let { phoneView ->
                    if (phoneView.visibility == View.VISIBLE) {
                        phoneView.enableInput()
                        phoneView.hideError()
                    }
                }
            }
        }
        // A positive remaining time shows a countdown and locks SMS input; for example 90000 ms
        // shows "00:01:30". At zero or below, the message and input are cleared and input is
        // unlocked.
        viewModel.remainingTimeForSendingSmsAgainUi.observe(viewLifecycleOwner) {
            if (it > 0) {
                val period = formatTime(it)
                val message = getString(R.string.retry_timer, period)
                binding?.smsView?.setError(message)
                binding?.smsView?.disableInput()
            } else {
                binding?.smsView?.clearError()
                binding?.smsView?.clearInput()
                binding?.smsView?.enableInput()
            }
        }
        // A non-empty code sets restartCreateTVDevice to true before onCodeEntered runs.
        binding?.codeView?.codeInputLD?.observe(viewLifecycleOwner) { code ->
            if (!code.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.VISIBLE
                viewModel.restartCreateTVDevice.value = true
                viewModel.onCodeEntered(code)
            }
        }

        // When codeAuthLD posts true, the code already in codeInputLD is resubmitted; `!!`
        // requires one to be present.
        binding?.codeView?.codeAuthLD?.observe(viewLifecycleOwner) {
            if (it) {
                binding?.progressBar?.visibility = View.VISIBLE
                viewModel.restartCreateTVDevice.value = true
                val code = binding?.codeView?.codeInputLD?.value
                viewModel.onCodeEntered(code!!)
            }
        }
        // Only non-empty messages hide the spinner and show as the code panel's error.
        viewModel.codeMessageUi.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.GONE
                binding?.codeView?.setError(message)
            }
        }
        viewModel.remainingTimeBeginningUi.observe(viewLifecycleOwner) { time ->
            onCodeTimerChanged(time)
        }
        // The last item fills the gift view, and the items from index 1 up to, but not including,
        // the last go to the welcome block. With 5 items, the gift view gets item 4, the welcome
        // block gets items 1 to 3, and item 0 is not shown here.
        viewModel.welcomeBlockInfo.observe(viewLifecycleOwner) { info ->

            binding?.giftView?.setHead(info[info.size - 1].head)
            binding?.giftView?.setBodyText(
                info[info.size - 1].description!!,
                false
            )
            val list = info.subList(1, info.size - 1)
            binding?.welcomeMessageBlockView?.setInfo(
                list
            )
            // Each position posted on indexPb redraws the description from the same sub-list.
            binding?.welcomeMessageBlockView?.indexPb?.observe(viewLifecycleOwner) { index ->
                updateWelcomeDesc(list, index)
            }
        }
        // Each tariff list refreshes the remote-config fields, fills user-specific Tariff fields
        // with fixed defaults (0, false, 0L), sorts by id descending and binds the result
        // vertically.
        viewModel.tariffsLoadedUi.observe(viewLifecycleOwner) { tariffs ->
            updateDynamicFields()
            val listTariffs = tariffs.map { tariffInfo ->
                Tariff(
                    tariffInfo.id,
                    tariffInfo.name,
                    tariffInfo.pricePerMonth,
                    tariffInfo.pricePerDay,
                    tariffInfo.countChannel,
                    tariffInfo.countChannelHD,
                    tariffInfo.maxCountDevices,
                    0,
                    false,
                    false,
                    0L,
                    0,
                    0,
                    false
                )
            }.sortedByDescending { it.id }
            binding?.tariffsBlockView?.bindTariffs(listTariffs, false, null, RecyclerView.VERTICAL, null)
        }
    }

    /**
     * Builds a new WelcomeDescUpdater for each index change and runs it with that index.
     */
    private fun updateWelcomeDesc(list: List<BaseMessage>, index: Int?) {
        WelcomeDescUpdater(this, list).invoke(index)
    }

    /**
     * A positive time builds prefix plus formatted remaining time. A visible SMS panel shows this
     * as info and disables its back button; a visible phone panel shows it as an error and locks
     * input. At zero or below, both are released.
     */
    private fun onPhoneTimerChanged(time: Long) {
        binding?.progressBar?.visibility = View.GONE

        if (time > 0) {
            val seconds = resources.getString(R.string.sms_timer_value, formatTime(time))
            val descriptionString =
                "${resources.getString(R.string.sms_timer_prefix)} $seconds"
            binding?.smsView?.let { ms ->
                if (ms.visibility == View.VISIBLE) {
                    ms.setInfo(descriptionString)
                    ms.authSmsBack?.isEnabled = false
                }
            }
            binding?.phoneView?.let { mp ->
                if (mp.visibility == View.VISIBLE) {
                    mp.setError(descriptionString)
                    mp.disableInput()
                }
            }
        } else {
            binding?.phoneView?.let { mp ->
                if (mp.visibility == View.VISIBLE) {
                    mp.hideError()
                    mp.enableInput()
                }
            }
            binding?.smsView?.let { ms ->
                if (ms.visibility == View.VISIBLE) {
                    ms.authSmsBack?.isEnabled = true
                }
            }
        }
    }

    /**
     * A positive time locks code input and shows the formatted wait as the error; at zero or
     * below, input is unlocked and the error is cleared.
     */
    private fun onCodeTimerChanged(time: Long) {
        binding?.progressBar?.visibility = View.GONE
        if (time > 0) {
            val seconds = resources.getString(R.string.retry_timer, formatTime(time))
            binding?.codeView?.disableInput()
            binding?.codeView?.setError(seconds)
        } else {
            binding?.codeView?.enableInput()
            binding?.codeView?.clearError()
        }
    }

    /**
     * The tariff name follows the device language: uk and ru use their own fields, and every other
     * language uses name.
     */
    private fun openPaymentFromPhone(tarifInfoUser: TarifInfoUser) {
        val lang = Locale.getDefault().language
        var tariffName: String? = null
        when (lang) {
            "uk" -> tariffName = tarifInfoUser.nameUA
            "ru" -> tariffName = tarifInfoUser.nameRU
            "en" -> tariffName = tarifInfoUser.name
            else -> tariffName = tarifInfoUser.name
        }
        // The string fields are parsed here: a non-numeric value makes parseInt or parseFloat
        // throw NumberFormatException, and parseBoolean yields true only for "true", in any case.
        val tariff = Tariff(
            Integer.parseInt(tarifInfoUser.id),
            tariffName,
            java.lang.Float.parseFloat(tarifInfoUser.valueMonth),
            java.lang.Float.parseFloat(tarifInfoUser.valueDay),
            Integer.parseInt(tarifInfoUser.countChannels),
            Integer.parseInt(tarifInfoUser.countChannelsHD),
            Integer.parseInt(tarifInfoUser.countDevMMax),
            Integer.parseInt(tarifInfoUser.countDevReg),
            true,
            java.lang.Boolean.parseBoolean(tarifInfoUser.statusBlock),
            0L,
            0
        )

        Timber.d("GO TO PAYMENT FROM PHONE")

        (activity as AuthOmegaTvActivity).openPayment(tariff)
    }

    /**
     * Called from an IO coroutine; withContext switches to Main so the view model call and the
     * button highlight run on the UI thread after the 300 ms wait.
     */
    internal suspend fun selectPhoneAfterDelay() {
        // СИМУЛЯЦИЯ ВВОДА ТЕЛЕФОНА ПОЛЬЗОВАТЕЛЕМ
        withContext(Dispatchers.Main) {
            delay(300)
            viewModel.onPhoneSelected()
            binding?.selectorView2?.authByPhoneBt?.isSelected = true
        }
    }

    /**
     * When the view model has no cached id, builds it from the stored TV session and caches it, so
     * later calls reuse it. With no session, the empty value is returned and nothing is cached, so
     * the next call tries again.
     */
    fun getUniqDevice(): String {
        var uniq = viewModel.uniqDevice
        if (uniq == "") {
            val tvSession = gsonUtils.getTvSession()
            if (tvSession != null) {
                // Splits the device id into dash-separated groups of four characters
                var uniqStr = ""
                tvSession.uniqDevice.toList().forEachIndexed { index, c ->
                    if (index == 4 || index == 8 || index == 12) uniqStr = "$uniqStr-"
                    uniqStr = "$uniqStr$c"
                }
                viewModel.setUniqDevice(uniqStr)
                uniq = uniqStr
            }
        } else {
            uniq = viewModel.uniqDevice
        }
        return uniq
    }

    /**
     * commitAllowingStateLoss lets removal go through even after state is saved, as can happen
     * during onDestroy; popBackStackImmediate runs only while state is unsaved, because it throws
     * IllegalStateException after that.
     */
    private fun removeMessageFragment() {
        val messageFragment = childFragmentManager.findFragmentByTag(messageTag)
        messageFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            if (!childFragmentManager.isStateSaved) {
                childFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Creates the dialog only when none exists under messageTag; otherwise the existing
     * MessageFragment gets the new bundle. Its back press removes it through
     * removeMessageFragment.
     */
    private fun showMessageDialog(dialogBundle: DialogBundle) {
        val messageFragment = childFragmentManager.findFragmentByTag(messageTag)
        if (messageFragment == null) {
            val listener = object : DialogListener {
                override fun onBackPressed() {
                    removeMessageFragment()
                }
            }

            MessageFragment.newInstance(
                dialogBundle,
                listener
            ).show(childFragmentManager, messageTag)
        } else {
            (messageFragment as MessageFragment).updateDialogBundle(dialogBundle)
        }
    }

    /**
     * The spinner is posted with runOnUiThread so the views are touched on the main thread
     * whatever thread calls this; the token request starts at once on the caller's thread.
     */
    fun onGoogleTokenReceived(idToken: String) {
        requireActivity().runOnUiThread {
            showLoader()
        }
        viewModel.authByGoogleToken(idToken)
    }

    /**
     * Passes the error code and message to the view model unchanged.
     */
    fun onAuthError(errorCode: Int, errorMessage: String?) {
        viewModel.onAuthError(errorCode, errorMessage)
    }

    /**
     * Posts hideLoaderOnUi to the main thread so callers on any thread can use it.
     */
    fun hideLoader() {
        requireActivity().runOnUiThread {
            hideLoaderOnUi()
        }
    }

    private fun hideLoaderOnUi() {
        binding?.progressBar?.visibility = View.GONE
    }

    private fun showLoader() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * Shows the spinner, then asks the host activity to run Google sign-in; the activity must be
     * an AuthOmegaTvActivity.
     */
    private fun startGoogleAuth() {
        binding?.progressBar?.visibility = View.VISIBLE
        (requireActivity() as AuthOmegaTvActivity).googleAuth()
    }

    /**
     * Does nothing when the layout has no QR image. Old observers are removed first, because this
     * runs both from the selector and from INPUT_QR; a repeated call thus leaves one observer per
     * LiveData. A null bitmap shows the coming-soon state instead.
     */
    fun startObserveQrAuthMethodQrBlockUpdate() {

        if (binding?.qrView?.qrIv != null) {
            viewModel.bitmapUi.removeObservers(viewLifecycleOwner)
            viewModel.qrBlockedUi.removeObservers(viewLifecycleOwner)
            viewModel.bitmapUi.observe(viewLifecycleOwner) { bitmap ->
                if (bitmap != null) {
                    binding?.qrView?.setQr(bitmap)
                } else {
                    binding?.qrView?.showComingSoon()
                }
            }
            viewModel.qrBlockedUi.observe(viewLifecycleOwner) { qrBlocker ->
                binding?.qrView?.setExpiration(qrBlocker, viewModel.qrBlockedCnt.toString())
            }
            binding?.qrView?.qrUpdate?.setOnClickListener { onQrUpdateClicked(it) }
        }
    }

    /**
     * Asks the view model for a new QR; the bitmap observer above shows the result.
     */
    private fun onQrUpdateClicked(it: View) {
        viewModel.refreshQR()
    }

    /**
     * Shows the dimming view and the tariffs block, then moves focus into the block so the remote
     * can navigate it.
     */
    private fun showTariffsBlock() {
        binding?.view?.visibility = View.VISIBLE
        binding?.tariffsBlockView?.visibility = View.VISIBLE
        binding?.tariffsBlockView?.backFromTariffs?.setOnClickListener { onBackFromTariffs(it) }
        binding?.tariffsBlockView?.requestFocus()
    }

    /**
     * Hides the tariffs overlay; each state render and the tariffs back button call this.
     */
    private fun hideBlocksForInput() {

        binding?.view?.visibility = View.GONE
        binding?.tariffsBlockView?.visibility = View.GONE
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3725000 ms gives "01:02:05". Hours wrap
     * at 24, so 90000000 ms (25 h) gives "01:00:00".
     */
    private fun formatTime(millis: Long): String {
        val sec = millis / 1000 % 60
        val min = millis / 60000 % 60
        val hour = millis / 3600000 % 24
        return String.format("%02d:%02d:%02d", hour, min, sec)
    }

    /**
     * Hands the default FirebaseRemoteConfig instance to the view model; it runs on every tariffs
     * emission.
     */
    fun updateDynamicFields() {
        viewModel.updateFirebaseFields(FirebaseRemoteConfig.getInstance())
    }

}
