/*
 * Routes settings menu entries to their destinations: each open method forwards to one navigator,
 * provider or the activity itself. Only subscriptions branches, showing a restricted-access dialog
 * when the view is locked and opening the subscription view otherwise. The dialog is built with
 * the single injected builder, so every dialog call reuses that builder.
 */
package com.ixtatia.mycar.screen.main

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.EComVisibility
import com.ixtatia.mycar.app.ecom.openMySubscriptionView
import com.ixtatia.mycar.core.contract.payment.MPayProvider
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketsFragment
import mercedes.privacycenter.PrivacyCenter
import mercedes.privacycenter.config.PrivacyCenterArea

class MenuEntryNavigationHandler(
    private val ecomVisibility: EComVisibility,
    private val mPayProvider: MPayProvider,
    private val myMapNavigation: MapNavigator,
    private val dialogBuilder: MBDialogFragment.Builder
) {

    fun openMBUXBetaProgram(leafPageNavigator: LeafPageNavigator) {
        // Passes false as the fixed argument to the beta overview navigation.
        leafPageNavigator.navigateToBetaProgramOverview(false)
    }

    fun openSubscriptions(activity: FragmentActivity) {
        // The lock is checked on each call, so a change in its state takes effect on the next tap.
        if (ecomVisibility.isSubscriptionViewLocked()) {
            showSubscriptionRestrictedAccessDialog(activity)
        } else {
            activity.openMySubscriptionView()
        }
    }

    fun openPaymentMethods(activity: FragmentActivity) {
        mPayProvider.show(activity)
    }

    fun openPrivacyCenter(activity: FragmentActivity) {
        // The intent always opens the main area, with the activity serving both as context and as
        // the starter.
        activity.startActivity(PrivacyCenter.getPrivacyCenterIntent(PrivacyCenterArea.MAIN, activity))
    }

    fun openWashAndPay() {
        // A new WashTicketsFragment is created for each call and handed to the map navigator.
        myMapNavigation.showLeafPage(WashTicketsFragment.newInstance())
    }

    fun openWallBox(leafPageNavigator: LeafPageNavigator) {
        leafPageNavigator.navigateToWallboxPreLoadingScreen()
    }

    private fun showSubscriptionRestrictedAccessDialog(activity: FragmentActivity) {
        // Title, message and button are set again on the shared builder before every build, so no
        // text from an earlier call carries over.
        with(dialogBuilder) {
            withTitle(activity.getString(R.string.mystar_menu_subscriptions_dialog_access_restricted_title))
            withMessage(activity.getString(R.string.mystar_menu_subscriptions_dialog_access_restricted_message))
            withPositiveButton(activity.getString(R.string.mystar_generic_close))
            // Shown through the activity's support fragment manager under the fixed tag.
            build().show(activity.supportFragmentManager, DIALOG_TAG)
        }
    }

    companion object {
        /**
         * Tag under which the restricted-access dialog is added to the fragment manager.
         */
        private const val DIALOG_TAG = "tag.dialog.generic"
    }
}
