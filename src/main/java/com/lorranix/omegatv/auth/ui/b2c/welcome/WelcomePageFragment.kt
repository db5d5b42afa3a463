/*
 * Binds the welcome screen and fills it from AuthViewModel. Each tariffsSource list sets the gift
 * text, the title and a horizontal tariff list, while each tariffsLive change reapplies remote
 * configuration. A tap on descriptionView, or a layout that lacks that view, calls
 * navigateWelcome, and BaseFragment turns the resulting command into navigation.
 */
package com.lorranix.omegatv.auth.ui.b2c.welcome

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthWelcomeMessageAdapter
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.FragmentWelcomePageBinding

class WelcomePageFragment : BaseFragment<AuthViewModel>() {

    lateinit var binding: FragmentWelcomePageBinding

    /**
     * Must be assigned before onCreate, because BaseFragment.onCreate calls createViewModel, which
     * reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutResId = R.layout.fragment_welcome_page

    override fun createViewModel(): AuthViewModel {
        return ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentWelcomePageBinding.bind(view)

        // apply returns the view itself, so the run branch fires only when the layout has no
        // descriptionView; navigation then starts at once, without a tap.
        binding.descriptionView?.apply {
            setOnClickListener {
                onActionClick(it)
            }
        } ?: run {
            viewModel.navigateWelcome()
        }

        // Every emission fetches the FirebaseRemoteConfig singleton again and passes it to the
        // view model; the emitted value itself is not used.
        viewModel.tariffsLive.observe(viewLifecycleOwner) {
            updateDynamicFields()
        }

        viewModel.tariffsSource.observe(viewLifecycleOwner) {
            binding.giftView?.apply {
                // The list is read by position: the last item supplies the gift, the first the
                // title, and the rest go to the adapter. description on the last item must be non-null
                // when giftView exists, or !! throws.
                setBodyText(it[it.size - 1].description!!, true)
            }

            binding.titleView?.apply {
                text = it[0].head
            }

            binding.tariffList?.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            }
            // The items between the first and the last feed the adapter: with five items that is
            // indices 1 to 3. With two items the adapter gets none, and fewer than two items make
            // this code throw.
            val adapter = AuthWelcomeMessageAdapter(requireContext(), it.subList(1, it.size - 1))
            binding.tariffList?.adapter = adapter
        }
        binding.descriptionView?.apply {
            // Move the view above the bottom inset
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                }
                // Runs on every insets dispatch, so the margin follows inset changes; the insets
                // are passed on unconsumed.
                insets
            }
        }
    }

    private fun onActionClick(view: View) = viewModel.navigateWelcome()

    fun updateDynamicFields() {
        viewModel.applyRemoteConfig(remoteConfig = FirebaseRemoteConfig.getInstance())
    }

}
