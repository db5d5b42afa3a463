/*
 * Runs an activation and authorization flow as a series of modal dialogs. onViewCreated subscribes
 * to the view model's LiveData for the finished flag, dialog bundles, error codes and dismiss
 * requests, and reads the navigation arguments. onStart then starts authorization in one of three
 * ways. All dialogs go through showDialog, which keeps at most one of them visible in
 * currentDialog. A code entered in ActivationView reaches the view model through an Rx
 * subscription, and onStop disposes that subscription and dismisses the visible dialog.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.core.AuthConfig
import com.lorranix.ngdialogs.NGDialog
import com.lorranix.ngdialogs.WhichButton
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.domain.model.PromoPeriod
import com.lorranix.omegatv.auth.ui.R.layout as AuthLayouts
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.R.string as StringIds
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.phoneinput.PhoneInputViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ActivationFragment : BaseFragment<PhoneInputViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authConfig: AuthConfig

    /**
     * The dialog showDialog displayed last; dismissDialogs hides it but leaves the reference set.
     */
    private var currentDialog: NGDialog? = null
    lateinit var resultDispatcher: ResultDispatcher
    /**
     * There are two separate instances because each one is added as a child of a different
     * dialog's content frame, and an Android view can have only one parent.
     */
    private val authErrorView: ErrorAuthView by lazy { ErrorAuthView(requireActivity(), true) }
    private val serviceSuspendedView: ErrorAuthView by lazy { ErrorAuthView(requireActivity(), true) }
    private val activationView by lazy { ActivationView(requireActivity()) }
    /**
     * The dialogs are lazy so requireActivity runs only once the fragment is attached, and each
     * dialog is built once and reused.
     */
    private val activationDialog by lazy { createActivationDialog() }
    private val errorDialog by lazy { createErrorDialog() }
    private val serviceSuspendedDialog by lazy { createServiceSuspendedDialog() }
    /**
     * Subscription that forwards activation codes; showActivation replaces it each time it runs.
     */
    private var disposable: Disposable? = null
    /**
     * Both flags keep these defaults unless onViewCreated finds arguments, and it runs before
     * onStart reads autoStart.
     */
    private var autoStart: Boolean = false
    private var showPositiveButton: Boolean = true

    private fun createActivationDialog(): NGDialog {
        val dialog = NGDialog(requireActivity())
        dialog.layout!!.setBackgroundResource(android.R.color.black)
        dialog.setTitle(StringIds.activationTitle, null)
        dialog.layout!!.findViewById<FrameLayout>(com.lorranix.ngdialogs.R.id.ng_dialog_content).addView(activationView)
        dialog.setNegativeButton(StringIds.cancel) { viewModel.cancelOnError() }
        dialog.setPositiveButton(StringIds.watchPromo) { viewModel.watchPromo() }
        // The back key cannot cancel the dialog because of setCancelable(false), but any cancel
        // that does happen still calls cancelOnError, the same as the Cancel button.
        dialog.setOnCancelListener { viewModel.cancelOnError() }
        dialog.setCancelable(false)
        return dialog
    }

    private fun createErrorDialog(): NGDialog {
        val dialog = NGDialog(requireActivity())
        dialog.setTitle(StringIds.errorTitle, null)
        dialog.layout!!.setBackgroundResource(android.R.color.black)
        dialog.layout!!.findViewById<FrameLayout>(com.lorranix.ngdialogs.R.id.ng_dialog_content).addView(authErrorView)
        dialog.setPositiveButton(StringIds.retry) { viewModel.retryOnError() }
        dialog.setNegativeButton(StringIds.cancel) { viewModel.cancelOnError() }
        dialog.setOnCancelListener { viewModel.cancelOnError() }
        // Retry starts out disabled; showActivateWindow enables the positive button of whichever
        // dialog is current when it runs.
        dialog.setButtonDisabled(WhichButton.POSITIVE)
        dialog.setCancelable(false)
        return dialog
    }

    private fun createServiceSuspendedDialog(): NGDialog {
        val dialog = NGDialog(requireActivity())
        dialog.setTitle(StringIds.serviceSuspendedTitle, null)
        dialog.layout!!.setBackgroundResource(android.R.color.black)
        dialog.layout!!.findViewById<FrameLayout>(com.lorranix.ngdialogs.R.id.ng_dialog_content).addView(serviceSuspendedView)
        dialog.setPositiveButton(StringIds.watchPromo) { viewModel.watchPromo() }
        dialog.setNegativeButton(StringIds.cancel) { viewModel.cancelOnError() }
        dialog.setOnCancelListener { viewModel.cancelOnError() }
        dialog.setCancelable(false)
        return dialog
    }

    override val layoutResId: Int get() {
        return AuthLayouts.fragmentActivation
    }

    fun dismissDialogs() {
        currentDialog?.dismiss()
        disposable?.dispose()
    }

    /**
     * Does nothing if the activity is finishing. Asking again for the dialog already on screen is
     * also a no-op. Otherwise the previous dialog is dismissed first; for example, if the error
     * dialog is showing and the activation dialog is requested, the error dialog closes and the
     * activation dialog opens.
     */
    private fun showDialog(dialog: NGDialog) {
        if (activity?.isFinishing == true) return
        if (currentDialog != null) {
            if (currentDialog == dialog && currentDialog!!.isShowing) {
                return
            }
            currentDialog!!.dismiss()
        }
        currentDialog = dialog
        currentDialog!!.show()
    }

    /**
     * The order of precedence is activationData, then authError, then a generic error. If
     * activationData has any other type, the `when` yields Unit, which is not null, so the elvis
     * chain stops and no dialog is shown.
     */
    private fun showActivationOrSuspended(data: DialogBundle) {
        data.activationData?.let { activationData ->
            when (activationData.type) {
                AuthViewModel.ActivationData.Type.ACTIVATION -> showActivation(
                    activationData.promoPeriod,
                    activationData.contact,
                    activationData.uniq,
                    showPositiveButton
                )
                AuthViewModel.ActivationData.Type.SERVICE_SUSPENDED -> showServiceSuspended(
                    activationData.promoPeriod,
                    activationData.contact,
                    activationData.uniq,
                    showPositiveButton
                )
                else -> Unit
            }
        } ?: data.authError?.let { authError ->
            showAuthError(authError)
        } ?: showGenericError(data)
    }

    private fun showActivation(
        period: PromoPeriod?,
        companyModel: CompanyInfo?,
        uniq: String?,
        showPositiveButton: Boolean
    ) {
        // showActivateWindow acts on currentDialog, so this call must come first to make
        // activationDialog the current dialog.
        showDialog(activationDialog)
        activationDialog.layout!!.button(WhichButton.POSITIVE).run {
            visibility = if (showPositiveButton) View.VISIBLE else View.GONE
        }
        observeActivateClicks(activationView.observable)
        showActivateWindow()
        activationView.setCompany(companyModel)
        // Without a promo period the days-left count shows 0. A null uniq leaves the value set
        // earlier in place.
        activationView.setDaysLeft(period?.daysLeft ?: 0)
        uniq?.let { activationView.setUniq(it) }
    }

    private fun showServiceSuspended(
        period: PromoPeriod?,
        companyModel: CompanyInfo?,
        uniq: String?,
        showPositiveButton: Boolean
    ) {
        // The text of the positive button is set again on every show, so it always reads "watch
        // promo". Unlike showActivation, this passes uniq through even when it is null.
        with(serviceSuspendedDialog) {
            showDialog(this)
            val button = this.layout!!.button(WhichButton.POSITIVE)
            button.setText(StringIds.watchPromo)
            button.visibility = if (showPositiveButton) View.VISIBLE else View.GONE
            serviceSuspendedView.setCompany(companyModel)
            serviceSuspendedView.setErrorMessage(requireActivity().resources.getString(StringIds.serviceSuspendedMessage))
            serviceSuspendedView.setUniq(uniq)
            val positiveButton = this.layout!!.button(WhichButton.POSITIVE)
            positiveButton.requestFocus()
        }
    }

    /**
     * Any earlier subscription is disposed so that each code reaches the view model only once.
     * observeOn keeps loginByActivationCode on the main thread.
     */
    private fun observeActivateClicks(observable: Observable<String>) {
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { code ->
                viewModel.loginByActivationCode(code)
            }
    }

    /**
     * The title appears only when titleError is set. The content frame is hidden when errorMsg is
     * null; for example, an error with a title but no message shows only the title and buttons.
     */
    fun showAuthError(authError: AuthError) {
        showDialog(errorDialog)
        authError.titleError?.also {
            errorDialog.setTitle(null, it)
            errorDialog.layout!!.titleView.visibility = View.VISIBLE
        } ?: run {
            errorDialog.layout!!.titleView.visibility = View.GONE
        }
        errorDialog.layout?.findViewById<View>(com.lorranix.ngdialogs.R.id.ng_dialog_content)?.also {
            it.visibility = if (authError.errorMsg != null) View.VISIBLE else View.GONE
        }
        authErrorView.setAuthError(authError)
    }

    /**
     * The dialog title is the bundle's msg. The phone, company and URL fields are hidden because a
     * generic error carries no company contact.
     */
    fun showGenericError(dialogBundle: DialogBundle) {
        showDialog(errorDialog)
        errorDialog.setTitle(null, dialogBundle.msg)
        errorDialog.layout?.findViewById<View>(com.lorranix.ngdialogs.R.id.ng_dialog_content)?.also {
            it.visibility = if (dialogBundle.authError?.errorMsg != null) View.VISIBLE else View.GONE
        }
        authErrorView.setErrorMessage(dialogBundle.authError?.errorMsg)
        errorDialog.layout!!.titleView.visibility = View.VISIBLE
        authErrorView.tvPhone.visibility = View.GONE
        authErrorView.tvCompanyName.visibility = View.GONE
        authErrorView.tvUrl.visibility = View.GONE
    }

    fun dismissActivationDialog() {
        currentDialog?.dismiss()
    }

    /**
     * Swaps the progress indicator for the code entry area, then makes both buttons of the current
     * dialog focusable and enabled.
     */
    fun showActivateWindow() {
        activationView.setProgressVisibility(View.GONE)
        activationView.setActivateWindowVisibility(View.VISIBLE)
        currentDialog?.also {
            val buttonPositive = it.layout!!.button(WhichButton.POSITIVE)
            buttonPositive.isFocusable = true
            buttonPositive.isEnabled = true
            val buttonNegative = it.layout!!.button(WhichButton.NEGATIVE)
            buttonNegative.isFocusable = true
            buttonNegative.isEnabled = true
        }
    }

    /**
     * Throws ClassCastException if the host activity is not AuthOmegaTvActivity.
     */
    private fun finishAuth() {
        (requireActivity() as AuthOmegaTvActivity).onComplete()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must implement ResultDispatcher. The view model receives it here, before
        // onStart starts authorization.
        resultDispatcher = activity as ResultDispatcher
        viewModel.resultDispatcher = resultDispatcher
    }

    /**
     * Runs on every start, including a return from the background after onStop dismissed the
     * dialogs. With autoStart set, company auth uses authorizeWithoutCompanyId and everything else
     * uses authorize; without it, authorization resumes from the session.
     */
    override fun onStart() {
        super.onStart()
        if(autoStart) {
            if (authConfig.isCompanyAuth)
                viewModel.authorizeWithoutCompanyId()
            else viewModel.authorize()
        } else viewModel.authFromSession()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these observers stop delivering once the view is
        // destroyed.
        viewModel.outdatedFlagLive.observe(viewLifecycleOwner) { data -> onCompletedChanged(data) }
        viewModel.errorDialogLive.observe(viewLifecycleOwner) { data -> onDialogBundle(data) }
        viewModel.errorCodeLive.observe(viewLifecycleOwner) { data -> onErrorCode(data) }
        viewModel.dismissRequestedLive.observe(viewLifecycleOwner) { data ->
            onDismissRequested(data)
        }
        val args = arguments
        args?. also {
            val activationArgs = ActivationFragmentArgs.fromBundle(it)
            autoStart = activationArgs.autoStart
            showPositiveButton = activationArgs.showPositiveButton
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps dialogs and the code subscription from outliving the visible fragment.
        dismissDialogs()
    }

    private fun onDialogBundle(dialog: DialogBundle) {
        showActivationOrSuspended(dialog)
    }

    /**
     * Only true ends the flow; false is ignored.
     */
    private fun onCompletedChanged(completed: Boolean) {
        if (completed) {
            finishAuth()
        }
    }

    // Activation error codes reported by the view model
    private fun onErrorCode(code: Int?) {
        // Codes 11 and 92 both map to the invalid-code message, 12 to the limit message and 13 to
        // the expired message. A null code or any other value changes nothing.
        when {
            code == 11 ->
                activationView.showInvalidError()
            code == 92 ->
                activationView.showInvalidError()
            code == 12 -> {
                activationView.showLimitError()
            }
            code == 13 -> {
                activationView.showExpiredError()
            }
        }
    }

    /**
     * Dismisses whichever dialog is current, not only the activation dialog.
     */
    private fun onDismissRequested(dismiss: Boolean) {
        if (dismiss) {
            dismissActivationDialog()
        }
    }

    override fun createViewModel(): PhoneInputViewModel {
        // Obtained through the injected factory and scoped to this fragment.
        return ViewModelProvider(this, viewModelFactory)[PhoneInputViewModel::class.java]
    }
}
