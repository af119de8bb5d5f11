/*
 * Supplies the upselling page's content for a navigation destination, mapping its close, checkout
 * and legal-link callbacks onto back-stack operations on the given controller.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.pdp.upselling.UpsellingPage

/**
 * Checkout first pops back to the detail screen without removing it, then pushes the checkout
 * overview, so going back from checkout returns to detail.
 */
@Suppress("FunctionName")
internal fun PdpGraph6(navController: NavController) = @Composable { _: ColumnScope, _: NavBackStackEntry ->
    UpsellingPage(
        closeBottomSheet = {
            navController.popBackStack()
        },
        openCheckout = {
            navController.popBackStack(Screen.Detail.route, false)
            navController.navigate(
                LeafPage.CheckoutOverview.route(true)
            )
        },
        openLegalPage = {
            navController.navigate(LeafPage.CheckoutLegal.route(it))
        }
    )
}
