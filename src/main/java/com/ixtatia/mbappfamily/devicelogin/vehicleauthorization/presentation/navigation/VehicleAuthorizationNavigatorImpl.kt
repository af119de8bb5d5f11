/*
 * Carries out vehicle-authorization navigation on an optional FragmentActivity. Going back pops
 * the fragment back stack, and the legal action starts LegalActivity. Terms of use replace the
 * content container with the agreements fragment using slide animations, and close finishes the
 * activity. With the default null activity, every action does nothing.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation

import androidx.fragment.app.FragmentActivity

import com.ixtatia.mbappfamily.R

import mercedesbenz.feature.common.utils.extensions.TransactionAnimations
import mercedesbenz.feature.common.utils.extensions.replaceFragment
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.tou.codo.presentation.ui.ToUAgreementsComposeFragment

class VehicleAuthorizationNavigatorImpl(
    private val fragmentActivity: FragmentActivity? = null
) : VehicleAuthorizationNavigator {

    override fun navigateBack() {
        // Only the fragment stack is popped; if it is empty, nothing happens and the activity
        // stays open.
        fragmentActivity?.supportFragmentManager?.popBackStack()
    }

    override fun openLegal() {
        fragmentActivity?.let {
            LegalActivity.start(it)
        }
    }

    override fun openToU() {
        // The pop animations mirror the enter ones, so leaving this screen slides it out the
        // opposite way it came in.
        fragmentActivity?.supportFragmentManager?.replaceFragment(
            containerViewId = R.id.content_container,
            fragment = ToUAgreementsComposeFragment.newInstance(),
            replaceInBackStack = true,
            transactionAnimations = TransactionAnimations(
                inAnim = R.anim.slide_in_from_right,
                outAnim = R.anim.slide_out_to_left,
                popEnterAnim = R.anim.slide_in_from_left,
                popExitAnim = R.anim.slide_out_to_right
            )
        )
    }

    override fun close() {
        fragmentActivity?.finish()
    }
}
