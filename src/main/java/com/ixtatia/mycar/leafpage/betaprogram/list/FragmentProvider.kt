/*
 * Exposes a fragment as a function that returns that same fragment on each call.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import androidx.fragment.app.Fragment

public class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
