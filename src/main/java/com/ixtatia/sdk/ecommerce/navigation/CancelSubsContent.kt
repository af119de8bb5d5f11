/*
 * Shows the cancel-subscription content in a ColumnScope, as bottom-sheet destinations provide.
 * Closing pops it off the back stack. A confirmed cancellation navigates to the confirmation
 * route, which carries the canceled subscription id.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancelSubscriptionPage

internal class CancelSubsContent(
    private val navController: NavController,
) {
    @Composable
    fun ColumnScope.invoke(it: NavBackStackEntry) {
        with(navController) {
            CancelSubscriptionPage(
                onCloseBottomSheet = { navController.popBackStack() },
                onCancellationConfirmed = { canceledSubscriptionId ->
                    // Drop the cancel page from the back stack once the confirmation is shown
                    navigate(Screen.ActiveSubscriptions.CancellationConfirmation.route(canceledSubscriptionId)) {
                        // inclusive = true removes the matched cancel entry as well as anything
                        // above it, so back from the confirmation does not reopen the cancel
                        // sheet.
                        popUpTo(Screen.ActiveSubscriptions.CancelSubscription.route) { inclusive = true }
                    }
                }
            )
        }
    }
}
