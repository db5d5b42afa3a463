/*
 * Shows a start-tariff offer dialog filled from navigation arguments and, on confirm, passes the
 * arguments' session to the view model. onCreate builds the view model. onCreateView inflates the
 * binding, and onViewCreated fills the texts and wires the button. onActivityCreated then gives
 * the host activity to the view model as its result dispatcher and turns the view model's
 * navigation events into NavController calls. The view model must exist before onActivityCreated,
 * which holds because onCreate always runs first.
 */
package com.lorranix.omegatv.auth.ui.b2c.starttariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatv.auth.ui.databinding.DialogStartTariffBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * DaggerDialogFragment injects the fields below during attach, so viewModelFactory is ready by the
 * time onCreate uses it.
 */
class StartTariffDialogFragment : DaggerDialogFragment() {

    // provider
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appStorage: AppStorage
    @Inject
    lateinit var authConfig: AuthConfig
    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StartTariffViewModel

    /**
     * Null until onCreateView runs; the safe calls below silently skip writes while it is null.
     */
    private var binding: DialogStartTariffBinding? = null
    /**
     * Scoped to this fragment's ViewModelStore, so the same instance comes back for as long as
     * that store is kept.
     */
    private fun createViewModel(): StartTariffViewModel =
        ViewModelProvider(this, viewModelFactory).get(StartTariffViewModel::class.java)

    /**
     * Parsed lazily via StartTariffDialogFragmentArgs.fromBundle on first access, which throws if
     * a required argument is missing.
     */
    private val args by navArgs<StartTariffDialogFragmentArgs>()

    override fun getTheme(): Int = R.style.StartTariffDialogTheme

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host activity does not implement ResultDispatcher. It
        // is set on each call, so a recreated activity replaces the earlier reference.
        viewModel.resultDispatcher = activity as ResultDispatcher
        // Tied to the view lifecycle, so events stop arriving once the dialog's view is destroyed.
        viewModel.navigationEvents.observe(viewLifecycleOwner, ::navigate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogStartTariffBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clips the children to the layout's outline, so they follow a shaped background.
        binding?.contentLayout?.clipToOutline = true
        binding?.confirmButton?.setOnClickListener { onContinueClick(it) }
        bindTariffInfo(args.countDays, args.promoPrice, args.countChannels, args.countDevices)
    }

    private fun navigate(command: NavigationCommand) {
        // To navigates with the command's directions, and Back pops the current destination.
        when (command) {
            is NavigationCommand.To -> findNavController().navigate(command.directions)
            is NavigationCommand.Back -> findNavController().popBackStack()
            is NavigationCommand.BackTo -> {
                // TODO придумать как делать возврат назад
            }
            is NavigationCommand.ToRoot -> {
            }
        }
    }

    private fun onContinueClick(v: View) {
        viewModel.onSessionReceived(args.tvSession)
    }

    private fun bindTariffInfo(
        countDays: Int,
        promoPrice: Int,
        countChannels: Int,
        countDevices: Int
    ) {
        // Numbers are passed to the resources as strings; for example, promoPrice 99 fills the
        // placeholder with "99".
        binding?.footerText?.text = resources.getString(R.string.start_tariff_promo_price, promoPrice.toString())
        binding?.footerTitle?.text = resources.getString(R.string.start_tariff_count_days, countDays.toString())
        binding?.secondValue?.text = resources.getString(R.string.start_tariff_count_devices, countDevices.toString())
        binding?.firstTitle?.text = resources.getString(R.string.start_tariff_count_channels, countChannels.toString())
        // For example, countChannels 150 shows "150+".
        binding?.firstValue?.text = "${countChannels}+"
    }

}
