/*
 * Shows a DialogBundle as a dialog fragment. The bundle and a back listener travel in the fragment
 * arguments, are read back in onCreateView, and are bound to a DialogView together with injected
 * storage and session objects. When the view requests closing, the view model timer starts, and
 * its minutes and seconds drive the view's countdown. When the timer finishes, the back listener
 * runs, and the bundle's action runs one second later. Back key presses are consumed rather than
 * dismissing the dialog.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.SessionManager
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MessageFragment : DialogFragment(), HasAndroidInjector,
    ChangeDataDailog,
    DialogInterface.OnKeyListener, DialogViewListener {

    lateinit var dialogView: DialogView
    lateinit var backListener: DialogListener
    lateinit var dialogBundle: DialogBundle
    lateinit var viewModel: MessageViewModel

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appStorage: AppStorage

    companion object {

        fun newInstance(
            dialogBundle: DialogBundle,
            backListener: DialogListener,
        ): MessageFragment {

            val fragment = MessageFragment()

            val bundle = Bundle().apply {
                putParcelable("dialogBundle", dialogBundle)
                putParcelable("backListener", backListener)
            }

            fragment.arguments = bundle
            // The field is set here, but onCreateView replaces it with the value read from the
            // arguments. updateBackListener can swap it afterwards.
            fragment.backListener = backListener
            return fragment
        }
    }

    private fun bindViews(view: View) {
        dialogView = view.findViewById(R.id.Y0)
        // Routes key events of the dialog to onKey. This does nothing if the dialog does not exist
        // yet.
        dialog?.setOnKeyListener(this)
    }

    private fun startCloseTimer() {
        viewModel.startTimer()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun getTheme(): Int {
        return R.style.b
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.l, container, false)
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        bindViews(view!!)

        // If the arguments are null, both lateinit fields stay unset and the bind call below
        // throws.
        arguments?.let {
            // From API 33 (TIRAMISU), the typed getParcelable overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dialogBundle = it.getParcelable("dialogBundle", DialogBundle::class.java)!!
                backListener = it.getParcelable("backListener", DialogListener::class.java)!!
            } else {
                dialogBundle = it.getParcelable("dialogBundle")!!
                backListener = it.getParcelable("backListener")!!
            }
        }
        dialogView.bind(dialogBundle, appStorage, sessionManager, backListener, this)

        return view
    }

    // Swallows the back key press
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true for a back key down consumes it. Other keys, and back key up events, are
        // passed on.
        return keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN
    }

    override fun onResume() {
        super.onResume()

        // Whether getFinished already has observers serves as the guard. Each resume after the
        // first skips this block, so no duplicate observers are added.
        if (!viewModel.getFinished().hasObservers()) {
            viewModel.getMinutes().observe(viewLifecycleOwner) {
                dialogView.setTimerMinutes(it.toString())
            }
            viewModel.getSeconds().observe(viewLifecycleOwner) {
                dialogView.formatTimerSeconds(it!!)
            }

            viewModel.getFinished().observe(viewLifecycleOwner) {
                // Only true triggers closing; a null value makes the !! throw.
                if (it!!) {
                    backListener.onBackPressed()
                    // The action runs 1000 ms after the back listener, on the main thread, in a
                    // scope that is not tied to the fragment's lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(1000)
                        dialogBundle.action?.invoke()
                    }
                }
            }
        }
        dialogView.render()
    }

    override fun updateDialogBundle(dialogBundle: DialogBundle) {
        // Before onCreateView has bound the view, the new bundle is only logged and then dropped.
        if(::dialogView.isInitialized){
            this.dialogBundle = dialogBundle
            dialogView.setBundle(dialogBundle)
        } else{
            Timber.d("Error in MessageFragment changeInfo")
        }
    }

    /**
     * A close request from the view starts the countdown instead of closing at once.
     */
    override fun onCloseRequested() {
        startCloseTimer()
    }

    fun updateBackListener(backListener: DialogListener) {
        this.backListener = backListener
    }
}
