/*
 * Tutorial page that sets its title from a format string resource, filling the placeholder with
 * another string resource.
 */
package com.lorranix.ngtv.ui.tutorial

import android.os.Bundle
import android.view.View
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.TutorialFavoriteDevisesBinding

class TutorialStepFragmentB2C : TutorialStepFragment(R.layout.r1) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TutorialFavoriteDevisesBinding.bind(view)
        binding.titleText.text = resources.getString(R.string.U2, getString(R.string.e))
    }
}
