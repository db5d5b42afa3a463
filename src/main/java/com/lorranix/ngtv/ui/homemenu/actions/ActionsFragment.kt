/*
 * Shows the list of action offers and opens payment for the one the user picks. Dependencies are
 * injected in onCreate. onCreateView then gets the ViewModel, shows the progress bar, observes the
 * actions LiveData and requests a load for the device language. Each emission is rendered either
 * as an empty-state text or as a list backed by ActionsAdapter, with this fragment as the
 * adapter's listener. The progress bar is hidden by the first image load result, by onStop or by
 * the empty state, and it is shown again when an action is selected.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.EndpointConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.FragmentActionsBinding
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.omegatvb2c.domain.model.ActionModel
import java.util.Locale
import javax.inject.Inject

class ActionsFragment : BaseContentFragment(), ActionListener {

    companion object {
        private val SCREEN_NAME = "actions"

        fun getScreenName(): String {
            return SCREEN_NAME
        }
    }

    lateinit var binding: FragmentActionsBinding
    @Inject
    lateinit var activityRouter: ActivityRouter
    @Inject
    lateinit var appStorage: AppStorage
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var endpointConfig: EndpointConfig
    lateinit var viewModel: ActionsViewModel

    /**
     * Builds a new adapter for each emission and reads the current orientation, so the adapter
     * picks phone or TV artwork.
     */
    private fun renderActions(actions: List<ActionModel>?) {
        if (!actions.isNullOrEmpty()) {
            val orientation: Int = resources.configuration.orientation
            val actionsAdapter = ActionsAdapter(requireContext(), resourceProvider, actions, orientation, endpointConfig.cmsUrl, this)
            // Clears earlier decorations first, because every re-render would otherwise add one
            // more divider and stack them.
            while (binding.recyclerView.itemDecorationCount > 0) {
                binding.recyclerView.removeItemDecorationAt(0)
            }
            // Both branches install the same vertical layout and the same divider drawable.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL, false
                    )
                binding.recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        RecyclerView.VERTICAL
                    ).also {
                        it.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.actions_divider, null)!!)
                    }
                )
            } else {
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL, false
                    )
                binding.recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        RecyclerView.VERTICAL
                    ).also {
                        it.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.actions_divider, null)!!)
                    }
                )
            }
            binding.recyclerView.adapter = actionsAdapter
            // The progress bar stays visible here; the adapter's image load callbacks hide it.
            return
        }
        // Reached when the list is null, which marks a failed load, or empty.
        binding.textView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.pb.visibility = View.GONE
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onImageLoadFailed() {
        binding.pb.visibility = View.GONE
    }

    /**
     * Injection has to run here, before onCreateView reads viewModelFactory and endpointConfig, or
     * those lateinit fields throw when accessed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity?.let { activity ->
            activity.application?.let { application ->
                (application as App).appComponent.inject(this)
            }
        }
    }

    override fun refresh() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActionsBinding.inflate(inflater, container, false)
        // Scoped to this fragment's ViewModelStore.
        viewModel = ViewModelProvider(this, viewModelFactory)[ActionsViewModel::class.java]
        binding.pb.visibility = View.VISIBLE
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // never touches an outdated binding.
        viewModel.getActionsLiveData().observe(viewLifecycleOwner, { actions: List<ActionModel>? ->
            run {
                renderActions(
                    actions
                )
            }
        })
        // Passes only the language code, for example "en" for an English locale.
        viewModel.loadActions(Locale.getDefault().language)
        return binding.root
    }

    override fun onViewInflated() {
    }

    override fun setupListeners() {
    }

    /**
     * Hides the spinner that onActionSelected shows, so it is no longer visible when the user
     * comes back from payment.
     */
    override fun onStop() {
        super.onStop()
        binding.pb.visibility = View.GONE
    }

    /**
     * The first image that finishes on any row hides the spinner; later calls only set the same
     * state again.
     */
    override fun onImageLoaded() {
        binding.pb.visibility = View.GONE
    }

    /**
     * Shows the spinner while the payment screen opens for the chosen action.
     */
    override fun onActionSelected(actionModel: ActionModel) {
        binding.pb.visibility = View.VISIBLE
        activityRouter.openPayment(actionModel = actionModel)
    }
}
