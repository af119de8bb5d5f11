/*
 * Renders the legal document page as a navigation destination whose close callback pops the top
 * back stack entry.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.LegalPage

internal class CheckoutGraphLegal(private val navController: NavController) {

    @Composable
    operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        // Only the close callback is passed here; CheckoutGraphOverview puts the document name
        // into the route it navigates to.
        LegalPage(
            closeBottomSheet = { navController.popBackStack() }
        )
    }
}
