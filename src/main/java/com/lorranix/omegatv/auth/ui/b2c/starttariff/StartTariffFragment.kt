/*
 * Shows the start-tariff screen: it picks texts by a StartStatus, shows a dash-grouped device
 * serial and support contacts, and lets the user continue. The status comes from saved state or
 * arguments in onViewCreated, and onResume renders the texts for it. onResume also chooses between
 * a pulsing focusable TV button and a plain next button. Both buttons call proceed, which either
 * moves MYSTERY_FIRST to MYSTERY_INFO and renders again, or hands the activity's TV session to the
 * view model.
 */
package com.lorranix.omegatv.auth.ui.b2c.starttariff

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.FragmentStartTariffBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatv.auth.ui.utils.TvCheck
import com.lorranix.omegatv.auth.ui.utils.UtilsText

import javax.inject.Inject

class StartTariffFragment : BaseFragment<StartTariffViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * Pulse animators; they are only loaded on TV, so they may be touched only when isTvDevice is
     * true.
     */
    private lateinit var minimize: AnimatorSet
    private lateinit var maximize: AnimatorSet
    /**
     * Null or any other value falls into the default rendering branch of onResume.
     */
    private var startStatus: StartStatus? = null
    private var isTvDevice = false
    /**
     * These views are assigned in onViewCreated only when the status is MYSTERY_FIRST or
     * MYSTERY_INFO; reading them under any other status throws
     * UninitializedPropertyAccessException.
     */
    lateinit var start_tariff_message_block_dop: ConstraintLayout
    lateinit var start_tariff_fragment_message3: TextView
    lateinit var start_tariff_fragment_message4: TextView
    lateinit var start_tariff_fragment_message5: TextView
    lateinit var start_tariff_fragment_message6: TextView

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every later use goes through ?. and
     * does nothing once the view is gone.
     */
    private var binding: FragmentStartTariffBinding? = null

    override val layoutResId = R.layout.p

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement ResultDispatcher, or this cast throws; the view model
        // forwards the session to it.
        viewModel.resultDispatcher = activity!! as ResultDispatcher
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        // Listeners are removed before cancel, because cancel also ends the set, and the end
        // listener would otherwise restart the other animation.
        if (isTvDevice) {
            maximize.removeAllListeners()
            minimize.removeAllListeners()
            minimize.cancel()
            maximize.cancel()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val utilsText = UtilsText()
        val context = this.context!!
        // The alpha byte is masked off before the hex string is built, so a color of 0xFF1A2B3C
        // becomes "#1a2b3c"; the first two results are passed as format arguments after the line
        // break.
        val wrappedResult = utilsText.wrapWithFontColor(
            "#" + Integer.toHexString(
                ContextCompat.getColor(context, R.color.e) and 0x00ffffff
            )
        )

        // Left empty for any status other than the two handled below, so the default branch clears
        // textViewFourth.
        var firstEnterMessage = ""
        when (startStatus) {
            StartStatus.FIRST_ENTER -> {
                firstEnterMessage = resources.getString(
                    R.string.M1, "<br>",
                    wrappedResult[0], wrappedResult[1]
                )
            }
            StartStatus.MYSTERY_FIRST -> {
                firstEnterMessage = resources.getString(
                    R.string.O1, "<br>",
                    wrappedResult[0], wrappedResult[1]
                )
            }
            else -> {}
        }
        if (startStatus == StartStatus.FIRST_ENTER) {

            binding?.let {
                it.textViewFourth.text = UtilsText().fromHtml2(firstEnterMessage)
                val initTrial = resources.getString(
                    R.string.N1, "<br>",
                    wrappedResult[0], wrappedResult[1]
                )
                it.textViewFifth.text = UtilsText().fromHtml2(initTrial)
            }
        } else if (startStatus == StartStatus.MYSTERY_FIRST) {

            binding?.let {
                it.textViewFourth.text = UtilsText().fromHtml2(firstEnterMessage)
                it.textViewFifth.visibility = View.GONE
                it.textViewTenth.visibility = View.GONE
                // Uses the views that onViewCreated looked up for this status.
                start_tariff_message_block_dop.visibility = View.GONE
                it.nextButton.setText(R.string.n2)
            }
        } else if (startStatus == StartStatus.MYSTERY_INFO) {

            binding?.let {
                it.textViewThird.visibility = View.GONE
                it.textViewTenth.visibility = View.VISIBLE
                start_tariff_message_block_dop.visibility = View.VISIBLE
                it.textViewFourth.visibility = View.GONE
                it.textViewFifth.visibility = View.GONE
                // Hides the trial texts and shows the four extra message lines; proceed reaches
                // this branch after MYSTERY_FIRST.
                start_tariff_fragment_message3.text = resources.getString(R.string.P1)
                    start_tariff_fragment_message3.visibility = View.VISIBLE
                start_tariff_fragment_message4.visibility = View.VISIBLE
                start_tariff_fragment_message5.visibility = View.VISIBLE
                start_tariff_fragment_message6.visibility = View.VISIBLE
                start_tariff_fragment_message4.text = resources.getString(R.string.Q1)
                start_tariff_fragment_message5.text = resources.getString(R.string.R1)
                start_tariff_fragment_message6.text = resources.getString(R.string.S1)
                it.nextButton.setText(R.string.T1)
            }
        } else {

            binding?.let {
                // Takes the raw string here without HTML parsing; it is empty for a null or other
                // status.
                it.textViewFourth.text = firstEnterMessage
                it.textViewFifth.text = UtilsText().fromHtml2(
                    resources.getString(R.string.N1, "<br>", wrappedResult[0], wrappedResult[1])
                )
            }
        }
        // onResume runs on every return to the screen, and each time it loads fresh animators and
        // attaches click handlers again.
        if (TvCheck().isTv(context)) {
            isTvDevice = true

            binding?.nextButton?.visibility = View.GONE
            binding?.imageViewThird?.visibility = View.VISIBLE
            binding?.layoutSecond?.visibility = View.VISIBLE
            // Focus goes to the TV button so the remote can activate it without moving around
            // first.
            binding?.layoutSecond?.requestFocus()
            binding?.layoutSecond?.setOnClickListener(::onTvButtonClick)

            minimize =
                AnimatorInflater.loadAnimator(context, R.animator.b) as AnimatorSet
            maximize =
                AnimatorInflater.loadAnimator(context, R.animator.a) as AnimatorSet
            minimize.setTarget(binding?.layoutSecond)
            maximize.setTarget(binding?.layoutSecond)
            // Only minimize is started by hand; the two listeners below then keep the pair
            // alternating until onPause removes them.
            minimize.start()

            // The two animations restart each other to keep the TV button pulsing
            maximize.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    minimize.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            minimize.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    maximize.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            isTvDevice = false

            binding?.imageViewThird?.visibility = View.GONE
            binding?.layoutSecond?.visibility = View.GONE
            binding?.nextButton?.visibility = View.VISIBLE
            binding?.nextButton?.setOnClickListener(::onNextButtonClick)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Saves the current status, so a switch to MYSTERY_INFO made by proceed survives
        // recreation.
        bundle.putSerializable("state", startStatus)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start; the support phone is filled in only when the config is B2C-only.
        val supportInfo = gsonUtils.getSupportInfo()
        binding?.textViewFourteenth?.text = supportInfo.name
        if (authConfig.isOnlyB2C) {
            binding?.textViewTwelfth?.text = supportInfo.phone
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = FragmentStartTariffBinding.bind(view)

        if (savedInstanceState != null) {
            // Saved state wins over the arguments, so the status reached in this screen is
            // restored rather than the one it was opened with.
            startStatus = savedInstanceState.getSerializable("state") as StartStatus?
        } else {
            startStatus = arguments?.getSerializable("state") as StartStatus?
        }
        val startTariffFragmentMessage2 = view.findViewById<TextView>(R.id.t3)
        // The serial is shown only if the layout has this view.
        if (startTariffFragmentMessage2 != null) {
            showSerialNumber(startTariffFragmentMessage2)
        }
        // The extra message views are looked up only for the two mystery statuses that use them.
        if ((startStatus == StartStatus.MYSTERY_FIRST)
            || (startStatus == StartStatus.MYSTERY_INFO)
        ) {
            start_tariff_message_block_dop = view.findViewById(R.id.i4)
            start_tariff_fragment_message3 = view.findViewById(R.id.a4)
            start_tariff_fragment_message4 = view.findViewById(R.id.b4)
            start_tariff_fragment_message5 = view.findViewById(R.id.c4)
            start_tariff_fragment_message6 = view.findViewById(R.id.d4)
        }
    }

    private fun onTvButtonClick(view: View) {
        proceed()
    }

    private fun onNextButtonClick(view: View) {
        proceed()
    }

    private fun proceed() {
        // The first press on MYSTERY_FIRST only switches to the info texts and renders again in
        // place; any other status hands the session on.
        if (startStatus == StartStatus.MYSTERY_FIRST) {
            startStatus = StartStatus.MYSTERY_INFO
            onResume()
        }else{
            // The activity must be an AuthOmegaTvActivity; the view model ignores a null session.
            viewModel.onSessionReceived((this.activity as AuthOmegaTvActivity).tvSession)
        }
    }


    // Shows the device id split into groups of four characters separated by dashes
    fun showSerialNumber(tvSerialNumber: TextView) {
        // The formatted value is cached in the view model, so it is built once and reused after a
        // view is recreated. A dash is inserted before indices 4, 8 and 12, so "ABCDEFGHIJKLMNOP"
        // becomes "ABCD-EFGH-IJKL-MNOP", and any characters past 16 join the last group. With no
        // stored session, the text is left as it is and the cache stays empty.
        var serialNumberString = ""
        if (viewModel.serialNumber == "")
            gsonUtils.getTvSession()?.let { tvSession ->
                tvSession.uniqDevice.toList().forEachIndexed { splitIndex, c ->
                    if (splitIndex == 4 || splitIndex == 8 || splitIndex == 12) {
                        serialNumberString += "-"
                    }
                    serialNumberString += c
                }
                tvSerialNumber.text = serialNumberString
                viewModel.serialNumber = serialNumberString
            }
        else
            tvSerialNumber.text = viewModel.serialNumber
    }

    override fun createViewModel(): StartTariffViewModel {
        // Scoped to this fragment through the injected factory, so the instance and its cached
        // serial outlive a view rebuild.
        return ViewModelProvider(
            this,
            viewModelFactory
        )[StartTariffViewModel::class.java]
    }
}
