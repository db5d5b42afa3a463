/*
 * Shows a seven-step tutorial for the sign-in flow, in which moving focus onto a step TextView
 * reveals that step's matching layout and restyles the TextView. onViewCreated binds the layout,
 * gives all seven TextViews one shared focus listener and puts the initial focus on step 1. The
 * listener uses the view's resource entry name to pick which pos layout to show after hiding the
 * rest. onActivityCreated hands the activity to the view model as a ResultDispatcher, and the
 * complete button calls finishTutorial with the activity cast to AuthOmegaTvActivity.
 */
package com.lorranix.omegatv.auth.ui.b2c.tutorial

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.common.ui.UiConfig
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.TutorialBinding
import javax.inject.Inject

internal class TutorialFragment : BaseFragment<TutorialViewModel>() {

    /**
     * Looked up in onViewCreated by the ids pos1 to pos7; the focus listener is attached to them,
     * and their names pair with the pos1Layout to pos7Layout panels.
     */
    private lateinit var tutorialStep1: TextView
    private lateinit var tutorialStep2: TextView
    private lateinit var tutorialStep3: TextView
    private lateinit var tutorialStep4: TextView
    private lateinit var tutorialStep5: TextView
    private lateinit var tutorialStep6: TextView
    private lateinit var tutorialStep7: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var uiConfig: UiConfig

    /**
     * Set once in onViewCreated from AndroidUtil.isLargeScreen and read on each focus change to
     * choose between the Tablet and Smart text styles.
     */
    private var isTablet = false

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[TutorialViewModel::class.java]

    override val layoutResId: Int
        get() = R.layout.f_tutorial

    private var binding: TutorialBinding? = null

    private fun completeTutorial() {
        // The cast throws if the host activity is not an AuthOmegaTvActivity.
        viewModel.finishTutorial(activity as AuthOmegaTvActivity)
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }


    /**
     * A null name does nothing and the current panel stays visible. A name that matches no case
     * still hides every panel, because hideAllSteps runs before the match.
     */
    private fun highlightStep(viewId: String?) {
        if (viewId != null) {
            // Resources.getResourceName returns "package:type/entry", so element 1 of the split is
            // a string like "id/pos3", and that is what the cases below compare.
            val entryName = viewId.split(":")[1]
            // Hiding all seven panels first leaves at most one shown.
            hideAllSteps()
            when (entryName) {
                "id/pos1" -> {
                    showView(binding!!.pos1Layout)
                }
                "id/pos2" -> {
                    showView(binding!!.pos2Layout)
                }
                "id/pos3" -> {
                    showView(binding!!.pos3Layout)
                }
                "id/pos4" -> {
                    showView(binding!!.pos4Layout)
                }
                "id/pos5" -> {
                    showView(binding!!.pos5Layout)
                }
                "id/pos6" -> {
                    showView(binding!!.pos6Layout)
                }
                "id/pos7" -> {
                    showView(binding!!.pos7Layout)
                }
            }
        }
    }

    private fun hideAllSteps() {
        binding?.pos1Layout?.visibility = View.GONE
        binding?.pos2Layout?.visibility = View.GONE
        binding?.pos3Layout?.visibility = View.GONE
        binding?.pos4Layout?.visibility = View.GONE
        binding?.pos5Layout?.visibility = View.GONE
        binding?.pos6Layout?.visibility = View.GONE
        binding?.pos7Layout?.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement ResultDispatcher, or the cast throws.
        viewModel.attach(activity!! as ResultDispatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TutorialBinding.bind(view)

        tutorialStep1 = view.findViewById(R.id.pos1)
        tutorialStep2 = view.findViewById(R.id.pos2)
        tutorialStep3 = view.findViewById(R.id.pos3)
        tutorialStep4 = view.findViewById(R.id.pos4)
        tutorialStep5 = view.findViewById(R.id.pos5)
        tutorialStep6 = view.findViewById(R.id.pos6)
        tutorialStep7 = view.findViewById(R.id.pos7)

        // Must be set before any focus change, and the requestFocus call below triggers one.
        isTablet = AndroidUtil.isLargeScreen(requireContext())



        // Every step TextView shares this one instance. The focused step is highlighted and gets
        // the focused style, and the step losing focus gets the unfocused style back. Its view
        // parameter shadows the fragment's view argument.
        val listener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                highlightStep(view?.resources?.getResourceName(view.id))
                // Below API 23 only the deprecated setTextAppearance(Context, Int) overload
                // exists. From API 23 on, the single-argument overload is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (isTablet)
                        (view as TextView).setTextAppearance(context, R.style.TutorialFocusedStepTabletStyle)
                    else
                        (view as TextView).setTextAppearance(context, R.style.TutorialFocusedStepSmartStyle)
                } else {
                    if (isTablet)
                        (view as TextView).setTextAppearance(R.style.TutorialFocusedStepTabletStyle)
                    else
                        (view as TextView).setTextAppearance(R.style.TutorialFocusedStepSmartStyle)
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (isTablet)
                        (view as TextView).setTextAppearance(context, R.style.TutorialUnfocusedStepTabletStyle)
                    else
                        (view as TextView).setTextAppearance(context, R.style.TutorialUnfocusedStepSmartStyle)
                } else {
                    if (isTablet)
                        (view as TextView).setTextAppearance(R.style.TutorialUnfocusedStepTabletStyle)
                    else
                        (view as TextView).setTextAppearance(R.style.TutorialUnfocusedStepSmartStyle)
                }
            }
        } //listener func


        // Listeners must be attached before requestFocus below, or step 1's first highlight and
        // style would be missed.
        tutorialStep1.onFocusChangeListener = listener
        tutorialStep2.onFocusChangeListener = listener
        tutorialStep3.onFocusChangeListener = listener
        tutorialStep4.onFocusChangeListener = listener
        tutorialStep5.onFocusChangeListener = listener
        tutorialStep6.onFocusChangeListener = listener
        tutorialStep7.onFocusChangeListener = listener


        // Starts the tutorial with step 1 focused, so pos1Layout is shown and the other panels are
        // hidden when the view opens.
        tutorialStep1.requestFocus()

        binding?.apply {

            completeButton.setOnClickListener { completeTutorial() }
        }
    }
}
