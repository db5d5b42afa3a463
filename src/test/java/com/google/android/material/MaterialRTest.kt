/*
 * Robolectric test that resources referenced through com.google.android.material.R resolve: the
 * activity takes the MaterialComponents theme, and a MaterialButton built on it keeps its text.
 */
package com.google.android.material

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialRTest {
    @Test
    fun materialViewsFindTheirResourcesBesideTheCommittedCopy() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the button is made, since MaterialButton checks for a
        // MaterialComponents theme when it is constructed.
        activity.setTheme(R.style.Theme_MaterialComponents)
        val button = MaterialButton(activity)
        button.text = "OK"
        assertEquals("OK", button.text.toString())
    }
}
