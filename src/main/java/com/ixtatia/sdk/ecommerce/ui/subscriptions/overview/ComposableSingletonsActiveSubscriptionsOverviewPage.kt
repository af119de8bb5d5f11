/*
 * Keeps the composable lambdas for the active subscriptions overview as single stored instances.
 * One is a lazy-list item for the headline, and the other renders the page content for a given
 * OverviewUiState.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.ActiveSubscriptionsHeadline

internal object ComposableSingletonsActiveSubscriptionsOverviewPage {
  // List item showing the localized headline of the subscriptions overview
  val headlineItem: @Composable LazyItemScope.() -> Unit = {
    ActiveSubscriptionsHeadline(localizedText("subscriptions_headline").value)
  }

  /**
   * Passes the state straight to ActiveSubscriptionsOverviewPageContent.
   */
  val overviewPageContent: @Composable (OverviewUiState) -> Unit = { contentState ->
    ActiveSubscriptionsOverviewPageContent(contentState)
  }
}
