/*
 * Supplies the processing page's content: a finished run hands control to the entry point's
 * return-to-host callback, while cancelling unwinds to the detail screen and reopens the checkout
 * overview.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.processing.ProcessingPage

/**
 * The cancel path passes the checkout route without the arguments that the upselling and
 * license-removal flows supply.
 */
@Suppress("FunctionName")
internal fun ProcessingGraph1(
    entryPoint: EntryPoint,
    navController: NavController
) = @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
    ProcessingPage(
        onProcessingFinished = entryPoint.navigateBackToHost,
        onProcessingCancelled = {
            navController.popBackStack(Screen.Detail.route, false)
            navController.navigate(
                LeafPage.CheckoutOverview.route
            )
        }
    )
}
