package com.lorranix.ngtv.ui.tutorial

import android.os.Bundle
import android.view.View
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.TutorialFavoriteDevisesB2bBinding
import com.lorranix.omegatv.auth.ui.b2c.payment.liqpay.UtilsBitmap

/**
 * Same title as the B2C step, plus a QR code.
 */
class TutorialStepFragmentB2B : TutorialStepFragment(R.layout.s1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TutorialFavoriteDevisesB2bBinding.bind(view)
        binding.titleText.text = resources.getString(R.string.U2, getString(R.string.e))

        // Built from the running package name, so the link follows whatever application id this
        // build uses.
        val storeUrl = "https://play.google.com/store/apps/details?id=${view.context.applicationInfo.packageName}"
        // The binding has no separate QR view; the code takes the device image. Width and height
        // use the same dimension, so the code is square; it is generated
        // asynchronously, not inside this call.
        UtilsBitmap.generateQrCodeAsync(view.context,
            com.lorranix.omegatv.auth.ui.R.dimen.e,
            com.lorranix.omegatv.auth.ui.R.dimen.e,
            storeUrl,
            binding.deviceIcon, false)
    }
}
