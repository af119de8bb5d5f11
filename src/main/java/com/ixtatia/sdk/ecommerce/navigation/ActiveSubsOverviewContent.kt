/*
 * Shows the active-subscriptions overview inside an animated navigation destination and turns the
 * page's callbacks into navigations: an order opens its detail route, a payment change opens a
 * leaf page keyed by order and asset, and back press goes to the entry point's host.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.ActiveSubscriptionsOverviewPage

internal class ActiveSubsOverviewContent(
    private val navController: NavController,
    private val showSnackbar: SnackbarHandler,
    private val entryPoint: EntryPoint,
) {
    /**
     * An extension on AnimatedContentScope, so it can be called from a composable destination's
     * content lambda, which supplies that scope and the back stack entry.
     */
    @Composable
    fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        with(navController) {
            ActiveSubscriptionsOverviewPage(
                onNavigateToDetail = { orderId ->
                    navigate(Screen.ActiveSubscriptions.Detail.route(orderId))
                },
                showConfirmationPage = { orderId, assetId ->
                    navigate(LeafPage.ChangePayment.route(orderId, assetId))
                },
                showSnackbar = showSnackbar,
                handleBackPress = entryPoint.navigateBackToHost,
            )
        }
    }
}
