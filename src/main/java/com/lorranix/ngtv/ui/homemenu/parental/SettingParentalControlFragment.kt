/*
 * Runs the parental-control PIN change page: three masked digit fields (current, new,
 * confirmation) whose text goes to the presenter's changePassword when the caption is tapped or
 * when the current or confirmation field reports a complete PIN. The presenter decides which block
 * is shown. showProgress hides the current-PIN block and shows the new-PIN block, and
 * onPasswordChanged does the reverse and swaps the caption. Each show*Message method clears one
 * field, sets an error on its layout and moves focus there, and editing a field clears that error
 * again. Every view field is assigned in onCreateView, so the listeners in onViewCreated and every
 * presenter callback rely on that running first.
 */
package com.lorranix.ngtv.ui.homemenu.parental

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

import androidx.lifecycle.LifecycleOwner

import com.google.android.material.textfield.TextInputLayout
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.extensions.removeSpaces
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.FragmentSettingParentControlBinding
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.omegatv.auth.ui.b2c.auth.PinEntryEditText

import javax.inject.Inject

class SettingParentalControlFragment : BaseContentFragment(), SettingParentalControlContract.View {

    /**
     * Injected near the end of onCreateView and null until then, so every call goes through ?. and
     * is skipped while it is missing.
     */
    @JvmField
    @Inject
    var presenter: SettingParentalControlContract.Presenter? = null

    /**
     * submitPasswordChange passes the text of these three fields to the presenter in this order:
     * old, new, confirm.
     */
    lateinit var etOldPassword: PinEntryEditText
    lateinit var etNewPassword: PinEntryEditText
    lateinit var etNewPasswordConfirm: PinEntryEditText

    lateinit var tilNewPassword: TextInputLayout
    lateinit var tilConfirmNewPassword: TextInputLayout
    lateinit var tilOldPassword: TextInputLayout
    lateinit var titleNewPassword: TextView
    lateinit var titleConfirmNewPassword: TextView
    lateinit var titleOldPassword: TextView
    /**
     * A TextView used as the submit control; its caption switches between R.string.a2
     * (showProgress) and R.string.x (onPasswordChanged).
     */
    lateinit var btnSaveNewPassword: TextView
    /**
     * Shown alternately by showProgress and onPasswordChanged; requestDefaultFocus picks its field
     * from oldPasswordBlock's visibility.
     */
    lateinit var newPasswordBlock: View
    lateinit var oldPasswordBlock: View


    lateinit var binding: FragmentSettingParentControlBinding

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val viewContext: Context
        get() = requireContext()

    // Runs onChange after every edit of the field.
    private fun observeText(editText: EditText, onChange: () -> Unit) {
        editText.doAfterTextChanged { onChange() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The open-view event is logged before super.onCreate runs.
        LoggerHelper.getUiEventLogger().logOpenView("PARENT_CONTROL")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; every lateinit view field below comes from this binding.
        binding = FragmentSettingParentControlBinding.inflate(LayoutInflater.from(context))
        etOldPassword = binding.passEditText
        etNewPassword = binding.newPassEditText
        etNewPasswordConfirm = binding.verifyNewPassEditText
        tilNewPassword = binding.newPassLabel
        tilConfirmNewPassword = binding.verifyNewPassLabel
        tilOldPassword = binding.passLabel
        titleNewPassword = binding.hintText
        titleConfirmNewPassword = binding.errorText
        titleOldPassword = binding.infoText
        btnSaveNewPassword = binding.parentControlCaption
        newPasswordBlock = binding.newPinLayout
        oldPasswordBlock = binding.pinLayout

        // The watchers also fire on setText, so each setText("") elsewhere in this class clears
        // that field's error too.
        observeText(etOldPassword) { clearOldPasswordError() }
        observeText(etNewPassword) { clearNewPasswordError() }
        observeText(etNewPasswordConfirm) { clearConfirmPasswordError() }
        etOldPassword.setOnFocusChangeListener { _, focus: Boolean ->
            onOldPasswordFocusChanged(
                focus
            )
        }
        etNewPassword.setOnFocusChangeListener { _, focus: Boolean ->
            onNewPasswordFocusChanged(
                focus
            )
        }
        etNewPasswordConfirm.setOnFocusChangeListener { _, focus: Boolean ->
            onConfirmPasswordFocusChanged(
                focus
            )
        }

        btnSaveNewPassword.setOnClickListener { submitPasswordChange() }
        // Injection happens only when the activity and its application exist; otherwise presenter
        // stays null, and bindView and every later presenter call are skipped.
        activity?.application?.let { (it as App).appComponent.inject(this) }
        presenter?.bindView(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // IME "next" on the last field hides the keyboard and moves focus to the caption,
        // returning true so the action is consumed; other actions return false and keep their
        // default handling.
        etNewPasswordConfirm.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                v.hideKeyboard()
                btnSaveNewPassword.requestFocus()
                true
            } else {
                false
            }
        }
        configurePinInput(etNewPassword)
        configurePinInput(etOldPassword)
        configurePinInput(etNewPasswordConfirm)

        // A complete current PIN submits at once with new and confirm possibly empty. With a
        // stored PIN 1234 and 1234 entered, the presenter then reports an empty new PIN through
        // showInfoMessage, which switches the page to the new-PIN block.
        etOldPassword.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence) {
                submitPasswordChange()
            }
        })
        // A complete new PIN only moves focus on; saving waits for the confirmation.
        etNewPassword.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence) {
                etNewPasswordConfirm.requestFocus()
            }
        })
        etNewPasswordConfirm.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence) {
                submitPasswordChange()
            }
        })
    }

    /**
     * Clears all three fields; the presenter calls it after a save, and onBackPressed calls it
     * too.
     */
    override fun hideProgress() {
        etOldPassword.setText("")
        etNewPassword.setText("")
        etNewPasswordConfirm.setText("")
    }

    override fun onViewInflated() {}

    override fun setupListeners() {}

    // Focuses the old PIN field when it is shown, otherwise the new PIN field
    override fun requestDefaultFocus() {
        // isInitialized guards calls made before onCreateView has assigned the fields.
        if (this::etOldPassword.isInitialized && oldPasswordBlock.visibility == View.VISIBLE) {
            etOldPassword.requestFocus(View.FOCUS_RIGHT)
        } else if (this::etNewPassword.isInitialized) {
            etNewPassword.requestFocus()
        }
    }

    /**
     * Visibility is checked before showProgress runs. From the current-PIN layout the new block is
     * still GONE, so no error text is set, and showProgress then reveals it.
     */
    override fun showInfoMessage(stringResId: Int) {
        // The text is cleared before the error is set, because clearing fires
        // clearNewPasswordError, which would wipe an error set earlier.
        etNewPassword.setText("")
        if (newPasswordBlock.visibility == View.VISIBLE) tilNewPassword.error =
            getString(stringResId)
        showProgress()
        tilNewPassword.requestFocus()
    }

    override fun showWarningMessage(stringResId: Int) {
        // showProgress runs first so that the confirmation field it reports on is visible.
        showProgress()
        etNewPasswordConfirm.setText("")
        tilConfirmNewPassword.error = getString(stringResId)
        tilConfirmNewPassword.requestFocus()
    }

    override fun showErrorMessage(stringResId: Int) {
        // Switches back to the current-PIN layout before reporting the wrong or missing PIN.
        onPasswordChanged()
        // Cleared before setting the error, since the text watcher would otherwise remove it.
        etOldPassword.setText("")
        tilOldPassword.error = getString(stringResId)
        tilOldPassword.requestFocus()
    }

    override fun showProgress() {
        tilOldPassword.visibility = View.GONE
        titleOldPassword.visibility = View.GONE
        oldPasswordBlock.visibility = View.GONE
        newPasswordBlock.visibility = View.VISIBLE
        btnSaveNewPassword.setText(R.string.a2)
    }

    /**
     * The presenter calls this for each non-empty stored PIN it observes; showErrorMessage also
     * calls it.
     */
    override fun onPasswordChanged() {
        // A PIN just saved: the new-PIN block, hidden here, held the focus, which the page's default field takes back.
        val newBlockFocused = newPasswordBlock.hasFocus()
        tilOldPassword.visibility = View.VISIBLE
        titleOldPassword.visibility = View.VISIBLE
        oldPasswordBlock.visibility = View.VISIBLE
        newPasswordBlock.visibility = View.GONE
        btnSaveNewPassword.setText(R.string.x)
        if (newBlockFocused) requestDefaultFocus()
    }

    /**
     * The presenter calls this only after setPin succeeds, so the event is raised once for each
     * saved PIN.
     */
    override fun onPasswordError() {
        EventHelper.handleEvent("NEW_PASSWORD_SAVED")
    }

    /**
     * Always returns false, after emptying the fields and removing any error text.
     */
    override fun onBackPressed(): Boolean {
        hideProgress()
        clearAllErrors()
        return false
    }

    private fun clearAllErrors() {
        tilOldPassword.error = null
        tilNewPassword.error = null
        tilConfirmNewPassword.error = null
    }

    /**
     * After unbinding, submitPasswordChange no longer reaches a presenter that acts on this view.
     */
    override fun refresh() {
        view?.let { it.hideKeyboard() }
        presenter?.unbindView()
    }

    fun clearOldPasswordError() {
        tilOldPassword.error = null
        // Turning error mode off as well removes the space the error line took up.
        tilOldPassword.isErrorEnabled = false
    }

    fun onOldPasswordFocusChanged(focused: Boolean) {}

    fun clearConfirmPasswordError() {
        tilConfirmNewPassword.error = null
        tilConfirmNewPassword.isErrorEnabled = false
        etNewPasswordConfirm.removeSpaces()
    }

    fun clearNewPasswordError() {
        tilNewPassword.error = null
        tilNewPassword.isErrorEnabled = false
        etNewPassword.removeSpaces()
    }

    fun onConfirmPasswordFocusChanged(focused: Boolean) {}

    fun onNewPasswordFocusChanged(focused: Boolean) {
    }

    /**
     * All three values are sent as they are, even when empty; the presenter decides which ones are
     * required.
     */
    fun submitPasswordChange() {
        presenter?.changePassword(
            etOldPassword.text.toString(),
            etNewPassword.text.toString(),
            etNewPasswordConfirm.text.toString()
        )
    }
}

/**
 * Shared by the PIN fields of this page and of ParentalDialogFragment: digits only, shown masked,
 * with no long-press menu to copy a PIN out.
 */
fun configurePinInput(pinEntry: PinEntryEditText) {
    pinEntry.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    pinEntry.isLongClickable = false
}
