/*
 * Shows the price and name of a tariff or promotion, then lets the user pay either on a card page
 * or by QR code. onViewCreated subscribes renderState and showPaymentSystem to the view model and
 * asks it for tariff, user and checkout data. A ReadyViewState is cached in readyState and
 * switches the mode to the method choice, and each mode change shows one of three panels. The card
 * page's client reports back through the PlatonCheckoutListener methods, and startPaymentCheck
 * records the order and enqueues the check. Back handling depends on the current mode and on
 * whether the stored work id equals workRequest.id.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.SessionManager
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel.PaymentViewState
import com.lorranix.omegatv.auth.ui.b2c.payment.enums.PaymentSystemMode
import com.lorranix.omegatv.auth.ui.b2c.payment.liqpay.UtilsBitmap
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.b2c.payment.platon.PlatonPaymentWebViewClient
import com.lorranix.omegatv.auth.ui.databinding.FragmentPaymentTariffOmegaBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.ActionModel
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Written from its callers (PaymentActivity, its members injector and the Dagger graph) and its
 * view model: asks for the card and QR payment methods of the tariff or promotion, lets the user
 * pick one, shows the card page in a WebView or the QR code, and on payment starts the injected
 * PaymentChecker work for the order, whose result the main screen shows.
 */
class PaymentTariffOmegaFragment : DaggerFragment(), BackPressedListener,
    PlatonPaymentWebViewClient.PlatonCheckoutListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * One request object serves this fragment. startPaymentCheck stores its fixed id in AppStorage
     * and checks it to avoid a second enqueue, and onBackRequested checks it to tell that a check
     * has started.
     */
    @Inject
    lateinit var workRequest: OneTimeWorkRequest

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Starts as this fragment, so whoever reads it gets this fragment's onBackRequested unless it
     * is reassigned.
     */
    var backPressedListener: BackPressedListener? = this

    /**
     * These three are plain fields set only by newInstance, not kept in arguments or saved state.
     * A fragment the system recreates therefore has them null: no listener is called, and
     * onViewCreated falls back to amount 0 and tariff id -1.
     */
    private var paymentListener: PaymentListener? = null
    private var tariffModel: PaymentTariffModel? = null
    private var actionModel: ActionModel? = null
    private var binding: FragmentPaymentTariffOmegaBinding? = null
    private var webView: WebView? = null
    /**
     * Null until the view model emits a ready state. Until then, choosing the card or QR mode
     * shows its panel but fills nothing, and onBackRequested cannot return to the choice.
     */
    private var readyState: PaymentViewState.ReadyViewState? = null
    lateinit var viewModel: PaymentTariffOmegaViewModel

    companion object {
        fun newInstance(
            listener: PaymentListener,
            tariffModel: PaymentTariffModel?,
            actionModel: ActionModel?
        ): PaymentTariffOmegaFragment = PaymentTariffOmegaFragment().also {
            it.paymentListener = listener
            it.tariffModel = tariffModel
            it.actionModel = actionModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentTariffOmegaViewModel::class.java]
        // The host activity must implement ResultPaymentDispatcher; any other host makes this cast
        // throw ClassCastException in onCreate.
        viewModel.resultPaymentDispatcher = requireActivity() as ResultPaymentDispatcher
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_payment_tariff_omega, container, false)
        binding = FragmentPaymentTariffOmegaBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A promotion pays its new price for its tariff; otherwise the chosen tariff's amount.
        val action = actionModel
        // Worked cases: a promotion with priceNew 150 gives 150 even when a tariff is also given.
        // A promotion without priceNew falls through to the tariff's amount. With neither, the
        // amount is 0 and the tariff id is -1, and a null name leaves the title empty.
        val amount = action?.priceNew ?: tariffModel?.amount?.toInt() ?: 0
        val tariffId = action?.tariffId ?: tariffModel?.tariffId ?: -1
        val tariffName = action?.name ?: tariffModel?.tariffName
        binding.textView8.text = tariffName
        binding.textView9.text = amount.toString()
        binding.paymentSumCharge?.setInfo(amount)
        // The buttons only change the view model's mode; the panels change when showPaymentSystem
        // receives that mode.
        binding.paymentButtonView.setOnClickListener { viewModel.selectPaymentSystem(PaymentSystemMode.PLATON) }
        binding.paymentButtonView2.setOnClickListener { viewModel.selectPaymentSystem(PaymentSystemMode.LIQPAY) }
        binding.textView12?.setOnClickListener { paymentListener?.onPolicyRequested() }
        // The support contacts as the tariff page shows them.
        gsonUtils.getSupportInfo().let { binding.supportView?.setPhoneOrGone(it.phone); binding.supportView?.setWebOrGone(it.email) }
        viewModel.viewState.observe(viewLifecycleOwner, ::renderState)
        viewModel.paymentSystemMode.observe(viewLifecycleOwner, ::showPaymentSystem)
        viewModel.getTariffAndUserInfo()
        val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Orientation is read once here, so the checkout data is built for the orientation the
        // view had when it was created.
        viewModel.loadCheckoutWebView(amount, tariffId, tariffName, null, portrait)
    }

    private fun renderState(state: PaymentViewState) {
        val binding = binding ?: return
        when (state) {
            is PaymentViewState.LoadingViewState -> {
                binding.progressBar.visibility = if (state.showLoading) View.VISIBLE else View.GONE
                binding.textView11.text = state.loadingMessage ?: ""
            }
            is PaymentViewState.ReadyViewState -> {
                readyState = state
                binding.progressBar.visibility = View.GONE
                binding.textView.text = state.titlePayment
                binding.textView2.text = state.titleUserId
                binding.textView3.text = state.titleAmountToCharge
                binding.textView11.text = ""
                binding.paymentImportantView.setText(state.textInfoAboutPayment)
                // Without a QR method only the card can be chosen.
                binding.paymentButtonView2.visibility = if (state.liqpayData != null) View.VISIBLE else View.GONE
                // Each ready state requests the method choice, and the SELECTOR branch of
                // showPaymentSystem then removes any open card page.
                viewModel.selectPaymentSystem(PaymentSystemMode.SELECTOR)
            }
            is PaymentViewState.ErrorViewState -> {
                binding.progressBar.visibility = View.GONE
                binding.textView11.text = state.dialogBundle.msg
                MessageFragment.newInstance(state.dialogBundle, object : DialogListener {
                    override fun onBackPressed() {
                        childFragmentManager.findFragmentByTag("MESSAGE")?.let {
                            // Found by the same tag the dialog is shown under.
                            // commitAllowingStateLoss lets the removal go through even after the
                            // state is saved, where a plain commit would throw.
                            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                        }
                    }
                }).show(childFragmentManager, "MESSAGE")
            }
        }
    }

    private fun showPaymentSystem(mode: PaymentSystemMode) {
        val binding = binding ?: return
        val state = readyState
        binding.group2.visibility = if (mode == PaymentSystemMode.SELECTOR) View.VISIBLE else View.GONE
        // The card button copies group2's visibility, so it appears only during the method choice.
        binding.paymentButtonView.visibility = binding.group2.visibility
        // The QR button, where the order has a QR, belongs to the choice as the card button does.
        binding.paymentButtonView2.visibility = if (mode == PaymentSystemMode.SELECTOR && state?.liqpayData != null) View.VISIBLE else View.GONE
        binding.linearLayout.visibility = if (mode == PaymentSystemMode.PLATON) View.VISIBLE else View.GONE
        binding.liqpayPaymentView?.visibility = if (mode == PaymentSystemMode.LIQPAY) View.VISIBLE else View.GONE
        when (mode) {
            PaymentSystemMode.SELECTOR -> {
                // Dropping the WebView here means each return to card mode builds a new page and
                // posts the form again.
                webView?.let { binding.linearLayout.removeView(it) }
                webView = null
                binding.progressBar.visibility = View.GONE
                binding.textView11.text = ""
                binding.paymentButtonView.requestFocus()
            }
            PaymentSystemMode.PLATON -> if (state != null) {
                binding.progressBar.visibility = View.VISIBLE
                binding.textView11.setText(R.string.payment_page_loading)
                val client = PlatonPaymentWebViewClient(this)
                webView = WebView(requireContext()).also {
                    it.settings.javaScriptEnabled = true
                    it.webViewClient = client
                    binding.linearLayout.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // platonData.first is the address and second is the form body, sent as a POST
                    // with its bytes in UTF-8, the default of toByteArray. JavaScript is on for
                    // the page, whose events reach this fragment through the client.
                    it.postUrl(state.platonData.first, state.platonData.second.toByteArray())
                    it.requestFocus()
                }
            }
            PaymentSystemMode.LIQPAY -> state?.liqpayData?.let { liqpay ->
                binding.liqpayPaymentView?.let { qrView ->
                    // The encoder takes the size as a dimension resource.
                    UtilsBitmap.generateQrCodeAsync(requireContext(), R.dimen.payment_qr_size, R.dimen.payment_qr_size, liqpay.first, qrView.getQRZone(), false)
                }
                // The QR is paid on another device, so the order is checked from now on.
                startPaymentCheck(PaymentMethodType.QRCODE)
            }
        }
    }

    /**
     * Keeps the order for PaymentChecker and enqueues the injected work once; PlaybackActivity
     * follows that work by the stored id.
     */
    private fun startPaymentCheck(type: PaymentMethodType) {
        // With no order for this method, nothing is stored and no work is enqueued.
        val orderId = viewModel.findOrderId(type) ?: return
        viewModel.checkStatusSubscription(type)
        // The amount comes from the view model, not from the local value computed in
        // onViewCreated.
        gsonUtils.setPaymentOrderInfo(PaymentOrderInfo(orderId, viewModel.amount.toFloat(), type, viewModel.tariffId))
        appStorage.putString(AppStorage.paymentType, type.name)
        // Example: QR mode enqueues the work and stores its id. A later card success finds the
        // same id, so it only overwrites the order info and payment type without enqueuing again.
        if (appStorage.getUuid(AppStorage.workManagerUuid) != workRequest.id) {
            appStorage.putUuid(AppStorage.workManagerUuid, workRequest.id)
            WorkManager.getInstance(requireContext()).enqueue(workRequest)
        }
    }

    override fun onPaymentPageLoaded() {
        viewModel.onPaymentViewLoaded(PaymentMethodType.CARD)
    }

    override fun onPaymentSuccess() {
        // startPaymentCheck calls requireContext, which throws if the fragment is no longer
        // attached, so it runs before the listener is told to finish.
        startPaymentCheck(PaymentMethodType.CARD)
        paymentListener?.onFinish()
    }

    override fun onPaymentFailed() {
        // A failed payment only reports to the view model; the card page stays open.
        viewModel.reportPaymentAttribute()
    }

    /**
     * Back leaves the card page or the QR for the method choice; on the choice it cancels, or
     * closes with the result once a QR order is being checked.
     */
    override fun onBackRequested() {
        // Worked cases: with the card page open, a ready state and no check started, back returns
        // to the choice. QR mode has already started the check if it found an order, so back there
        // finishes. On the choice with no check started, or before any mode is set, back reports
        // to the view model.
        when {
            viewModel.paymentSystemMode.value.let { it != null && it != PaymentSystemMode.SELECTOR } &&
                readyState != null && appStorage.getUuid(AppStorage.workManagerUuid) != workRequest.id ->
                viewModel.selectPaymentSystem(PaymentSystemMode.SELECTOR)
            appStorage.getUuid(AppStorage.workManagerUuid) == workRequest.id -> paymentListener?.onFinish()
            else -> viewModel.reportPaymentAttribute()
        }
    }

    override fun onDestroyView() {
        // The WebView goes with the view hierarchy; both references are cleared so the destroyed
        // views are not held past this point.
        webView = null
        binding = null
        super.onDestroyView()
    }
}
