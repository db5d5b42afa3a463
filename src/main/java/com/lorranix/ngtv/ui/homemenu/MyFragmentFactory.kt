/*
 * Delegates all fragment creation to FragmentFactory's default reflective instantiation, which
 * still requires a public no-argument constructor.
 */
package com.lorranix.ngtv.ui.homemenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class MyFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return super.instantiate(classLoader, className)
    }

}
