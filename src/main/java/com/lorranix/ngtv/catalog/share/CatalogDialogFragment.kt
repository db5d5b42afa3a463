/*
 * Hosts a full-screen catalog dialog that pairs a side menu with a navigation host, and leaves the
 * catalog's state and actions to an activity-scoped CatalogViewModel. Subclasses supply the
 * injector hook, the fragment tag and the presenter providers. In onViewCreated, injection runs
 * first, then the view model is given its presenters, listener and nav-controller source, and then
 * the views are bound. onDestroyView resets the view model and drops the view references, so a
 * later view starts clean.
 */
package com.lorranix.ngtv.catalog.share

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.lorranix.common.extensions.setPaddingIfChanged
import com.lorranix.common.utils.ScreenUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.fragments.CatalogContentFragment
import com.lorranix.ngtv.catalog.views.FrameLayoutGesture
import com.lorranix.ngtv.catalog.views.LeftMenuCatalogView
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.utils.isPortrait
import kotlin.math.roundToInt

abstract class CatalogDialogFragment : DialogFragment(), CatalogViewModel.ActionsListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var settingsPreferences: PreferencesContract.SettingsPreferences
    lateinit var playbackStateInteractor: PlaybackViewState.Interactor

    /**
     * Because it is activity-scoped, this view model outlives the dialog's view, which is why
     * onDestroyView resets it and detaches the menu presenter.
     */
    protected val viewModel: CatalogViewModel by activityViewModels()
    abstract val presentersProviders: PresentersProviders

    private var leftMenuView: LeftMenuCatalogView? = null
    private var gestureLayout: FrameLayoutGesture? = null
    private var navHostFragment: NavHostFragment? = null
    private var componentDialog: ComponentDialog? = null

    override fun getTheme(): Int = R.style.a

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(requireContext(), theme).also {
            componentDialog = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.u, container, false)
    }

    /**
     * Drops the view references and the menu presenter so the shared view model holds nothing from
     * a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.restoreDefaults()
        leftMenuView?.presenter = null
        leftMenuView = null
        navHostFragment = null
    }

    abstract fun injectComponent(component: AppComponent)

    abstract fun getFragmentTag(): String

    override fun onStart() {
        super.onStart()
        viewModel.refreshMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If settingsPreferences has not been set by this point, reading it further down throws
        // UninitializedPropertyAccessException.
        activity?.application?.let { (it as App).appComponent.also(::injectComponent) }

        initViewModel()
        viewModel.attachListeners()
        viewModel.listener = this
        // The lambda reads navHostFragment each time it is called, so it gives null until the
        // lookup below runs and again after onDestroyView.
        viewModel.navControllerProvider = { navHostFragment?.navController }

        leftMenuView = view.findViewById(R.id.l1)
        gestureLayout = view.findViewById(R.id.f3)
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.k1) as NavHostFragment

        leftMenuView?.presenter = viewModel.menuPresenter

        registerBackCallback()
        applyMenuInsets(view)
        dialog?.window?.let {
            ScreenUtil.setFullscreen(it, settingsPreferences.isFullScreenEnabled)
        }

        gestureLayout?.setGestureDetector(
            object :
                        FrameLayoutGesture.OnSwipeTouchListener(view.context, leftMenuView!!) {
                override fun onSwipeLeft() {
                    viewModel.menuPresenter?.hideLoading()
                }

                override fun onSwipeRight() {
                    viewModel.menuPresenter?.showContent()
                }

            }
        )

        // Resume runs only on a first creation; after a restore, the activity-scoped view model
        // already holds its state.
        if (savedInstanceState == null) {
            viewModel.resume()
        }
    }

    /**
     * Presenters are created from the providers each time the view is created. The orientation
     * callback gives 1 in landscape and 0 in portrait.
     */
    open fun initViewModel() {
        viewModel.apply {
            menuPresenter = presentersProviders.menuPresenter()
            programsPresenter = presentersProviders.programsPresenter()
            detailPresenter = presentersProviders.detailPresenter()
            searchProgramPresenter = presentersProviders.searchProgramPresenter()
            filmographyPresenter = presentersProviders.filmographyPresenter()
            interactor = presentersProviders.catalogInteractor()
        }
        viewModel.interactor?.orientation = {
            if (!isPortrait) 1 else 0
        }
    }

    fun showDialog(supportFragmentManager: FragmentManager) {
        // The check is also true when no dialog exists yet, because null != true, so a first call
        // shows the dialog and a repeat call while it is showing does nothing.
        if (dialog?.isShowing != true) {
            show(supportFragmentManager, getFragmentTag())
        }
    }

    /**
     * Any IllegalStateException thrown by dismiss, for example after the host's state is saved, is
     * swallowed, so callers need not check the lifecycle first.
     */
    fun dismissSafely() {
        try {
            dismiss()
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * Focus is sent only when the fragment found in the nav host's child manager is a
     * CatalogContentFragment, so other destinations ignore search.
     */
    override fun onSearchRequested() {
        navHostFragment?.childFragmentManager?.findFragmentById(R.id.k1)?.let { fragment ->
            if (fragment is CatalogContentFragment<*>) {
                fragment.focusCatalog()
            }
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it is
     * created enabled, every back press goes to viewModel.onClose rather than dismissing the
     * dialog directly.
     */
    private fun registerBackCallback() {
        componentDialog?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
    }

    private fun applyMenuInsets(view: View) {
        // The collapsed menu width is used both as its constraint and as the content start
        // padding, so content begins where the menu ends; null width gives 0. A width of 0 means
        // "match constraints" to a ConstraintSet (here the full menu), so a 0 strip is gone.
        view.findViewById<MotionLayout>(R.id.p1).getConstraintSet(R.id.B6).apply {
            constrainWidth(R.id.l1, leftMenuView?.shortWidth?.roundToInt() ?: 0)
            if (getWidth(R.id.l1) == 0) setVisibility(R.id.l1, View.GONE)
        }
        // The menu is expanded after its collapsed width is written into the constraint set.
        leftMenuView?.expand()
        view.findViewById<View>(R.id.k1).setPaddingIfChanged(
            left = leftMenuView?.shortWidth?.roundToInt() ?: 0
        )
    }

    private fun handleBack(): Boolean {
        viewModel.onClose()
        return true
    }

    companion object {
        val kinozalSource = "kinozal"
        val filmOnTvSource = "filmontv"
    }
}
