/*
 * Builds a bare test screen entirely in code: a vertical, centered LinearLayout holding two
 * buttons, each of which shows one dialog fragment through the support fragment manager.
 */
package com.lorranix.ngtv.catalog.share

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.ui.activity.BaseRouterActivity

class TestActivity : BaseRouterActivity() {
    /**
     * Lazy delegates create each dialog only on its first request and then return that same
     * instance for every later click or getter call.
     */
    private val kinozalLazy = lazy { KinozalDialogFragment() }
    private val filmOnTvLazy = lazy { FilmOnTvDialogFragment() }

    /**
     * Requires the AppComponent to expose injectTestActivity for this class.
     */
    override fun injectComponent(component: AppComponent) {
        component.injectTestActivity(this)
    }

    fun getFilmOnTvDialog(): FilmOnTvDialogFragment = filmOnTvLazy.value
    fun getKinozalDialog(): KinozalDialogFragment = kinozalLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wrapper = LinearLayout(this)

        val filmOn = Button(this)
        filmOn.text = "FilmOnTv"
        filmOn.setBackgroundResource(R.drawable.button_background)
        // The tag names the dialog inside the support fragment manager so it can later be looked
        // up by that name.
        filmOn.setOnClickListener { getFilmOnTvDialog().show(supportFragmentManager, "filmOnTv") }

        val kinozal = Button(this)
        kinozal.text = "Kinozal"
        kinozal.setBackgroundResource(R.drawable.button_background)
        kinozal.setOnClickListener { getKinozalDialog().show(supportFragmentManager, "kinozal") }

        // Gravity and orientation are set before setContentView, so the two buttons appear stacked
        // and centered from the first layout pass.
        wrapper.gravity = Gravity.CENTER
        wrapper.orientation = LinearLayout.VERTICAL
        wrapper.addView(filmOn)
        wrapper.addView(kinozal)
        setContentView(wrapper)
    }
}
