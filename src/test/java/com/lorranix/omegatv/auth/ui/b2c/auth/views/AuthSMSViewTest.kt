/*
 * Builds an AuthSMSView on a bare Robolectric activity, types into its SMS field, clicks its next
 * control and reads the view's message line and its two LiveData values. Two digits leave the code
 * value null and put the too-short text in the message. Four digits set the code value at once,
 * and a click then sets the sign-in value to true.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.lorranix.omegatv.auth.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SMS panel hands on a code only once all four digits are typed, and says so on "next". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthSMSViewTest {
    @Test
    fun aFourDigitCodeIsHandedOnAndAShortOneIsRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The AppCompat theme is set before the view is built so the AppCompat widgets in its
        // layout resolve their attributes.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val view = AuthSMSView(activity, Robolectric.buildAttributeSet().build())
        val input = view.findViewById<EditText>(R.id.inputSms)
        val message = view.findViewById<AppCompatTextView>(R.id.smsMsg)
        input.setText("12")
        view.findViewById<View>(R.id.appCompatTextView).performClick()
        assertNull(view.smsInputLD.value)
        assertEquals(activity.getString(R.string.sms_code_too_short), message.text.toString())
        input.setText("1234")
        // No click comes before this check, so the code value is set as soon as the fourth digit
        // is typed.
        assertEquals("1234", view.smsInputLD.value)
        view.findViewById<View>(R.id.appCompatTextView).performClick()
        assertEquals(true, view.smsAuthLD.value)
    }
}
