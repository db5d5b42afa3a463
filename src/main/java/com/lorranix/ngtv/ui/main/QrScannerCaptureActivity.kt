/*
 * Shows the library's QR capture screen with a custom layout whose extra button finishes the
 * activity.
 */
package com.lorranix.ngtv.ui.main

import android.view.View
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.lorranix.ngtv.R

class QrScannerCaptureActivity: CaptureActivity() {
    override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.c)
        findViewById<View>(R.id.B3)?.setOnClickListener {
            finish()
        }
        // The cast throws if the view with id Ya is missing or is not a DecoratedBarcodeView.
        return findViewById<View>(R.id.Ya) as DecoratedBarcodeView
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
