/*
 * Builds the checkout overview page in Compose. CheckoutOverviewPage gets a
 * CheckoutOverviewViewModel from Koin, wraps some of the caller's navigation callbacks with
 * tracking and reset calls on the model, and bundles them into a CheckoutNavigation. It then shows
 * the payment validation snackbar and hands the model and navigation to PageContent. PageContent
 * wraps the body in an EcomLeafPage and holds two FocusRequester states that the body can fill and
 * the leaf page reads for first and last keyboard focus. CheckoutOverviewContent stacks the
 * product, billing address, agreement and place-order sections in a ConstraintLayout, and each
 * section reads its own State.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiStateMocks
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.ProductSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.DesignKitSnackBarProperties
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomLeafPage
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.customviews.StickyButton
import com.ixtatia.sdk.ecommerce.ui.customviews.rememberStickyButtonState
import com.ixtatia.sdk.ecommerce.ui.customviews.showStickyButton
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Sections are chained top to bottom, with each top linked to the previous bottom. The action
 * column is instead pinned to the parent's bottom, independent of that chain.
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
    // Coroutines launched here are cancelled when this composable leaves composition, so a pending
    // sticky-button show is dropped with the page.
    val scope = rememberCoroutineScope()
    // Remembered so the sticky button's visibility survives recomposition.
    val scaffoldState = rememberStickyButtonState()
    // Read here because CompositionLocals can only be read in composable scope, and the
    // edit-payment lambda below needs the context later, at click time.
    val context = LocalContext.current
    
    // Horizontal margin for the product card and agreement block; at zero they span the full
    // parent width. The billing address block uses 4.dp instead.
    val overviewGapPadding = 0.dp
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()) {
        // Each child needs its own reference, because constrainAs places one composable per
        // reference.
        val productCard = createRef()
        val spacer1 = createRef()
        val editBillingAddress = createRef()
        val spacer2 = createRef()
        val userAgreement = createRef()
        val spacer3 = createRef()
        val actionButton = createRef()

        // The product card passes its FocusRequester up through onFirstItemFocus, so the page's
        // keyboard focus starts there.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(productCard) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, overviewGapPadding)
                    end.linkTo(parent.end, overviewGapPadding)
                    // fillToConstraints sizes the width to the span between the start and end
                    // anchors minus margins: with 0.dp margins, that is the whole parent width.
                    width = Dimension.fillToConstraints
                }.contentFirstItemFocus(onFirstItemFocus)
        ) {
            ProductSection(checkoutProductSectionUIState)
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(spacer1) {
                    top.linkTo(productCard.bottom)
                    start.linkTo(parent.start, overviewGapPadding)
                    end.linkTo(parent.end, overviewGapPadding)
                    width = Dimension.fillToConstraints
                    // Fixed 4.dp gap between the product card and the billing address block.
                    height = Dimension.value(4.dp)
                }
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(editBillingAddress) {
                    top.linkTo(spacer1.bottom, 0.dp)
                    // The 4.dp margin on each side makes this block 8.dp narrower than the product
                    // card.
                    start.linkTo(parent.start, 4.dp)
                    end.linkTo(parent.end, 4.dp)
                    width = Dimension.fillToConstraints
                }
                .testTag("billing_address_section")
                .semantics { contentDescription = "EditBillingAddress" }
        ) {
            // The address edit callback is forwarded as is, but the payment edit is wrapped so it
            // receives the context captured above.
            EditBillingAddress(
                state = addressFieldUIState,
                paymentState = paymentMethodUIState,
                highlightState = checkoutBannerHighlightingUIState,
                onEditBillingAddressClicked = checkoutNavigation.openEditBillingAddress,
                onEditPaymentMethodClicked = { checkoutNavigation.editPaymentMethod(context) }
            )
        }

        Spacer(
            modifier = Modifier.constrainAs(spacer2) {
                top.linkTo(editBillingAddress.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // 24.dp gap before the agreement block.
                height = Dimension.value(24.dp)
            }
        )

        // The agreement block passes its FocusRequester up the same way, as the page's last
        // keyboard focus item.
        Box(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(userAgreement) {
                top.linkTo(spacer2.bottom, 0.dp)
                start.linkTo(parent.start, overviewGapPadding)
                end.linkTo(parent.end, overviewGapPadding)
                width = Dimension.fillToConstraints
            }.contentLastItemFocus(onLastItemFocus)) {
            // Every agreement selection launches showStickyButton and then calls openEgui. Nothing
            // in this callback checks the eGUI result first.
            UserAgreementSection(
                state = legalUiState,
                eguiLabelState = eguiFieldUIState,
                highlightState = checkoutBannerHighlightingUIState,
                navigation = checkoutNavigation,
                onUserAgreementSelected = {
                    //on Webview failure show Sticky button
                    scope.launch { scaffoldState.showStickyButton() }
                    //Launch the webview
                    checkoutNavigation.openEgui()
                })
        }

        Spacer(modifier = Modifier.constrainAs(spacer3) {
            top.linkTo(userAgreement.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Last link of the top-down chain; the action column below is not linked to it.
            height = Dimension.value(56.dp)
        })
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = EcomThemeProvider.colorScheme.surfaceBackground)
                .constrainAs(actionButton) {
                    // The column sits 40.dp above the parent's bottom, centred, and is as wide as
                    // the parent.
                    bottom.linkTo(parent.bottom, 40.dp)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                }
        ) {
            // The button receives the product, base, legal and price states, plus navigation for
            // its click handling.
            PlaceOrderButton(
                checkoutProductSectionUIState,
                checkoutBaseUiState,
                legalUiState,
                checkoutPriceUIState,
                checkoutNavigation)
            // This StickyButton shares scaffoldState with the eGUI callback, which makes it
            // visible.
            StickyButton(state = scaffoldState,
                stickButtonImageId = R.drawable.ic_error_vector_red,
                stickyText = localizedText("external_link_error_body").value)
        }

    }
}

/**
 * Only some of the caller's callbacks are wrapped with model calls. openLegalPage,
 * openFreeTrialInfo and openEgui go into CheckoutNavigation unchanged.
 */
@Composable
internal fun CheckoutOverviewPage(closeBottomSheet: () -> Unit,
                         openEditBillingAddress: () -> Unit,
                         openLegalPage: (URL: String) -> Unit,
                         openProcessing: (isAlteredPurchase: Boolean, hasAnyLockedAttributes: Boolean) -> Unit,
                         openFreeTrialInfo: () -> Unit,
                         openEgui: () -> Unit,
                         showSnackbar : (DesignKitSnackBarProperties) -> Unit) {

    val context = LocalContext.current
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition gets
    // the same model back.
    val model: CheckoutOverviewViewModel = koinViewModel()
    // Resets highlighting, cart mode and eGUI on the model, in that order, before the bottom sheet
    // is closed.
    val onCloseBottomSheet = {
        model.resetHighlighting()
        model.resetCartMode()
        model.resetEgui()
        closeBottomSheet()
    }
    // Tracks the EDIT_ADDRESS link before navigating.
    val onEditAddressClick = {
        model.trackPageNavigation(TrackingLink.EDIT_ADDRESS)
        openEditBillingAddress()
    }
    // Tracks the purchase and stores the user agreements on the model before navigating. The two
    // flags go positionally into openProcessing's isAlteredPurchase and hasAnyLockedAttributes.
    val onPlaceOrderButtonClick = {backendAgreement:Boolean,  legalAgreement:Boolean ->
        model.trackOnPurchase()
        model.setUserAgreementsForProcessing()
        openProcessing(backendAgreement, legalAgreement)
    }
    // Ignores the Context argument and uses the one captured from this composition. If getActivity
    // returns null, nothing happens.
    val onPaymentServiceBlockPageClick: (Context) -> Unit = { _ ->
        context.getActivity()?.let { activity -> model.editPaymentMethod(activity) }
    }

    // The agreement-check and highlighting callbacks are method references on the model, so those
    // events go straight to the view model.
    val navigation = CheckoutNavigation(
        closeBottomSheet = onCloseBottomSheet, openEditBillingAddress = onEditAddressClick,
        openLegalPage = openLegalPage, openProcessing = onPlaceOrderButtonClick,
        openFreeTrialInfo = openFreeTrialInfo, openEgui = openEgui,
        onAgreementChecked = model::onUserAgreementChecked, startHighlighting = model::startHighlighting,
        editPaymentMethod = onPaymentServiceBlockPageClick)
    val listState = rememberLazyListState()
    // Collection follows the lifecycle, so the flow is collected only while the owner is at least
    // STARTED.
    val productState = model.paymentUIStateFlow.collectAsStateWithLifecycle()
    //wrap message to pass into the snackbar composable
    val text = localizedText("paymentSelection_unverifiedCreditCardMessage_text").value
    val buttonText = localizedText("error_done_button").value
    // resetSnackBar clears the unverified-card flag on the model by passing false to
    // setNotVerifiedError.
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
    // Both states start as null, so EcomLeafPage gets no focus targets until the body stores a
    // requester in them.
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
        // remember keeps the lambda returned by PageContentLambda and rebuilds it only when model,
        // state or navigation changes; the trailing () then invokes that lambda on every
        // composition. The two mutable focus states themselves are passed in, not their values.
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

/**
 * Emits one lazy item per product, keyed "product_" plus productCode. The unchecked cast throws if
 * the state holds null. LazyList rejects duplicate keys, so product codes must be unique within
 * the section.
 */
internal fun LazyListScope.productItems(
    state: State<CheckoutProductSectionUIState?>,
) {
    // The list is read once here, so every item lambda compares against this same snapshot.
    val sectionUIState = state.value as CheckoutProductSectionUIState
    items(
        items = sectionUIState.checkoutProductUiStates,
        key = { item -> "product_${item.productCode}" },
        itemContent = { uiState ->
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
        // toState wraps each mock as a State. The product section and the price summary are both
        // built from the same FIXED_ONLY_GROSS price mock.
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
