/*
 * Shows a device code and two option buttons on the sign-in screen, with the title and subtitle
 * taken from GsonUtils auth texts. The view binding is set in onViewCreated, filled in onStart and
 * cleared in onDestroyView. The device code formatted on the first start is saved into
 * PhoneInputViewModel as the promo code, so later starts reuse it.
 */
package com.lorranix.omegatv.auth.ui.b2c.selectauth

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.common.ui.UiConfig
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.phoneinput.PhoneInputViewModel
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.SelectAuthBinding
import javax.inject.Inject

internal class SelectAuthFragment : BaseFragment<PhoneInputViewModel>() {
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	override fun createViewModel() = ViewModelProvider(this, viewModelFactory).get(PhoneInputViewModel::class.java)

	override val layoutResId: Int
		get() = R.layout.f_select_auth

	private var binding: SelectAuthBinding? = null

	@Inject
	lateinit var authConfig: AuthConfig

	@Inject
	lateinit var uiConfig: UiConfig

	@Inject
	lateinit var gsonUtils: GsonUtils

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/**
	 * Formats the session's device id only while the view model has no promo code; otherwise it
	 * shows the stored one. If getTvSession returns null, the code view is left untouched.
	 */
	private fun displayUniqDevice() {
		if (viewModel.promoCode == "") {
			val session = gsonUtils.getTvSession()
			session?.let {
				// Format the device id in groups of four characters separated by dashes
				var uniqDevice = ""
				val uniqDeviceArray = it.uniqDevice.toCharArray()
				uniqDeviceArray.forEachIndexed { index: Int, c: Char ->
					if (index == 4 || index == 8 || index == 12) {
						uniqDevice += "-"
					}
					uniqDevice += c
				}
				binding?.codeView?.text = uniqDevice
				viewModel.setPromoCodeValue(uniqDevice)
			}
		} else binding?.codeView?.text = viewModel.promoCode
	}

	/**
	 * Runs after onViewCreated, so binding is already set here.
	 */
	override fun onStart() {
		super.onStart()

		val authTexts = gsonUtils.getAuthTexts()

		binding?.titleView?.text = authTexts.title()
		binding?.subtitleView?.text = authTexts.subtitle()

		displayUniqDevice()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		binding = SelectAuthBinding.bind(view)
		binding?.apply {

			// The two buttons pass 1 and 0 to navigateToTariff.
			firstOptionButton.setOnClickListener {
				viewModel.navigateToTariff(1)
			}

			secondOptionButton.setOnClickListener {
				viewModel.navigateToTariff(0)
			}
		}
	}
}
