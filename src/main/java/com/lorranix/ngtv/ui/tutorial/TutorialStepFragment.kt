/*
 * Base page for tutorial steps. It inflates the given layout unattached to its container, and
 * subclasses fill in the views in onViewCreated.
 */
package com.lorranix.ngtv.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class TutorialStepFragment(@LayoutRes open val layoutResId: Int) : Fragment(layoutResId) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutResId, container, false)
    }
}
