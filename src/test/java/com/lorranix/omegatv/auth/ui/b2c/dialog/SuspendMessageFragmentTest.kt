package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel.ActivationData
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AUTH-16: the suspended-service page shows the device id in groups of four and the company's support phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuspendMessageFragmentTest {
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun showsTheGroupedDeviceIdAndTheSupportPhone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val company = CompanyInfo("Stand-in TV", arrayOf("0800000001"), "http://support.invalid", false, true, 7, null, null)
        val fragment = SuspendMessageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("dialogBundle", DialogBundle(type = DialogType.ERROR,
                    activationData = ActivationData(ActivationData.Type.SERVICE_SUSPENDED, contact = company, uniq = "ABCD1234EFGH5678")))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val shown = texts(fragment.requireView())
        assertTrue(shown.toString(), "ABCD-1234-EFGH-5678" in shown)
        assertTrue(shown.toString(), "0800000001" in shown)
    }
}
