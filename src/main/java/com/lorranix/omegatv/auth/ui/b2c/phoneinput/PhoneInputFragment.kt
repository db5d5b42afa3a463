/*
 * Runs a two-step sign-in screen: a phone (or code) entry step and a PIN entry step, both in one
 * layout, with one shown and the other hidden. Each result, block flag and countdown arrives
 * through PhoneInputViewModel LiveData observed in onViewCreated, and each is rendered by one of
 * the on* handlers. showActiveState builds the phone step and resetPhoneUi builds the PIN step;
 * onStart picks between them from viewModel.isPhoneStep. Typed text is copied into the view model
 * in onPause and written back when a step is rebuilt. The view model therefore carries the step
 * and the inputs across view recreation, while the block flags live only in this fragment.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.common.ui.UiConfig
import com.lorranix.core.AuthConfig
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.core.AuthResultDispatcher
import com.lorranix.omegatv.auth.ui.R.drawable as AuthDrawables
import com.lorranix.omegatv.auth.ui.R.layout as AuthLayouts
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R.string as StringIds
import com.lorranix.omegatvb2c.data.api.response.TarifInfoUser
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.databinding.FragmentPhoneLoginBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class PhoneInputFragment : BaseFragment<PhoneInputViewModel>() {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Each of these three flags is set by its matching block handler and read by that field's
     * focus listener, which skips opening the soft keyboard while the field is blocked.
     */
    private var isPhoneBlocked = false
    private var isCodeBlocked = false
    private var isPinBlocked = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var uiConfig: UiConfig

    @Inject
    lateinit var gsonUtils: GsonUtils

    @Inject
    lateinit var loggerManager: LoggerManager

    /**
     * Holds a value only between onViewCreated and onDestroyView. Outside that window every
     * binding?. call in this class does nothing.
     */
    var binding: FragmentPhoneLoginBinding? = null
        private set
    /**
     * Fixed characters sit outside the brackets and digit slots inside them. A complete entry is
     * 19 characters, such as "+38 (012) 345-67-89", and yields 9 extracted digits.
     */
    private val phoneMaskFormat = "+38 (0[00]) [000]-[00]-[00]"
    /**
     * Put in front of the 9 extracted digits, so a complete number is 12 digits, such as
     * "380123456789".
     */
    private val phonePrefix = "380"
    /**
     * first is phonePrefix plus the digits extracted so far, second is whether the mask is
     * completely filled; both are updated by the mask's value listener.
     */
    private var enteredPhone = Pair("", false)
    /**
     * Cast on first use. It throws ClassCastException if the host activity is not
     * AuthOmegaTvActivity.
     */
    private val authActivity by lazy { requireActivity() as AuthOmegaTvActivity }

    private fun handleCodeEnter() {
        // Four characters count as a complete code. D-pad centre then submits through the button's
        // click listener, otherwise it only raises the keyboard.
        if (binding?.codeEdit?.text?.length == 4) {
            binding?.codeSubmitButton?.performClick()
        } else {
            showKeyboardFor(binding?.codeEdit)
        }
    }

    private fun handlePhoneEnter() {
        // 19 is the length of a completely formatted phoneMaskFormat, so only a full number is
        // submitted from the D-pad.
        if (binding?.phoneEdit?.text?.length == 19) {
            binding?.phoneSubmitButton?.performClick()
        } else {
            showKeyboardFor(binding?.phoneEdit)
        }
    }

    private fun handlePinEnter() {
        // Same four-character rule as the code field, applied to the PIN.
        if (binding?.pinEdit?.text?.length == 4) {
            binding?.pinSubmitButton?.performClick()
        } else {
            showKeyboardFor(binding?.pinEdit)
        }
    }

    /**
     * Hands the loaded session to the activity; this class does nothing further with it.
     */
    private fun onSession(session: TVSession) {
        (activity as AuthOmegaTvActivity).onSessionLoaded(session)
    }

    private fun toastIfNotBlank(text: String) {
        // Blank messages are dropped, so an empty LiveData value produces no toast.
        if (text.isNotBlank()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCodeMessage(message: String) {
        // A blank message leaves the previous code message and its visibility unchanged.
        if (message.isNotBlank()) {
            binding?.codeMessage?.visibility = View.VISIBLE
            binding?.codeMessage?.text = message
            binding?.codeMessage?.visibility = View.VISIBLE
        }
    }

    private fun onPinStepRequested(state: Boolean) {
        // On success resetPhoneUi switches to the PIN step but leaves the progress indicator as it
        // is. Only the failure branch hides it.
        if (state) {
            resetPhoneUi()
        } else {
            binding?.progress?.visibility = View.GONE
            binding?.phoneMessage?.text = resources.getString(StringIds.requestFailed)
        }
    }

    /**
     * Unlike onPinStepRequested, this path also opens the info popup on top of the pin step.
     */
    private fun onPinStepWithPopupRequested(state: Boolean) {
        // Unlike onPinStepRequested, the progress indicator is hidden in both outcomes.
        binding?.progress?.visibility = View.GONE
        if (state) {
            resetPhoneUi()
            showMysteryIntoPopup()
        } else {
            binding?.phoneMessage?.text = resources.getString(StringIds.requestFailed)
        }
    }

    private fun logInput(maskFilled: Boolean, extractedVal: String, formattedVal: String) {
        // All three mask values are logged under the class's simple name as the Timber tag.
        val log = PhoneInputFragment::class.java.simpleName
        Timber.tag(log).d(extractedVal)
        Timber.tag(log).d(maskFilled.toString())
        Timber.tag(log).d(formattedVal)
    }

    private fun onCodeBlockFlag(state: Boolean) {
        binding?.progress?.visibility = View.GONE
        // When blocked, the code field and its submit button are disabled and the blocked message
        // is shown. Clearing the block re-enables them and hides the message.
        if (state) {
            binding?.codeEdit?.isEnabled = false
            binding?.codeMessage?.text = resources.getString(StringIds.blockedMessage)
            binding?.codeSubmitButton?.isEnabled = false
            binding?.codeSubmitButton?.setBackgroundResource(AuthDrawables.buttonDisabled)
            binding?.codeMessage?.visibility = View.VISIBLE
            isCodeBlocked = true
        } else {
            isCodeBlocked = false
            binding?.codeEdit?.isEnabled = true
            binding?.codeMessage?.text = ""
            binding?.codeSubmitButton?.isEnabled = true
            binding?.codeMessage?.visibility = View.GONE
            binding?.codeSubmitButton?.setBackgroundResource(AuthDrawables.buttonEnabled)
        }
    }

    private fun onPhoneBlockFlag(state: Boolean) {
        binding?.progress?.visibility = View.GONE
        // Unblocking also resets the next button text, which replaces any countdown text written
        // by onCountdown.
        if (!state) {
            Timber.d("UNBLOCK")
            isPhoneBlocked = false
            binding?.nextButton?.setText(getString(StringIds.nextButtonText))
            binding?.phoneMessage?.visibility = View.GONE
            binding?.nextButton?.setBackgroundResource(AuthDrawables.buttonEnabled)
            binding?.phoneSubmitButton?.setBackgroundResource(AuthDrawables.buttonEnabled)
            binding?.phoneEdit?.isEnabled = true
            binding?.nextButton?.isClickable = true
            binding?.nextButton?.isEnabled = true
            binding?.phoneSubmitButton?.isClickable = true
        } else {
            Timber.d("BLOCK")
            isPhoneBlocked = true
            binding?.nextButton?.setBackgroundResource(AuthDrawables.buttonDisabled)
            binding?.phoneSubmitButton?.setBackgroundResource(AuthDrawables.buttonDisabled)
            binding?.phoneEdit?.isEnabled = false
            binding?.nextButton?.isClickable = false
            binding?.phoneSubmitButton?.isClickable = false
        }
    }

    private fun onPhoneStepRequested(state: Boolean) {
        binding?.progress?.visibility = View.GONE
        // A false value only hides the progress indicator and leaves the current step on screen.
        if (state) {
            showActiveState()
        }
    }

    /**
     * A zero value leaves the button as it is. onPhoneBlockFlag(false) is what enables it again.
     */
    private fun onCountdown(timeInMills: Long) {
        if (timeInMills != 0L) {
            // With 65000 ms left, the label becomes the next-button text, a space and the retry
            // text with "00:01:05". The same text is also copied into phoneMessage.
            var text = resources.getString(StringIds.nextButtonText)
            text += " ${resources.getString(StringIds.retryInFormat, reformatTime(timeInMills))}"
            binding?.nextButton?.setText(text)
            binding?.nextButton?.isEnabled = false
            binding?.nextButton?.setBackgroundResource(AuthDrawables.buttonDisabled)
            binding?.phoneMessage?.visibility = View.VISIBLE
            binding?.phoneMessage?.text = text
        }
    }

    private fun onCodeBlockTimer(timeLeft: Long) {
        // The progress indicator is hidden only while time remains. A value of zero or below
        // clears the code message.
        val text = if (timeLeft > 0) {
            binding?.progress?.visibility = View.GONE
            resources.getString(StringIds.blockTimeFormat, reformatTime(timeLeft))
        } else {
            ""
        }
        binding?.codeMessage?.text = text
    }

    private fun onPinFlag(state: Boolean) {
        binding?.progress?.visibility = View.GONE
        // A PIN block also disables the phone submit button and puts the blocked message in both
        // the PIN and phone messages, so it shows on whichever step is visible.
        if (state) {
            binding?.pinEdit?.isEnabled = false
            binding?.pinSubmitButton?.isEnabled = false
            binding?.pinSubmitButton?.setBackgroundResource(AuthDrawables.buttonDisabled)
            binding?.pinMessage?.text = resources.getString(StringIds.blockedMessage)
            binding?.phoneMessage?.visibility = View.VISIBLE
            binding?.phoneSubmitButton?.isEnabled = false
            binding?.phoneSubmitButton?.setBackgroundResource(AuthDrawables.buttonDisabled)
            binding?.phoneMessage?.text = resources.getString(StringIds.blockedMessage)
            isPinBlocked = true
        } else {
            binding?.phoneSubmitButton?.setBackgroundResource(AuthDrawables.buttonEnabled)
            binding?.pinEdit?.isEnabled = true
            binding?.pinSubmitButton?.isEnabled = true
            binding?.pinSubmitButton?.setBackgroundResource(AuthDrawables.buttonEnabled)
            binding?.pinMessage?.text = ""
            binding?.phoneSubmitButton?.isEnabled = true
            binding?.phoneMessage?.text = ""
            binding?.phoneMessage?.visibility = View.GONE
            isPinBlocked = false
        }
    }

    private fun onPinTimer(timeLeft: Long) {
        // The same remaining time is written to both steps' messages. Zero or below clears both.
        if (timeLeft > 0) {
            val text = resources.getString(StringIds.blockTimeFormat, reformatTime(timeLeft))
            binding?.phoneMessage?.text = text
            binding?.pinMessage?.text = text
        } else {
            binding?.phoneMessage?.text = ""
            binding?.pinMessage?.text = ""
        }
    }

    private fun showActiveState() {
        // Marking the phone step lets onStart rebuild this step later. Clearing savedPin makes the
        // PIN step start empty the next time it opens.
        viewModel.isPhoneStep = true
        viewModel.savedPin = ""
        binding?.pinMessage?.text = ""
        updateDeviceId()
        // In restricted mode the code field is given no listeners and no saved code, and the
        // phone/code visibility switch is skipped.
        if (!authConfig.isRestrictedMode()) {
            // hasUserId and isPhoneLogin are set in onViewCreated only when the uid argument is
            // not -1. The !! throws if either LiveData holds no value.
            if (viewModel.hasUserId.value!!) {
                // A uid of 0 shows phone entry and hides code entry. Any other uid shows code
                // entry instead. The login options are hidden in both cases.
                if (viewModel.isPhoneLogin.value!!) {
                    binding?.phoneEdit?.visibility = View.VISIBLE
                    binding?.phoneLabel?.visibility = View.VISIBLE
                    binding?.phoneSubmitButton?.visibility = View.VISIBLE
                    binding?.phoneMessage?.visibility = View.VISIBLE
                    binding?.phoneHint?.visibility = View.VISIBLE
                    binding?.loginOptions?.visibility = View.GONE
                    binding?.codeEdit?.visibility = View.GONE
                    binding?.codeLabel?.visibility = View.GONE
                    binding?.codeSubmitButton?.visibility = View.GONE
                    binding?.codeMessage?.visibility = View.GONE
                    binding?.codeHint?.visibility = View.GONE
                } else {
                    binding?.phoneEdit?.visibility = View.GONE
                    binding?.phoneLabel?.visibility = View.GONE
                    binding?.phoneSubmitButton?.visibility = View.GONE
                    binding?.phoneMessage?.visibility = View.GONE
                    binding?.phoneHint?.visibility = View.GONE
                    binding?.loginOptions?.visibility = View.GONE
                    binding?.codeEdit?.visibility = View.VISIBLE
                    binding?.codeLabel?.visibility = View.VISIBLE
                    binding?.codeSubmitButton?.visibility = View.VISIBLE
                    binding?.codeMessage?.visibility = View.VISIBLE
                    binding?.codeHint?.visibility = View.VISIBLE
                }
            }
            // D-pad centre is handled on key release only. Other keys return false so the field
            // still receives them.
            binding?.codeEdit?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                    && event != null && event.action == KeyEvent.ACTION_UP
                ) {
                    handleCodeEnter()
                    return@setOnKeyListener true
                }
                false
            }
            // IME Next or Done moves focus to the submit button and hides the keyboard. Any other
            // action is left to the default handling.
            binding?.codeEdit?.setOnEditorActionListener { v, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
                    return@setOnEditorActionListener false
                }
                binding?.codeSubmitButton?.requestFocus()
                if (v != null) {
                    v.hideKeyboard()
                }
                true
            }
            binding?.codeSubmitButton?.setOnClickListener {
                it.hideKeyboard()
                viewModel.submitCode(binding?.codeEdit?.text.toString())
            }
            // Gaining focus raises the keyboard unless the code is blocked and puts the cursor at
            // the start; losing focus hides the keyboard.
            binding?.codeEdit?.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!isCodeBlocked) {
                        val imm = context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.showSoftInput(binding?.codeEdit, InputMethodManager.SHOW_IMPLICIT)
                        binding?.codeEdit?.setSelection(0)
                    }
                } else {
                    v.hideKeyboard()
                }
            }
            // Restores the code saved in onPause, so a recreated view keeps what was typed.
            if (viewModel.savedCode != "") {
                binding?.codeEdit?.setText(viewModel.savedCode)
            }
        }
        // Tells the view model the phone step is on screen; these calls run in restricted mode
        // too.
        viewModel.setPhoneStepActive(true)
        viewModel.onPhoneStepShown()
        binding?.stepIcon?.setImageResource(AuthDrawables.phoneStepIcon)
        binding?.stepTitle?.text = resources.getString(StringIds.phoneStepTitle)
        binding?.phoneStepLayout?.visibility = View.VISIBLE
        binding?.pinStepLayout?.visibility = View.GONE
        // Offline, the network-dependent view is hidden. This method never makes it visible again.
        if (!ConnectionChecker(requireContext()).isOnline()) {
            binding?.networkDependentView?.visibility = View.GONE
        }
        // Typing a digit on the screen itself moves focus to the phone field and starts it with that digit
        val rootKeyListener = View.OnKeyListener { _, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                // The listener is on the fragment's root view, so any key release there moves
                // focus to the phone field. Only digit keys also seed the field with that digit.
                binding?.phoneEdit?.requestFocus()
                when (keyCode) {
                    KeyEvent.KEYCODE_0 -> binding?.phoneEdit?.setText("0")
                    KeyEvent.KEYCODE_1 -> binding?.phoneEdit?.setText("1")
                    KeyEvent.KEYCODE_2 -> binding?.phoneEdit?.setText("2")
                    KeyEvent.KEYCODE_3 -> binding?.phoneEdit?.setText("3")
                    KeyEvent.KEYCODE_4 -> binding?.phoneEdit?.setText("4")
                    KeyEvent.KEYCODE_5 -> binding?.phoneEdit?.setText("5")
                    KeyEvent.KEYCODE_6 -> binding?.phoneEdit?.setText("6")
                    KeyEvent.KEYCODE_7 -> binding?.phoneEdit?.setText("7")
                    KeyEvent.KEYCODE_8 -> binding?.phoneEdit?.setText("8")
                    KeyEvent.KEYCODE_9 -> binding?.phoneEdit?.setText("9")
                }
                // Removing itself after the first key release means only one key is redirected.
                // Until then it returns true for every event, including key downs, so the root
                // consumes them.
                view?.setOnKeyListener(null)
            }
            true
        }
        binding?.phoneEdit?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                && event != null && event.action == KeyEvent.ACTION_UP
            ) {
                handlePhoneEnter()
                return@setOnKeyListener true
            }
            false
        }
        binding?.phoneEdit?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            }
            binding?.phoneSubmitButton?.requestFocus()
            if (v != null) {
                v.hideKeyboard()
            }
            true
        }
        // The mask formats the text as it is typed. Its value listener receives the digits from
        // the bracketed slots; for "+38 (012) 345-67-89" it stores ("380123456789", true).
        val phoneMask = binding?.phoneEdit?.let {
            MaskedTextChangedListener.installOn(
                it,
                phoneMaskFormat,
                affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String
                    ) {
                        enteredPhone = Pair(phonePrefix + extractedValue, maskFilled)
                        logInput(maskFilled, extractedValue, formattedValue)
                    }
                }
            )
        }
        // The mask's placeholder is shown as the hint while the field is empty.
        binding?.phoneEdit?.hint = phoneMask?.placeholder()
        binding?.phoneSubmitButton?.setOnClickListener {
            it.hideKeyboard()
            // Only a 12-character value (prefix plus 9 digits) is sent; anything shorter shows the
            // invalid-phone message instead. isLogin selects sendLoginPhone or sendPhone, and each
            // receives the mask-filled flag.
            if (enteredPhone.first.length == 12) {
                // Stored before sending, so resetPhoneUi can show this number on the PIN step.
                viewModel.phone = enteredPhone.first
                if (viewModel.isLogin.value!!) {
                    viewModel.sendLoginPhone(enteredPhone.first, enteredPhone.second)
                } else {
                    viewModel.sendPhone(enteredPhone.first, enteredPhone.second)
                }
            } else {
                binding?.phoneMessage?.text = resources.getString(StringIds.invalidPhone)
            }
        }
        binding?.phoneEdit?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!isPhoneBlocked) {
                    val imm = context?.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.showSoftInput(binding?.phoneEdit, InputMethodManager.SHOW_IMPLICIT)
                    // An empty field is seeded with "+380" and the cursor is put at 6, the length
                    // of the fixed "+38 (0" prefix, so typing starts in the first digit slot.
                    if (binding?.phoneEdit?.text.toString() == "") {
                        binding?.phoneEdit?.setText("+380")
                        binding?.phoneEdit?.setSelection(6)
                    }
                }
            } else {
                // If only the fixed prefix remains on focus loss, the field is emptied so the
                // placeholder hint shows again.
                if (binding?.phoneEdit?.text.toString() == "+38 (0") {
                    binding?.phoneEdit?.text?.clear()
                    binding?.phoneEdit?.hint = phoneMask?.placeholder()
                }
                v.hideKeyboard()
            }
        }
        // viewModel.phone holds either the formatted text saved in onPause or the 12-digit number
        // stored on submit. Both go through the mask again here.
        if (viewModel.phone != "") {
            binding?.phoneEdit?.setText(viewModel.phone)
        }
        // The root view takes focus so rootKeyListener receives the first key press.
        view?.requestFocus()
        view?.setOnKeyListener(rootKeyListener)
    }

    private fun showDialogModel(dialogModel: DialogBundle) {
        // The dialog is shown by the activity, not by this fragment.
        authActivity.showMessageDialog(dialogModel)
    }

    private fun showMysteryIntoPopup() {
        val title = getString(StringIds.popupTitle)
        val message = getString(StringIds.popupMessage)
        val seen = getString(StringIds.dialogSeen)
        // Title and message are joined with a newline. The single positive button closes the
        // dialog through the activity.
        authActivity.showMessageDialog(
            DialogBundle(
                msg = "$title\n$message",
                positiveButton = Pair<String, () -> Unit>(seen, { authActivity.removeMessageFragment() }),
                type = DialogType.INFORMATION
            )
        )
    }

    private fun resetPhoneUi() {
        // The device id is shown on both steps, so it is refreshed here as well as in
        // showActiveState.
        updateDeviceId()
        binding?.phoneMessage?.text = ""
        binding?.codeMessage?.text = ""
        // Clearing isPhoneStep makes onStart rebuild the PIN step rather than the phone step.
        viewModel.isPhoneStep = false
        // Restores the PIN saved in onPause; showActiveState clears it, so the PIN step opens
        // empty after returning to the phone step.
        binding?.pinEdit?.setText(viewModel.savedPin)
        binding?.stepIcon?.setImageResource(AuthDrawables.pinStepIcon)
        binding?.phoneStepLayout?.visibility = View.GONE
        binding?.pinStepLayout?.visibility = View.VISIBLE
        // The progress indicator shown here is hidden by the block, message, error and dialog
        // handlers. isLogin selects submitLoginPin or submitPin.
        binding?.pinSubmitButton?.setOnClickListener {
            binding?.progress?.visibility = View.VISIBLE
            if (viewModel.isLogin.value!!) {
                viewModel.submitLoginPin(binding?.pinEdit?.text.toString())
            } else {
                viewModel.submitPin(binding?.pinEdit?.text.toString())
            }
        }
        binding?.pinTitle?.text = resources.getString(StringIds.pinStepTitle)
        // Shows the number the PIN applies to, as last stored in viewModel.phone.
        binding?.phoneNumberText?.text = viewModel.phone
        // The next button returns to the phone step by rebuilding it.
        binding?.nextButton?.setOnClickListener { showActiveState() }
        // D-pad centre submits a four-character PIN or raises the keyboard, following the same
        // pattern as the other fields.
        binding?.pinEdit?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                && event != null && event.action == KeyEvent.ACTION_UP
            ) {
                handlePinEnter()
                return@setOnKeyListener true
            }
            false
        }
        // The keyboard is raised on focus only when the PIN is not blocked.
        binding?.pinEdit?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!isPinBlocked) {
                    val imm = context?.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.showSoftInput(binding?.pinEdit, InputMethodManager.SHOW_IMPLICIT)
                }
            } else {
                v.hideKeyboard()
            }
        }
        binding?.pinEdit?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            }
            binding?.pinSubmitButton?.requestFocus()
            if (v != null) {
                v.hideKeyboard()
            }
            true
        }
        // Focus goes to the PIN field so it can be typed into at once.
        binding?.pinEdit?.requestFocus()
        // Resetting the request flag means the stored value is false when it is next delivered to
        // an observer.
        viewModel.pinStepRequested.value = false
    }

    private fun reformatTime(time_in_mills: Long): String {
        // Each unit is taken modulo its range, so 3725000 ms gives "01:02:05". Whole days are
        // dropped, so 25 hours shows as "01:00:00".
        val sec = time_in_mills / 1000 % 60
        val minutes = time_in_mills / (1000 * 60) % 60
        val hour = time_in_mills / (1000 * 60 * 60) % 24

        return String.format("%02d:%02d:%02d", hour, minutes, sec)
    }

    private fun showKeyboardFor(editText: EditText?) {
        // The keyboard is only requested; the view must already be able to take input.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Gives outside code read access to this fragment's view model.
     */
    val phoneViewModel: PhoneInputViewModel
        get() = viewModel

    override fun createViewModel(): PhoneInputViewModel {
        // Uses the injected factory and scopes the view model to this fragment, so it outlives
        // view recreation.
        return ViewModelProvider(this, viewModelFactory).get(PhoneInputViewModel::class.java)
    }

    override val layoutResId: Int
        get() = AuthLayouts.fragmentPhoneInput

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The hosting activity must implement AuthResultDispatcher, or this cast throws.
        viewModel.setCallbacks(activity!! as AuthResultDispatcher)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. Observers registered on viewLifecycleOwner stop
        // at the same point.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The view model outlives the view, so the three texts typed so far survive. The phone
        // value saved is the formatted text, not the 12-digit number.
        viewModel.phone = binding?.phoneEdit?.text.toString()
        viewModel.savedCode = binding?.codeEdit?.text.toString()
        viewModel.savedPin = binding?.pinEdit?.text.toString()
    }

    override fun onStart() {
        super.onStart()
        // Header and footer texts come from gsonUtils on every start. In restricted mode the
        // footer is left unset.
        val texts = gsonUtils.getAuthTexts()
        binding?.headerText?.text = texts.header
        if (!authConfig.isRestrictedMode()) {
            binding?.footerText?.text = texts.footer
        }
        // The step is rebuilt on every start, which also re-installs all of its listeners and
        // restores the saved texts.
        if (viewModel.isPhoneStep) {
            showActiveState()
        } else {
            resetPhoneUi()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any open message dialog, such as the info popup, is removed whenever the fragment stops.
        authActivity.removeMessageFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentPhoneLoginBinding.bind(view)

        // Every back press goes to the view model; this fragment does no navigation of its own on
        // back.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }

            }
        arguments?.let {
            val args = PhoneInputArgs.fromBundle(it)
            // A uid of -1 leaves hasUserId and isPhoneLogin unset. 0 means phone login and any
            // other value means code login, and showActiveState reads these.
            if (args.uid != -1) {
                viewModel.hasUserId.value = true
                if (args.uid == 0) {
                    viewModel.isPhoneLogin.value = true
                } else {
                    viewModel.isPhoneLogin.value = false
                }

            }
        }
        // The callback is tied to the fragment's lifecycle, not the view's, so it is removed when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        rootView = view
        // Every observer uses viewLifecycleOwner, so each one stops in onDestroyView and is
        // registered again when the view is recreated.
        viewModel.codeBlocked.observe(viewLifecycleOwner) { onCodeBlockFlag(it) }
        viewModel.phoneBlocked.observe(viewLifecycleOwner) { onPhoneBlockFlag(it) }
        viewModel.phoneStepRequested.observe(viewLifecycleOwner) { onPhoneStepRequested(it) }
        viewModel.nextButtonCountdown.observe(viewLifecycleOwner) { onCountdown(it) }
        viewModel.codeBlockTimeLeft.observe(viewLifecycleOwner) { onCodeBlockTimer(it) }
        viewModel.pinBlocked.observe(viewLifecycleOwner) { onPinFlag(it) }
        viewModel.pinBlockTimeLeft.observe(viewLifecycleOwner) { onPinTimer(it) }
        viewModel.session.observe(viewLifecycleOwner) { onSession(it) }
        viewModel.toastMessage.observe(viewLifecycleOwner) { toastIfNotBlank(it) }
        viewModel.codeMessage.observe(viewLifecycleOwner) { onCodeMessage(it) }
        viewModel.pinStepRequested.observe(viewLifecycleOwner) { onPinStepRequested(it) }
        viewModel.pinStepWithPopupRequested.observe(viewLifecycleOwner) { onPinStepWithPopupRequested(it) }
        // An automatic phone request always goes through sendPhone with the mask-filled flag true,
        // whatever isLogin holds.
        viewModel.autoPhoneRequest.observe(viewLifecycleOwner) {
            viewModel.sendPhone(it, true)
        }
        // pinMessage is shown as it arrives, so a blank value clears the text. pinError leaves the
        // text unchanged when the value is blank.
        viewModel.pinMessage.observe(viewLifecycleOwner) { onErrorText(it) }
        viewModel.pinError
            .observe(viewLifecycleOwner) { onNonBlankError(it) }
        viewModel.dialogModel.observe(viewLifecycleOwner) { onDialogModel(it) }
        viewModel.tariffInfo.observe(viewLifecycleOwner) { onTariff(it) }
        arguments?.let {
            val args = PhoneInputArgs.fromBundle(it)
            if (args.isLogin) {
                // postValue hands the value over later on the main thread, not during this call,
                // unlike the direct value assignments above.
                viewModel.isLogin.postValue(true)
            }
            if (args.isPinRequired) {
                viewModel.isPinRequired.postValue(true)
            }
        }
    }

    private fun onErrorText(error: String) {
        // Hiding the progress indicator ends the busy state started by the PIN submit button.
        binding?.progress?.visibility = View.GONE
        binding?.pinMessage?.text = error
    }

    private fun onNonBlankError(error: String) {
        binding?.progress?.visibility = View.GONE
        if (error.isNotBlank()) {
            binding?.pinMessage?.text = error
        }
    }

    private fun onDialogModel(dialogModel: DialogBundle) {
        // Hides the progress indicator before handing the dialog to the activity.
        binding?.progress?.visibility = View.GONE
        showDialogModel(dialogModel)
    }

    private fun onTariff(info: TarifInfoUser) {
        // The device language picks the tariff name: "uk" uses nameUA, "ru" uses nameRU and any
        // other language uses name.
        val lang = Locale.getDefault().language
        val name =
            when (lang) {
                "uk" -> info.nameUA
                "ru" -> info.nameRU
                else -> info.name
            }

        // The tariff is built from the response fields, with true, 0L and 0 passed for the last
        // arguments. The activity then opens payment with it.
        val tariff = Tariff(
            info.id.toInt(),
            name,
            info.valueMonth.toFloat(),
            info.valueDay.toFloat(),
            info.countChannels.toInt(),
            info.countChannelsHD.toInt(),
            info.countDevMMax.toInt(),
            info.countDevReg.toInt(),
            true,
            info.statusBlock.toBoolean(),
            0L,
            0
        )

        Timber.d("GO TO PAYMENT FROM PHONE")
        (activity as AuthOmegaTvActivity).openPayment(tariff)
    }

    /**
     * Фунция обновления Device ID
     */
    fun updateDeviceId() {
        // An empty deviceId means no id has been built yet. Once built, it is reused from the view
        // model and only written to the view.
        if (viewModel.deviceId == "") {
            // If there is no stored session or no device value, nothing is shown and deviceId
            // stays empty, so the next call tries again.
            val uniName = (gsonUtils.getTvSession()?.uniqDevice)?.toList()
            var uniIdDevice = ""
            if (uniName != null) {
                for (i in uniName.indices) {
                    // A dash is placed before characters 4, 8 and 12, so "abcdefghijklmnop"
                    // becomes "abcd-efgh-ijkl-mnop". Characters after the 16th get no further
                    // dashes.
                    if (i == 4 || i == 8 || i == 12) uniIdDevice += "-"
                    uniIdDevice += uniName[i]
                }
                binding?.deviceIdText?.text = uniIdDevice
                viewModel.deviceId = uniIdDevice
            }
        } else {
            binding?.deviceIdText?.text = viewModel.deviceId
        }
    }
}
