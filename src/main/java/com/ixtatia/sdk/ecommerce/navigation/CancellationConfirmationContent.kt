/*
 * Shows the cancellation confirmation sheet, whose only action, closing, pops it from the back
 * stack. Because the cancel sheet was already removed, closing returns to the entry beneath it.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancellationConfirmationPage

internal class CancellationConfirmationContent(
    private val navController: NavController,
) {
    @Composable
    fun ColumnScope.invoke(it: NavBackStackEntry) {
        with(navController) {
            CancellationConfirmationPage(
                onCloseBottomSheet = { navController.popBackStack() },
            )
        }
    }
}
