/*
 * Runs a first-launch guide that shows step titles in a list beside a ViewPager2 with one fragment
 * per step, both fed from the same list that createSlides builds. Choosing or focusing a title
 * moves the pager, and when a touch swipe comes to rest the pager moves the list's selection back,
 * so the two stay on the same index. Back presses and header taps open one confirmation dialog,
 * found by the "MESSAGE" tag. Confirming turns the guide preference off, hands off to
 * activityRouter and finishes.
 */
package com.lorranix.ngtv.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.databinding.ActivityTutorialNewBinding
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.kinozal.ui.views.DividerVertical
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.ui.tutorial.TutorialAdapter
import com.lorranix.ngtv.ui.tutorial.TutorialStep
import com.lorranix.ngtv.ui.tutorial.TutorialStepFragment
import com.lorranix.ngtv.ui.tutorial.TutorialStepFragmentB2B
import com.lorranix.ngtv.ui.tutorial.TutorialStepFragmentB2C
import com.lorranix.ngtv.ui.tutorial.TutorialStepPagerAdapter
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import java.util.Locale
import javax.inject.Inject

class GuideActivity : BaseRouterActivity() {

    @Inject
    lateinit var guidePreferences: PreferencesContract.GuidePreferences

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    /**
     * Nullable, so every view access below goes through ?. and does nothing when a view is absent
     * from the inflated layout.
     */
    private var binding: ActivityTutorialNewBinding? = null
    /**
     * The only key used to show, update, re-listen and remove the dialog, which keeps it to one
     * instance per activity.
     */
    private val messageTag = "MESSAGE"
    /**
     * Assigned in onResume; showMessageDialog reads it when it creates a dialog, so building one
     * before the first onResume throws UninitializedPropertyAccessException.
     */
    lateinit var backListener: DialogListener

    private val tutorialAdapter by lazy { TutorialAdapter() }
    private val pagerAdapter by lazy { TutorialStepPagerAdapter(this) }

    /**
     * Clears the guide flag before routing and finishing, so the flag is already off when
     * activityRouter chooses the next screen.
     */
    fun completeTutorial() {
        guidePreferences.setGuideEnabled(false)
        activityRouter.route(this)
        finish()
    }

    override fun injectComponent(component: AppComponent) {
        component.injectGuideActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored before initViews, which reads it through every ?. chain.
        ActivityTutorialNewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            binding = it
        }
        // Runs before createSlides, so the getString calls for step titles come after the stored
        // language has been applied.
        applyLocale()
        initViews()
        val slides = createSlides()
        // Both adapters get the same list, so index N in the title list and page N in the pager
        // show the same step.
        tutorialAdapter.setData(slides)
        pagerAdapter.setItems(slides)
        // In touch mode no title gets focus, so the first step is selected by hand; with key
        // input, focus handles this.
        if (window.decorView.isInTouchMode) {
            tutorialAdapter.selectItem(slides.first())
        }
    }

    override fun onDestroy() {
        removeMessageFragment()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A new listener is built on every resume and passed to any dialog still attached under
        // the tag, so back presses in that dialog act on this instance.
        backListener = object : DialogListener {
            override fun onBackPressed() {
                removeMessageFragment()
            }
        }
        val fragment =
            supportFragmentManager.findFragmentByTag(messageTag) as? MessageFragment
        fragment?.updateBackListener(backListener)
    }

    private fun applyLocale() {
        // With no stored language the current default locale stays as it is.
        appStorage.getString(AppStorage.appLanguage)?.let { lang ->
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(
                config,
                baseContext.resources.displayMetrics
            )
        }
    }

    private fun initViews() {
        // The image is shown only for B2C and is removed from layout otherwise.
        binding?.imageView?.visibility = if (authConfig.isOmegaB2c) View.VISIBLE else View.GONE

        // With no title list the guide is completed at once; the recycler setup below is then
        // skipped by its ?. while the rest still runs.
        if (binding?.recyclerView == null) {
            completeTutorial()
        }

        binding?.headerText?.setOnClickListener {
            showSkipDialog()
        }

        binding?.recyclerView?.run {
            adapter = tutorialAdapter
            addDirectionForExit(View.FOCUS_DOWN, View.FOCUS_RIGHT)
            addItemDecoration(
                DividerVertical(
                    this@GuideActivity,
                    this@GuideActivity.resources.getDimensionPixelOffset(com.lorranix.omegatv.auth.ui.R.dimen.a)
                )
            )
            // A click moves the pager to the clicked title's adapter position and keeps focus on
            // that title.
            addActionListener(SimpleRecyclerView.SimpleActionListener<TutorialStep>({ vh, _ ->
                binding?.viewPager?.currentItem = vh.bindingAdapterPosition
                vh.itemView.requestFocus()
            }))
            // Moving focus between titles changes the page too; the position comes untyped and
            // nullable, so null is ignored and anything else is cast to Int.
            onChildFocusListener = { _, _, position ->
                position?.let {
                    binding?.viewPager?.currentItem = it as Int
                }
            }
        }

        binding?.viewPager?.run {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Starts at 0 to match the pager's first page before any onPageSelected call.
                private var lastPosition = 0

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    lastPosition = position
                }

                // Acts only when a swipe has settled. For example, swiping from page 0 to 2 sets
                // lastPosition to 2, and at idle title 2 is selected and scrolled into view. The
                // inequality check avoids selecting a title that is already current.
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        val decorView = window.decorView
                        if (decorView.isInTouchMode &&
                            pagerAdapter.getItem(lastPosition) != tutorialAdapter.getCurrentItem()) {
                            pagerAdapter.getItem(lastPosition)?.let { tutorialAdapter.selectItem(it) }
                            binding?.recyclerView?.scrollToPosition(lastPosition)
                        }
                    }
                }
            })
        }
    }

    /**
     * Order is main, four fixed steps, then promo: six steps for B2C and five otherwise.
     */
    private fun createSlides(): ArrayList<TutorialStep> = ArrayList<TutorialStep>().apply {

        addMainSlide(this)

        add(
            TutorialStep(
                TutorialStep.StepTitle(getString(R.string.W2)),
                TutorialStepFragment(if (authConfig.isOmegaB2c) R.layout.v1 else R.layout.u1)
            )
        )

        add(
            TutorialStep(
                TutorialStep.StepTitle(getString(R.string.a1)),
                TutorialStepFragment(R.layout.q1)
            )
        )

        add(
            TutorialStep(
                TutorialStep.StepTitle(getString(R.string.b1)),
                TutorialStepFragment(R.layout.x1)
            )
        )

        add(
            TutorialStep(
                TutorialStep.StepTitle(getString(R.string.V2)),
                TutorialStepFragment(R.layout.t1)
            )
        )

        addPromoSlide(this)
    }

    private fun addMainSlide(tutorial: ArrayList<TutorialStep>) {
        // Only the combination of isOmegaBoth and isOmegaB2c gives the B2C fragment; every other
        // branch gives the B2B one.
        val stepFragment = when {
            authConfig.isOmegaBoth && authConfig.isOmegaB2c -> TutorialStepFragmentB2C()
            authConfig.isOmegaBoth && !authConfig.isOmegaB2c -> TutorialStepFragmentB2B()
            authConfig.isOnlyB2C -> TutorialStepFragmentB2B()
            else -> TutorialStepFragmentB2B()
        }
        tutorial.add(
            TutorialStep(
                TutorialStep.StepTitle(getString(R.string.T2)),
                stepFragment
            )
        )
    }

    private fun addPromoSlide(tutorial: ArrayList<TutorialStep>) {
        // The promo step is appended only for B2C, always as the last step.
        if (!authConfig.isOmegaB2c) return

        tutorial.add(
            TutorialStep(
                TutorialStep.StepTitle(getString(R.string.X2)),
                TutorialStepFragment(R.layout.w1)
            )
        )
    }

    private fun showMessageDialog(dialogBundle: DialogBundle) {
        // An existing dialog is updated in place instead of a second one being stacked; the cast
        // throws if another fragment type holds the tag.
        when (val messageFragment = supportFragmentManager.findFragmentByTag(messageTag)) {
            null -> {
                val newFragment = MessageFragment.newInstance(dialogBundle, backListener)
                newFragment.show(supportFragmentManager, messageTag)
            }
            else -> {
                val fragment = messageFragment as MessageFragment
                fragment.updateDialogBundle(dialogBundle)
            }
        }
    }

    private fun removeMessageFragment() {
        // commitAllowingStateLoss lets this run from onDestroy, after state has already been
        // saved.
        supportFragmentManager.findFragmentByTag(messageTag)?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Positive logs the skip click and completes the guide; the negative callback does nothing
     * here.
     */
    fun showSkipDialog() = showMessageDialog(
        DialogBundle(
            msg = getString(com.lorranix.omegatv.auth.ui.R.string.L),
            positiveButton = getString(com.lorranix.omegatv.auth.ui.R.string.T) to {
                LoggerHelper.getUiEventLogger().logClick("BUTTON", "SKIP_GUIDE")
                completeTutorial()
            },
            negativeButton = getString(com.lorranix.omegatv.auth.ui.R.string.M) to { /* do nothing */ },
            type = DialogType.INFORMATION,
        )
    )

    /**
     * Back never leaves directly and always asks for confirmation first.
     */
    override fun onBackPressed() {
        showSkipDialog()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Every key event clears the touch selection before normal dispatch, so during key
        // navigation the focused title shows the current step.
        tutorialAdapter.clearSelection()
        return super.dispatchKeyEvent(event)
    }

    companion object {

        private val TAG = GuideActivity::class.java.simpleName

    }
}
