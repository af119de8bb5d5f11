package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.AddressSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.LegalSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.PaymentSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryContainer
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiStateMocks
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.ProductSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.DesignKitSnackBarProperties
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomLeafPage
import com.ixtatia.sdk.ecommerce.ui.components.scrollToIndex
import com.ixtatia.sdk.ecommerce.ui.components.scrollToLastItem
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.customviews.StickyOverlay
import com.ixtatia.sdk.ecommerce.ui.customviews.rememberStickyButtonState
import com.ixtatia.sdk.ecommerce.ui.customviews.update
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity
import org.koin.compose.viewmodel.koinViewModel

/**
 * The checkout's sections in one list, in the order address, payment, e-invoice, legal, the cart's
 * products and the price box with the order button last. While the order button is out of view, the
 * sticky button over the list scrolls to it.
 */
@Composable
internal fun CheckoutOverviewContent(
    checkoutBaseUiState: State<CheckoutBaseUIState>,
    legalUiState: State<CheckoutLegalUiState>,
    addressFieldUIState: State<CheckoutAddressUIState>,
    eguiFieldUIState: State<CheckoutEguiUiState>,
    paymentMethodUIState: State<CheckoutPaymentUIState>,
    checkoutProductSectionUIState: State<CheckoutProductSectionUIState>,
    checkoutPriceUIState: State<PriceSummaryUiState>,
    checkoutBannerHighlightingUIState: State<HighlightState>,
    lazyListState: LazyListState,
    checkoutNavigation: CheckoutNavigation,
    onFirstItemFocus: (FocusRequester) -> Unit,
    onLastItemFocus: (FocusRequester) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val stickyButtonState = rememberStickyButtonState()
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
            item("address") {
                AddressSectionRow(addressFieldUIState, checkoutBannerHighlightingUIState, onFirstItemFocus, checkoutNavigation.openEditBillingAddress)
            }
            item("payment") {
                PaymentSectionRow(paymentMethodUIState, checkoutBannerHighlightingUIState) { checkoutNavigation.editPaymentMethod(context) }
            }
            item("egui") { EguiSectionRow(eguiFieldUIState, checkoutBannerHighlightingUIState, checkoutNavigation.openEgui) }
            item("legal") { LegalSectionRow(legalUiState, checkoutBannerHighlightingUIState, checkoutNavigation) }
            // Adds one item per product, so the price box's index shifts with them.
            productItems(checkoutProductSectionUIState)
            // Kept last, so scrolling to the last item lands on the price box.
            item("price_box") {
                PriceSummaryContainer(
                    uiState = checkoutBaseUiState,
                    checkoutLegalUiState = legalUiState,
                    checkoutProductSectionUIState = checkoutProductSectionUIState,
                    priceSummaryUiState = checkoutPriceUIState,
                    checkoutNavigation = checkoutNavigation,
                    modifier = Modifier.padding(bottom = 24.dp),
                    scrollToIndex = { index -> lazyListState.scrollToIndex(index, coroutineScope) },
                    onOrderButtonVisibilityChange = { isVisible -> stickyButtonState.update(isVisible) },
                    setLastPageItemFocus = onLastItemFocus,
                )
            }
        }
        StickyOverlay(
            stickyButtonState = stickyButtonState,
            onClick = { lazyListState.scrollToLastItem(coroutineScope) },
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

@Composable
internal fun CheckoutOverviewPage(closeBottomSheet: () -> Unit,
                         openEditBillingAddress: () -> Unit,
                         openLegalPage: (URL: String) -> Unit,
                         openProcessing: (isAlteredPurchase: Boolean, hasAnyLockedAttributes: Boolean) -> Unit,
                         openFreeTrialInfo: () -> Unit,
                         openEgui: () -> Unit,
                         showSnackbar : (DesignKitSnackBarProperties) -> Unit) {

    val context = LocalContext.current
    // The model is obtained from Koin, so its flows and the state reset on close live in whatever
    // scope Koin resolves it to.
    val model: CheckoutOverviewViewModel = koinViewModel()
    // All three resets run before the sheet is closed, so highlighting, cart mode and eGUI state
    // are cleared first.
    val onCloseBottomSheet = {
        model.resetHighlighting()
        model.resetCartMode()
        model.resetEgui()
        closeBottomSheet()
    }
    val onEditAddressClick = {
        model.trackPageNavigation(TrackingLink.EDIT_ADDRESS)
        openEditBillingAddress()
    }
    // Arguments are passed by position, so the first agreement flag fills openProcessing's
    // isAlteredPurchase and the second fills hasAnyLockedAttributes. The purchase is tracked and
    // the agreements are stored on the model before navigation starts.
    val onPlaceOrderButtonClick = {backendAgreement:Boolean,  legalAgreement:Boolean ->
        model.trackOnPurchase()
        model.setUserAgreementsForProcessing()
        openProcessing(backendAgreement, legalAgreement)
    }
    // The Context argument is ignored and the page's LocalContext is used instead. If no Activity
    // can be found from that context, the click does nothing.
    val onPaymentServiceBlockPageClick: (Context) -> Unit = { _ ->
        context.getActivity()?.let { activity -> model.editPaymentMethod(activity) }
    }

    val navigation = CheckoutNavigation(
        closeBottomSheet = onCloseBottomSheet, openEditBillingAddress = onEditAddressClick,
        openLegalPage = openLegalPage, openProcessing = onPlaceOrderButtonClick,
        openFreeTrialInfo = openFreeTrialInfo, openEgui = openEgui,
        onAgreementChecked = model::onUserAgreementChecked, startHighlighting = model::startHighlighting,
        editPaymentMethod = onPaymentServiceBlockPageClick)
    val listState = rememberLazyListState()
    // This collection feeds only the validation snackbar. PageContent collects the same flow again
    // for the product card.
    val productState = model.paymentUIStateFlow.collectAsStateWithLifecycle()
    //wrap message to pass into the snackbar composable
    val text = localizedText("paymentSelection_unverifiedCreditCardMessage_text").value
    val buttonText = localizedText("error_done_button").value
    PaymentValidationSnackBar(
        paymentUIState = productState,
        text = text,
        buttonText = buttonText,
        showSnackbar = showSnackbar,
        resetSnackBar = {model.setNotVerifiedError(false)})
    PageContent(model = model, navigation = navigation, state = listState)

}

@Composable
internal fun PageContent(model: CheckoutOverviewViewModel, navigation: CheckoutNavigation, state: LazyListState) {
    // Both requesters stay null until their sections report one, so EcomLeafPage first receives
    // null for each.
    val editBillingAddressFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }
    val userAgreementFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }

    EcomLeafPage(
        title = localizedText("checkout_pageTitle").value,
        baseUiStateState = model.baseUIStateFlow.collectAsStateWithLifecycle(),
        closeBottomSheet = navigation.closeBottomSheet,
        firstItemFocusRequester = editBillingAddressFocusRequester.value,
        lastItemFocusRequester = userAgreementFocusRequester.value,
        contentModifier = Modifier.fillMaxHeight()
    ) {
        // Every section state is collected with lifecycle awareness, so collection pauses while
        // the page is below the started state.
        remember(model, state, navigation) {
            PageContentLambda(model, state, navigation, editBillingAddressFocusRequester, userAgreementFocusRequester)
        }()
    }
}

/**
 * The unchecked cast throws when the state value is null, so callers must only pass a state that
 * already holds a highlightable value.
 */
@Composable
internal fun UpdateHighlightState(state: State<HighlightState?>) {
    (state.value as HighlightState).updateState()
}

internal fun LazyListScope.productItems(
    state: State<CheckoutProductSectionUIState?>,
) {
    // The cast throws on a null state value. Item keys come from productCode, and LazyList rejects
    // duplicate keys, so two products with the same code in one list would fail.
    val sectionUIState = state.value as CheckoutProductSectionUIState
    items(
        items = sectionUIState.checkoutProductUiStates,
        key = { item -> "product_${item.productCode}" },
        itemContent = { uiState ->
            // Only the last row gets bottom spacing and no divider.
            val isLastItem = uiState == sectionUIState.checkoutProductUiStates.last()
            ProductSectionRow(
                productItem = uiState,
                modifier = if (isLastItem) Modifier.padding(bottom = 32.dp) else Modifier,
                isDividerVisible = !isLastItem,
            )
        })
}


/**
 * The page from the section mocks, with every navigation callback a no-op.
 */
@Preview(showBackground = true)
@Composable
internal fun CheckoutOverviewPagePreview() {
    EcomPreview {
        CheckoutOverviewContent(
            checkoutBaseUiState = CheckoutBaseUIState.MOCK.toState(),
            legalUiState = CheckoutLegalUiState.MOCK.toState(),
            addressFieldUIState = CheckoutAddressUIState.MOCK.toState(),
            eguiFieldUIState = CheckoutEguiUiState.MOCK.toState(),
            paymentMethodUIState = CheckoutPaymentUIState.MOCK.toState(),
            checkoutProductSectionUIState = CheckoutProductSectionUIState.getMock(PriceSummaryUiStateMocks.FIXED_ONLY_GROSS).toState(),
            checkoutPriceUIState = PriceSummaryUiStateMocks.FIXED_ONLY_GROSS.toState(),
            checkoutBannerHighlightingUIState = HighlightState.None.toState(),
            lazyListState = rememberLazyListState(),
            checkoutNavigation = CheckoutNavigation.MOCK,
            onFirstItemFocus = {},
            onLastItemFocus = {},
        )
    }
}
