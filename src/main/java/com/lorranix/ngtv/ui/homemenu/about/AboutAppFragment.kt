/*
 * Shows the about screen: it binds a view binding, hands itself to the injected presenter, and
 * draws whatever the presenter pushes back. The presenter is bound once the view exists and
 * unbound when it is destroyed, so presenter calls land only while binding is set. Errors go
 * through a single tagged child MessageFragment, and QR text is turned into an image inside a
 * plain AlertDialog. App updates are passed to MainApkUpdater, with UpdateAppEventHandler
 * receiving its events.
 */
package com.lorranix.ngtv.ui.homemenu.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.FragmentAboutAppBinding
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater
import com.lorranix.ngtv.mvp.asLifecycleOwner
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsAdapter
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItem
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItemDivider
import com.lorranix.ngtv.utils.UpdateUtils
import com.lorranix.ngtv.utils.isPortrait
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AboutAppFragment : BaseContentFragment(), AboutAppContract.View {

    @Inject
    lateinit var presenter: AboutAppContract.Presenter
    @Inject
    lateinit var mainApkUpdater: MainApkUpdater

    private var binding: FragmentAboutAppBinding? = null

	/**
	 * Injection happens here, before onViewCreated reads presenter; if the application is not an
	 * App, nothing is injected and later access throws.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		(activity?.application as App?)?.appComponent?.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflateView(inflater, container, savedInstanceState, R.layout.fragment_about_app)
	}

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding first and then dropping the binding stops the presenter from pushing into a
        // destroyed view, and keeps the old view tree from being held.
        presenter.unbindView()
        binding = null
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The binding is set before bindView, because the presenter may call showMenuItems or
		// showSupportInfo at once, and with a null binding those calls would do nothing.
		binding = FragmentAboutAppBinding.bind(view)
		binding?.recycler?.addItemDecoration(SettingsItemDivider(view.context))
		presenter.bindView(this)
	}

	override fun onViewInflated() {}

    override fun isFullScreen(): Boolean = false

    override val viewContext: Context get() = requireContext()

    override val lifecycleOwner: LifecycleOwner
        get() = requireContext().asLifecycleOwner()

    override fun updateApp() {
        // This returns early when detached, because requireActivity below would throw.
        activity ?: return

        mainApkUpdater.checkForUpdates(
            requireActivity(),
            UpdateUtils(activity!!).updateStatus[1] == true,
            100,
            UpdateAppEventHandler
        )
    }

    override fun isLandscape(): Boolean = !isPortrait()

    override fun refresh() {
        presenter.unbindView()
    }

    override fun setupListeners() {
        binding?.recycler?.requestFocus()
    }

    override fun showMenuItems(menuItems: List<Any>) {
        // Each call installs a new SettingsAdapter, and elements that are not SettingsItem are
        // dropped, so an empty or all-foreign list leaves the recycler empty.
        binding?.recycler?.run {
            adapter = SettingsAdapter().apply { setItems(menuItems.filterIsInstance<SettingsItem>()) }
        }
    }

    override fun showSupportInfo(phone: String, email: String, channelLogo: Int) {
        binding?.infoTechSupport?.setContactInfo(phone, email, channelLogo)
    }

    override fun showError(throwable: Throwable) {
        showMessageDialog(
            DialogBundle(
                msg = throwable.toString(),
                positiveButton = Pair(getString(com.lorranix.omegatv.auth.ui.R.string.ok), NoOpAction),
                type = DialogType.ERROR
            )
        )
    }

    override fun showQrInfoView(msg: Single<String>) {
        val context = this.context ?: return
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)

        val imageView = ImageView(context)
        // The QR code is sized to two thirds of the shorter screen side, so it fits in either
        // orientation; for example, 1920x1080 gives 1080, then 720 px.
        val minWidth = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val sizeQr = 2 * minWidth / 3
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

        // The Single is subscribed on the io scheduler, so the render callback runs off the main
        // thread.
        val disposable: Disposable = msg
            .subscribeOn(Schedulers.io())
            .subscribe(QrCodeRenderFunction(context, sizeQr, imageView))

        // Any key closes the dialog, and the event is consumed. The subscription is disposed
        // first, so a QR still loading is not delivered after dismissal.
        builder.setOnKeyListener { dia, _, _ ->
            disposable.disposeSafely()
            dia.dismiss()
            true
        }
        builder.setView(imageView).create().show()
    }

    private fun removeMessageFragment() {
        val messageFragment = childFragmentManager.findFragmentByTag(messageTag)

        if (messageFragment != null) {
            childFragmentManager.beginTransaction().remove(messageFragment).commit()
            // Running the removal at once means a following showMessageDialog finds no fragment
            // under the tag and creates a fresh one.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun showMessageDialog(bundle: DialogBundle) {
        val messageFragment = childFragmentManager.findFragmentByTag(messageTag)

        // Only one message fragment lives under messageTag; a second error replaces the content of
        // the one already shown instead of stacking a new dialog.
        if (messageFragment == null) {
            MessageFragment.newInstance(
                bundle,
                object : DialogListener {
                    override fun onBackPressed() {
                        removeMessageFragment()
                    }
                }
            ).show(childFragmentManager, messageTag)
        } else {
            (messageFragment as MessageFragment).updateDialogBundle(bundle)
        }
    }

    companion object {
        private val messageTag = "MESSAGE"
    }
}
