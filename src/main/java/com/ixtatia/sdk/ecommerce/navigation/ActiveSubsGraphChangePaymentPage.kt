/*
 * Renders the change-payment confirmation page as a navigation destination whose close callback
 * pops the top back stack entry.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation.ChangePaymentConfirmationPage

internal class ActiveSubsGraphChangePaymentPage(private val navController: NavController) {

    @Composable
    operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        // Closing uses plain popBackStack, which removes only the top entry and not a named route.
        ChangePaymentConfirmationPage(
            closeBottomSheet = { navController.popBackStack() }
        )
    }
}
