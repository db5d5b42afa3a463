/*
 * Builds the activation-code screen as a LinearLayout that inflates its own layout and publishes
 * submitted codes as a stream. Pressing Done or the button runs validateCode, and only a code that
 * passes is pushed through codeSubject to subscribers of observable. A caller can then answer with
 * showLimitError, showExpiredError or showInvalidError, which put a message on the input layout,
 * and any later edit clears it. The other public setters fill the company, promo, unique-id and
 * progress views from outside.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorranix.common.extensions.formatCode
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.ui.R.id as AppViewIds
import com.lorranix.omegatv.auth.ui.R.layout as AuthLayouts
import com.lorranix.omegatv.auth.ui.R.plurals as PluralIds
import com.lorranix.omegatv.auth.ui.R.string as StringIds
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActivationView(context: Context) :
    LinearLayout(context) {

    /**
     * Every child lookup is lazy, so it must not run before setupViews has inflated the layout
     * into this view.
     */
    private val tvPromoMessage by lazy {
        findViewById<TextView>(AppViewIds.tv_promo_message)
    }
    private val tvActivationCodeCanFind by lazy {
        findViewById<TextView>(AppViewIds.tv_activation_code_can_find)
    }
    private val tilCode by lazy {
        findViewById<TextInputLayout>(AppViewIds.til_code)
    }
    private val etCode by lazy {
        findViewById<TextInputEditText>(AppViewIds.et_code)
    }
    private val btnActivate by lazy {
        findViewById<Button>(AppViewIds.btn_activate)
    }
    private val tvUniq by lazy {
        findViewById<TextView>(AppViewIds.tv_uniq)
    }
    private val tvCompanyName by lazy {
        findViewById<TextView>(AppViewIds.tv_company_name)
    }
    private val tvPhone by lazy {
        findViewById<TextView>(AppViewIds.tv_phone)
    }
    private val tvUrl by lazy {
        findViewById<TextView>(AppViewIds.tv_url)
    }
    private val progressBar by lazy {
        findViewById<ProgressBar>(AppViewIds.progress_bar)
    }
    private var promoEnabled: Boolean = true

    init {
        setupViews(context)
    }

    /**
     * Declared after the init block, so it is still unset while setupViews runs; this works
     * because the click listener only reads it later, on a user action.
     */
    private val codeSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Exposed as a plain Observable so callers can subscribe but not emit; as a PublishSubject it
     * delivers only codes submitted after subscribing.
     */
    val observable: Observable<String>
        get() = codeSubject

    private fun setupViews(context: Context) {
        inflate(context, AuthLayouts.view_activation, this)
        setProgressVisibility(View.GONE)
        val hint = context.resources.getString(StringIds.activation_code_can_find)
        // A blank hint hides the text view entirely instead of leaving an empty line.
        if (hint.isNotBlank()) {
            tvActivationCodeCanFind.visibility = View.VISIBLE
            tvActivationCodeCanFind.text = hint
        } else {
            tvActivationCodeCanFind.visibility = View.GONE
        }
        // Done hides the keyboard and reuses the button's click path, so validation and emission
        // live in one place; returning true consumes the action, and other actions fall through to
        // default handling.
        etCode.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.hideKeyboard()
                btnActivate.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        btnActivate.setOnClickListener {
            if (validateCode()) {
                codeSubject.onNext(etCode.text.toString())
            }
        }
        // Any edit clears the current error, so a message from validation or from a show...Error
        // call disappears as soon as the user types.
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearInputError(tilCode)
            }

            override fun afterTextChanged(s: Editable?) {
                // no op
            }
        })
        // Initial focus goes to the button, not to the input field.
        btnActivate.requestFocus()
    }

    private fun validateCode(): Boolean {
        // Only a non-null, empty text fails: an empty field shows the empty-code message and
        // returns false, so nothing is emitted.
        if (etCode.text != null && etCode.text!!.isEmpty()) {
            setErrorWithString(resources.getString(StringIds.auth_error_message_empty_code))
            return false
        }
        return true
    }

    /**
     * Setting error text also switches on the layout's error display, and focus moves to the field
     * carrying the message.
     */
    private fun setErrorWithString(error: String) {
        tilCode.error = error
        tilCode.requestFocus()
    }

    fun showLimitError() {
        setErrorWithString(resources.getString(StringIds.auth_error_message_limit))
    }

    fun showExpiredError() {
        setErrorWithString(resources.getString(StringIds.auth_error_message_expired))
    }

    fun showInvalidError() {
        setErrorWithString(resources.getString(StringIds.auth_error_message_invalid))
    }

    /**
     * Shows or hides the input and the button together; vis is a View visibility constant such as
     * View.GONE.
     */
    fun setActivateWindowVisibility(vis: Int) {
        tilCode.visibility = vis
        btnActivate.visibility = vis
    }

    /**
     * Each company field is shown only when it is non-empty, and a null company hides all three.
     */
    fun setCompany(company: CompanyInfo?) {
        if (company != null) {
            if (company.name.isNullOrEmpty()) {
                tvCompanyName.visibility = View.GONE
            } else {
                tvCompanyName.visibility = View.VISIBLE
                tvCompanyName.text = company.name
            }

            if (company.phones.isNullOrEmpty()) {
                tvPhone.visibility = View.GONE
            } else {
                tvPhone.visibility = View.VISIBLE
                // Each phone gets its own line, so two numbers give two lines.
                tvPhone.text = company.phones.joinToString("\n")
            }

            if (company.url.isNullOrEmpty()) {
                tvUrl.visibility = View.GONE
            } else {
                tvUrl.visibility = View.VISIBLE
                tvUrl.text = company.url
            }
        } else {
            tvUrl.visibility = View.GONE
            tvCompanyName.visibility = View.GONE
            tvPhone.visibility = View.GONE
        }
    }

    fun setDaysLeft(days: Int) {
        // Zero days hides the message, and promoEnabled false hides it in any case, but the text
        // below is still set.
        tvPromoMessage.visibility = if (days == 0) GONE else VISIBLE
        if (!promoEnabled) {
            tvPromoMessage.visibility = GONE
        }
        // days serves both as the plural quantity and as the format argument, so 5 picks the
        // locale's form for 5 and puts 5 into the text.
        tvPromoMessage.text = resources.getQuantityString(PluralIds.days_left, days, days)
    }

    fun setProgressVisibility(visibility: Int) {
        progressBar.visibility = visibility
    }

    private fun clearInputError(til: TextInputLayout) {
        til.error = null
        // Switching error mode off after clearing the text keeps the error display off until the
        // next setErrorWithString turns it on again.
        til.isErrorEnabled = false
    }

    fun setUniq(uniq: String) {
        tvUniq.text = context.getString(StringIds.activation_uniq, uniq.formatCode())
    }
}
