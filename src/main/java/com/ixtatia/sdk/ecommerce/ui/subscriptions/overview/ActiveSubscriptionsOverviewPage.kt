/*
 * Renders the screen that lists a user's active subscription orders. The page collects two Koin
 * view models' flows with lifecycle awareness and merges them through
 * OverviewUiState.combineToUiState into one state. That state feeds the dialog, the toolbar page
 * and a pull-to-refresh list of order cards. Each card shows a dated headline, info boxes, data
 * items, the payment method, action buttons and a footnote. The payment state also drives two side
 * paths: a selected asset opens the confirmation page, and a not-verified flag shows a snackbar.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialog
import com.ixtatia.sdk.ecommerce.ui.components.EcomPullToRefreshBox
import com.ixtatia.sdk.ecommerce.ui.components.ErrorHandlingContent
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitSecondaryButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.DesignKitSnackBarProperties
import com.ixtatia.sdk.ecommerce.ui.components.pages.ToolbarPage
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardBottomInfoText
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardDataItem
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardInfoBoxSection
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.CardPaymentItem
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.SubscriptionOrderHeadline
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.SubscriptionOrderCard
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

@Composable
internal fun ActiveSubscriptionsOverviewPage(
    onNavigateToDetail: (orderId: String) -> Unit,
    showConfirmationPage: (subscriptionId: String, vin: String) -> Unit,
    showSnackbar: (DesignKitSnackBarProperties) -> Unit,
    handleBackPress: () -> Unit
) {
    // The system back press is intercepted and delegated entirely to handleBackPress, so the
    // caller decides what back does on this screen.
    BackHandler { handleBackPress() }
    val viewModel = koinViewModel<SubscriptionsOverviewViewModel>()
    val paymentViewModel = koinViewModel<SubscriptionsOverviewPaymentViewModel>()
    // Every emission from either flow recomposes this function and rebuilds the combined state.
    // onNavigateToDetail is passed in as onManageSubscription, which is the callback the cards'
    // manage button invokes.
    val state = OverviewUiState.combineToUiState(
        subscriptionsState = viewModel.subscriptionsStateFlow.collectAsStateWithLifecycle().value,
        paymentUiState = paymentViewModel.paymentUiState.collectAsStateWithLifecycle().value,
        onManageSubscription = onNavigateToDetail
    )
    // This runs in the composition body rather than inside an effect, so it runs again on any
    // recomposition while selectedAssetId is non-null. The order id falls back to an empty string
    // when it is null. resetSelection is called straight after the navigation call.
    state.paymentUiState.selectedAssetId?.let { vin ->
        showConfirmationPage(state.paymentUiState.selectedOrderId.orEmpty(), vin)
        paymentViewModel.resetSelection()
    }
    // This also triggers a side effect. showSnackbar is called once when showNotVerifiedError
    // becomes true, not on each recomposition. The snackbar's onSnackbarShown callback comes from
    // the verification state.
    if (state.paymentUiState.showNotVerifiedError) {
        ShowNotVerifiedError(
            state = state.paymentUiState.verificationErrorUiState,
            showSnackbar = showSnackbar
        )
    }
    // The dialog is composed on every pass, and its content comes from the dialog part of the
    // combined state.
    EcomDialog(uiState = state.ecomDialogUiState)
    ToolbarPage(
        title = localizedText("subscriptions_pageTitle").value,
        pageUiState = state.pageUiState
    ) {
        // The content receives the combined state captured above rather than the argument that
        // ToolbarPage's lambda supplies, which the preview uses instead.
        ActiveSubscriptionsOverviewPageContent(state)
    }
}

@Composable
internal fun ActiveSubscriptionsOverviewPageContent(
    overviewUiState: OverviewUiState,
) {
    // The overview state itself serves as the refresh box's page state, and pulling to refresh
    // invokes the state's refresh callback.
    EcomPullToRefreshBox(
        pageUiState = overviewUiState,
        onRefresh = overviewUiState.refresh,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // An empty card list yields a single item, the empty state greeted with firstName.
            // Otherwise there is one headline item plus one item per card, so three cards give
            // four list items.
            if (overviewUiState.cardContentUiSates.isEmpty()) {
                item {
                    ActiveSubscriptionsEmptyState(
                        name = overviewUiState.firstName
                    )
                }
            } else {
                item {
                    Box(
                        modifier = Modifier.padding(
                            horizontal = EcomThemeProvider.dimensions.globalPadding,
                            vertical = 16.dp,
                        )

                    ) {
                        Text(
                            text = localizedText("subscriptions_headline_text").value,
                            style = EcomThemeProvider.typography.mbBodyText,
                            color = EcomThemeProvider.colorScheme.textPrimary,
                        )
                    }
                }
                items(
                    overviewUiState.cardContentUiSates
                ) { cardContentUiState ->
                    SubscriptionOrderItem(cardContentUiState)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun ActiveSubscriptionsOverviewPagePreview() {
    // The preview builds its state from the mock subscription and payment states. The trailing
    // lambda is a no-op onManageSubscription, so tapping manage does nothing in the preview.
    val state = OverviewUiState.combineToUiState(
        subscriptionsState = SubscriptionsState.mock,
        paymentUiState = PaymentUiState.mock
    ) {}
    EcomPreview {
        ToolbarPage(
            title = "Active Subscriptions",
            pageUiState = state.pageUiState
        ) {
            ActiveSubscriptionsOverviewPageContent(it)
        }
    }
}


@Composable
internal fun ShowNotVerifiedError(
    state: VerificationErrorUiState,
    showSnackbar: (DesignKitSnackBarProperties) -> Unit,
) {
    // The effect is keyed on message and label, so the snackbar is shown once when this composable
    // enters composition. It is shown again only if one of those two values changes. Indefinite
    // duration keeps it visible until it is dismissed or its action is clicked, and the action
    // click invokes onSnackbarShown.
    LaunchedEffect(state.message, state.label) {
        showSnackbar(
            DesignKitSnackBarProperties(
                bodyText = state.message,
                actionText = state.label,
                onActionClick = state.onSnackbarShown,
                snackBarDuration = SnackbarDuration.Indefinite,
            )
        )
    }
}

@Composable
internal fun SubscriptionOrderButtonSection(buttonSectionUiState: ButtonSectionUiState) {
    // The Context is read during composition and captured by the click lambda, because
    // onChangePaymentMethod needs one and the click handler itself cannot read composition locals.
    val context = LocalContext.current
    // The manage button is always shown. The change-payment button below it appears only when
    // showChangePaymentButton is true.
    DesignKitSecondaryButton(
        text = localizedText("subscriptions_manage_button").value,
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
            .addIdForUiTests("subscriptions_manage_button"),
        onClick = buttonSectionUiState.onManageSubscription
    )
    if (buttonSectionUiState.showChangePaymentButton) {
        DesignKitSecondaryButton(
            text = localizedText("subscriptionDetails_changePaymentMethod_button").value,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .addIdForUiTests("subscriptionDetails_changePaymentMethod_button"),
            onClick = {
                buttonSectionUiState.onChangePaymentMethod(context)
            }
        )
    }
}

@Composable
internal fun SubscriptionOrderCardContent(
    cardContentUiState: CardContentUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (cardContentUiState.infoBoxes.isNotEmpty()) {
            CardInfoBoxSection(infoBoxes = cardContentUiState.infoBoxes)
        }
        // Only index 0 satisfies index <= 0. With info boxes present, three items get top padding
        // of 32, 16 and 16 dp, extra space that separates the first item from the boxes. Without
        // info boxes, every item gets 16 dp.
        cardContentUiState.cardItemUiStates.forEachIndexed { index, cardDataItemUiState ->
            CardDataItem(
                cardItemUiState = cardDataItemUiState,
                modifier = Modifier
                    .padding(
                        top = if (cardContentUiState.infoBoxes.isNotEmpty() && index <= 0) {
                            32.dp
                        } else {
                            16.dp
                        }
                    )
                    .addIdForUiTests(cardDataItemUiState.tag)
            )
        }
        // After the data items, each card always shows the payment item, the button section and
        // the update footnote, in that order.
        CardPaymentItem(
            paymentCardItemUiState = cardContentUiState.paymentCardItemUiState,
            testTag = "subscriptionDetails_paymentMethod_text"
        )
        SubscriptionOrderButtonSection(buttonSectionUiState = cardContentUiState.buttonSectionUiState)
        CardBottomInfoText(infoText = localizedText("subscriptionDetails_updateFootnote_text").value)
    }
}

@Composable
internal fun SubscriptionOrderItem(
    cardContentUiState: CardContentUiState
) {
    Column(
        modifier = Modifier
            .padding(
                start = EcomThemeProvider.dimensions.globalPadding,
                top = 24.dp,
                end = EcomThemeProvider.dimensions.globalPadding,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start date is passed as the argument of the localized order-date string, so the
        // headline reads that string with the date filled in.
        SubscriptionOrderHeadline(
            text = localizedText(
                key = "subscriptions_orderDate_text",
                cardContentUiState.formattedStartDate
            ).value
        )
        // The card's own state is handed over as the reloadable component state, so
        // ErrorHandlingContent decides what is shown in place of the card.
        ErrorHandlingContent(
            reloadableComponentUIState = cardContentUiState,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            SubscriptionOrderCard(
                content = {
                    SubscriptionOrderCardContent(
                        cardContentUiState = cardContentUiState,
                        modifier = Modifier
                            .padding(
                                top = 16.dp,
                                end = EcomThemeProvider.dimensions.globalPadding,
                                start = EcomThemeProvider.dimensions.globalPadding
                            )
                    )
                }
            )
        }
    }
}
