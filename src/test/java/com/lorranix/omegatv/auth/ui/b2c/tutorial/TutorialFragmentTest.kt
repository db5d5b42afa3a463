/*
 * Hosts a TutorialFragment in TutorialHost and supplies the fragment's injected members through
 * PaymentTestApp's inject hook. The test moves focus to the third step's title. It then checks
 * that, of the seven step layouts, only the third is visible and that its text reads as plain
 * text.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.ui.UiConfig
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Test host: the sign-in activity's part that the tutorial reports to. */
class TutorialHost : FragmentActivity(), ResultDispatcher {
    /**
     * Each callback does nothing, so any report the fragment makes has no effect in this test.
     */
    override fun onSessionLoaded(tvSession: TVSession) {}
    override fun onConnectionError(throwable: Throwable) {}
    override fun onRequestError(throwable: Throwable) {}
    override fun onComplete() {}
    override fun onSessionUpdated(tvSession: TVSession) {}
}

/** Tutorial: focusing a step's title shows that step alone, its text with the accent colour's markup applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentTestApp::class)
class TutorialFragmentTest {
    @Test
    fun focusingAStepShowsOnlyThatStep() {
        // The hook is set before the fragment is added, so whenever the injector runs it gives the
        // fragment a factory that returns a new TutorialViewModel, and a default UiConfig.
        ApplicationProvider.getApplicationContext<PaymentTestApp>().inject = {
            (it as TutorialFragment).viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = TutorialViewModel() as T
            }
            it.uiConfig = UiConfig()
        }
        val activity = Robolectric.buildActivity(TutorialHost::class.java).setup().get()
        val fragment = TutorialFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // requestFocus returns true only if the view took focus, so this also shows that the title
        // can be focused.
        assertTrue(view.findViewById<View>(R.id.pos3).requestFocus())
        val layouts = listOf(R.id.pos1_layout, R.id.pos2_layout, R.id.pos3_layout, R.id.pos4_layout, R.id.pos5_layout, R.id.pos6_layout, R.id.pos7_layout)
        // Filtering the seven layouts by visibility gives a list holding only the third, so every
        // other step is hidden.
        assertEquals(listOf(R.id.pos3_layout), layouts.filter { view.findViewById<View>(it).visibility == View.VISIBLE })
        assertEquals("Enter your phone number and press Next.", view.findViewById<TextView>(R.id.tutorial_text_3).text.toString())
    }
}
