/*
 * Gives subclassed fragments a Dagger-enabled base. It inflates layoutResId, creates the view
 * model in onCreate through createViewModel, and forwards the view model's navigation commands to
 * the NavController. Commands are observed against the view lifecycle, so they are acted on only
 * while a view exists.
 */
package com.lorranix.omegatv.auth.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerFragment

abstract class BaseFragment<T: BaseViewModel>: DaggerFragment() {
    abstract val layoutResId: Int

    abstract fun createViewModel(): T
    lateinit var viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle("onCreate()")
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclasses may use viewModel only from onCreate onward;
        // earlier access throws because the field is lateinit.
        viewModel = createViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner drops this observer in onDestroyView, and a recreated view subscribes
        // again. SingleLiveEvent keeps an already delivered command from replaying at that point.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { command ->
            handleNavigation(command)
        }
    }

    private fun handleNavigation(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.To -> findNavController().navigate(command.directions)
            is NavigationCommand.Back -> findNavController().navigateUp()
            // Not handled
            is NavigationCommand.BackTo -> {}
            is NavigationCommand.ToRoot -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(layoutResId, container, false).also {
            logLifecycle("onCreateView()")
        }

    override fun onStart() {
        logLifecycle("onStart()")
        super.onStart()
    }

    override fun onResume() {
        logLifecycle("onResume()")
        super.onResume()
    }

    override fun onPause() {
        logLifecycle("onPause()")
        super.onPause()
    }

    override fun onStop() {
        logLifecycle("onStop()")
        super.onStop()
    }

    override fun onDestroyView() {
        logLifecycle("onDestroyView()")
        super.onDestroyView()
    }

    fun logLifecycle(msg: String) {
        // Lifecycle logging is switched off
    }
}
