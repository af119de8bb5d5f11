/*
 * Supplies the license-removal page's content, reading a flag from the back-stack entry to decide
 * whether giving consent leads on to checkout or just returns to the previous screen.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.pdp.licenseRemoval.LicenseRemovalPage

@Suppress("FunctionName")
internal fun PdpGraph8(navController: NavController) = @Composable { _: ColumnScope, backstack: NavBackStackEntry ->
    val showCheckout = backstack.arguments?.getBoolean("true") ?: true
    // With no arguments bundle at all the flag is true, but a bundle lacking the key makes
    // getBoolean return false, so consent then only pops.
    LicenseRemovalPage(
        onConsentGiven = {
            if (showCheckout) {
                navController.popBackStack(Screen.Detail.route, false)
                navController.navigate(
                    LeafPage.CheckoutOverview.route(true, true)
                )
            } else {
                navController.popBackStack()
            }

        },
        closeBottomSheet = {
            navController.popBackStack(Screen.Detail.route, inclusive = false)
        },
        openLegalPage = {
            navController.navigate(LeafPage.CheckoutLegal.route(it))
        }
    )
}
