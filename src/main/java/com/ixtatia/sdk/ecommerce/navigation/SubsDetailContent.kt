/*
 * Shows the subscription detail screen inside an animated navigation destination. Its one outgoing
 * action opens the cancel-subscription route for the chosen subscription id, and the cancel sheet
 * content presents that route.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ixtatia.sdk.ecommerce.ui.subscriptions.detail.SubscriptionsDetailPage

internal class SubsDetailContent(
    private val navController: NavController,
) {
    @Composable
    fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        with(navController) {
            SubscriptionsDetailPage(
                onNavigateToCancelSubscription = { subscriptionId ->
                    navigate(Screen.ActiveSubscriptions.CancelSubscription.route(subscriptionId))
                },
            )
        }
    }
}
