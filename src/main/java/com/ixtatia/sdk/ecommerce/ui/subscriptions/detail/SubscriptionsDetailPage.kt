/*
 * Renders the subscription detail screen as a toolbar page whose body is a pull-to-refresh list.
 * The list starts with a localized header showing the start date, followed by one order card per
 * detail card state, with an add-on cancellation dialog alongside. SubscriptionsDetailPage gets
 * the view model from Koin, hands it the cancellation navigation callback, and collects its UI
 * state. It then passes the page state to ToolbarPage, whose content lambda receives a
 * SubscriptionDetailsUiState. Each card is wrapped in error handling and stacks a product header,
 * optional info boxes, data items, a payment item and a cancel button that appears only when its
 * state allows.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.CardProductHeader
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialog
import com.ixtatia.sdk.ecommerce.ui.components.EcomPullToRefreshBox
import com.ixtatia.sdk.ecommerce.ui.components.ErrorHandlingContent
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryTextButton
import com.ixtatia.sdk.ecommerce.ui.components.pages.ToolbarPage
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.ActiveSubscriptionsHeadline
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardDataItem
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardInfoBoxSection
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardPaymentItem
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.SubscriptionOrderCard
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.SubscriptionOrderHeadline
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun SubscriptionsDetailPage(
    onNavigateToCancelSubscription: (String) -> Unit,
) {
    val viewModel: SubscriptionsDetailViewModel = koinViewModel()
    // This assignment runs on every recomposition, so the view model always holds the latest
    // callback passed in by the caller.
    viewModel.navigateToCancellation = onNavigateToCancelSubscription

    // Collection pauses while the lifecycle is below STARTED. Reading state.value below makes the
    // page recompose on each new emission.
    val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    ToolbarPage(
        title = localizedText("subscriptions_pageTitle").value,
        pageUiState = state.value.pageUiState,
    ) {
        SubscriptionsDetailPageContent(it)
    }
}

@Composable
internal fun SubscriptionsDetailPageContent(state: SubscriptionDetailsUiState) {
    // The same state object is both the refresh box's page state and the target of refresh() when
    // the user pulls down.
    EcomPullToRefreshBox(pageUiState = state, onRefresh = { state.refresh() }) {
        LazyColumn {
            // The header is the first lazy item, so it scrolls together with the cards instead of
            // staying fixed.
            item { SubscriptionsDetailHeader(state.formattedStartDate) }
            items(state.detailCardContentUiStates) {
                SubscriptionDetailCard(it)
            }
        }
        // The dialog sits outside the LazyColumn but inside the refresh box. Whether it shows is
        // decided by addonCancellationDialogState.
        EcomDialog(state.addonCancellationDialogState)
    }
}

@Composable
fun SubscriptionsDetailHeader(startDate: String) =
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // startDate is passed as an argument to the localized headline text.
        ActiveSubscriptionsHeadline(
            text = localizedText(
                "subscriptionDetails_headline",
                startDate
            ).value
        )
        SubscriptionOrderHeadline(
            text = localizedText("subscriptionDetails_orderDetails_text").value,
            modifier = Modifier
                .padding(
                    start = EcomThemeProvider.dimensions.globalPadding,
                    top = 24.dp,
                    end = EcomThemeProvider.dimensions.globalPadding,
                    bottom = 16.dp,
                )
                .addIdForUiTests("subscription_order_headline")
        )
    }

@Composable
internal fun SubscriptionDetailCard(state: DetailCardContentUiState) {
    val padding = EcomThemeProvider.dimensions.globalPadding
    // The card state doubles as a reloadable component state, and the card body below is the
    // content lambda given to ErrorHandlingContent.
    ErrorHandlingContent(
        reloadableComponentUIState = state,
        modifier = Modifier.padding(
            start = padding,
            end = padding,
            bottom = 12.dp,
        )
    ) {
        SubscriptionOrderCard(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .addIdForUiTests("subscription_order_card")
        ) {
            Column(
                modifier = Modifier.padding(
                    EcomThemeProvider.dimensions.globalPadding,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CardProductHeader(productHeaderUiState = state.productHeaderUiState)
                // Skipping an empty list also avoids its 20dp top padding.
                if (state.infoBoxes.isNotEmpty()) {
                    CardInfoBoxSection(
                        infoBoxes = state.infoBoxes,
                        modifier = Modifier.padding(top = 20.dp)
                    )
                }
                // Inside this lambda the name state refers to the item, not the card. The first
                // item gets 32dp of top padding and later ones 16dp, so three items get 32, 16 and
                // 16. Each item's tag becomes its UI test id.
                state.cardItemUiStates.forEachIndexed { index, state ->
                    val paddingTop = if (index > 0) 16.dp else 32.dp
                    CardDataItem(
                        cardItemUiState = state,
                        modifier = Modifier
                            .padding(top = paddingTop)
                            .addIdForUiTests(state.tag)
                    )
                }
                CardPaymentItem(state.paymentCardItemUiState)
                CancelButton(state.cancelButtonUiState)
            }
        }
    }
}

@Composable
internal fun CancelButton(state: CancelButtonUiState) {
    // When showButton is false neither the divider nor the button is emitted, so the card ends at
    // the payment item.
    if (state.showButton) {
        DesignKitDivider(modifier = Modifier.padding(top = 32.dp))
        DesignKitPrimaryTextButton(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            text = localizedText("subscriptionDetails_unsubscribe_button").value,
            onClick = state.onClick,
        )
    }
}
