/*
 * Provides composable lambdas that render the subscription detail content, either directly or
 * inside a toolbar page.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.pages.ToolbarPage

internal val detailPageContentPreview = @Composable { subscriptionDetailsUiState: SubscriptionDetailsUiState ->
    SubscriptionsDetailPageContent(subscriptionDetailsUiState)
}

/**
 * This holds the same rendering as the preview lambda, kept private as the slot handed to the
 * toolbar page.
 */
private val detailPageContentSlot = @Composable { subscriptionDetailsUiState: SubscriptionDetailsUiState ->
    SubscriptionsDetailPageContent(subscriptionDetailsUiState)
}

/**
 * Uses the localized page title and the mock page state, so it renders without live data.
 */
internal val detailPageToolbarPreview = @Composable {
    ToolbarPage(
        title = localizedText(key = "subscriptions_pageTitle").value,
        pageUiState = SubscriptionDetailsUiState.mock.pageUiState,
        content = detailPageContentSlot,
    )
}
