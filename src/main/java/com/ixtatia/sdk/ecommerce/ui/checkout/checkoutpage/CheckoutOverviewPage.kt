package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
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
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.DesignKitSnackBarProperties
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomLeafPage
import com.ixtatia.sdk.ecommerce.ui.customviews.StickyButton
import com.ixtatia.sdk.ecommerce.ui.customviews.rememberStickyButtonState
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Sections are stacked top to bottom by linking each top to the bottom of the one before. The
 * action column is anchored to the parent bottom instead, so it does not follow the content
 * height.
 */
@Composable
fun CheckoutOverviewContent(
    productState: State<CheckoutProductSectionUIState?>, editBillingAddressState: State<BaseUIState?>,
    editDeliveryAddressState: State<BaseUIState?>, userAgreementState: State<BaseUIState?>,
    freeTrialInfoState: State<BaseUIState?>,
    paymentServiceBlockState: State<BaseUIState?>,
    editPaymentMethodState: State<BaseUIState?>,
    eguiLabelState: State<BaseUIState?>,
    lazyListState: LazyListState,
    navigation: CheckoutNavigation,
    onPositionMessageVisible: (FocusRequester) -> Unit,
    onUserAgreementMessageVisible: (FocusRequester) -> Unit
) {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberStickyButtonState()
    val context = LocalContext.current
    
    // Zero margin, so these sections span the full width. The billing block uses its own 4.dp
    // inset.
    val overviewGapPadding = 0.dp
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()) {
        val productCard = createRef()
        val spacer1 = createRef()
        val editBillingAddress = createRef()
        val spacer2 = createRef()
        val userAgreement = createRef()
        val spacer3 = createRef()
        val actionButton = createRef()

        // The product card passes its FocusRequester up through onPositionMessageVisible, so the
        // page can scroll it into view when the position check fails.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(productCard) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, overviewGapPadding)
                    end.linkTo(parent.end, overviewGapPadding)
                    width = Dimension.fillToConstraints
                }.bringIntoViewRequester(onPositionMessageVisible)
        ) {
            ProductSection(productState)
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(spacer1) {
                    top.linkTo(productCard.bottom)
                    start.linkTo(parent.start, overviewGapPadding)
                    end.linkTo(parent.end, overviewGapPadding)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(4.dp)
                }
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(editBillingAddress) {
                    top.linkTo(spacer1.bottom, 0.dp)
                    // This 4.dp inset applies only to the billing section. The other sections use
                    // overviewGapPadding.
                    start.linkTo(parent.start, 4.dp)
                    end.linkTo(parent.end, 4.dp)
                    width = Dimension.fillToConstraints
                }
                .testTag("billing_address_section")
                .semantics { contentDescription = "EditBillingAddress" }
        ) {
            EditBillingAddress(
                state = editBillingAddressState,
                deliveryState = editDeliveryAddressState,
                paymentState = editPaymentMethodState,
                onEditBillingAddressClicked = navigation.onEditBillingAddressClicked,
                onEditDeliveryAddressClicked = navigation.onEditDeliveryAddressClicked
            )
        }

        Spacer(
            modifier = Modifier.constrainAs(spacer2) {
                top.linkTo(editBillingAddress.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.value(24.dp)
            }
        )

        // The agreement block passes its FocusRequester up the same way, so an invalid agreement
        // can be scrolled into view.
        Box(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(userAgreement) {
                top.linkTo(spacer2.bottom, 0.dp)
                start.linkTo(parent.start, overviewGapPadding)
                end.linkTo(parent.end, overviewGapPadding)
                width = Dimension.fillToConstraints
            }.bringIntoViewRequester(onUserAgreementMessageVisible)) {
            UserAgreementSection(
                state = userAgreementState,
                freeTrialInfoState = freeTrialInfoState,
                paymentServiceBlockState = paymentServiceBlockState,
                eguiLabelState = eguiLabelState,
                onLegalPageClick = { URL -> navigation.openWebpage(URL) },
                onPaymentBlockPageClick = {scope.launch{scaffoldState.showStickyButton()};navigation.openPaymentServiceBlockPage(context)},
                onInfoIconClick = navigation.openFreeTrialInfo
            )
        }

        // Nothing is constrained to this spacer. It only adds 56.dp below the agreement block.
        Spacer(modifier = Modifier.constrainAs(spacer3) {
            top.linkTo(userAgreement.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.value(56.dp)
        })
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.background_secondary)
                .constrainAs(actionButton) {
                    // The action column sits 40.dp above the parent bottom and is centred
                    // horizontally, whatever height the sections above have.
                    bottom.linkTo(parent.bottom, 40.dp)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                }
        ) {
            // Both invalid-input callbacks scroll the shared lazyListState inside this
            // composable's coroutine scope. Leaving the composition cancels any scroll still in
            // progress.
            PlaceOrderButton(
                productState,
                navigation.onPlaceOrderButtonClicked,
                onInvalidPosition = { focusRequester ->
                    scope.launch { navigation.scrollToFocus(lazyListState, focusRequester) }
                },
                onInvalidUserAgreement = { focusRequester ->
                    scope.launch { navigation.scrollToFocus(lazyListState, focusRequester) }
                },
                onUserAgreementLegalTextClick = { url -> navigation.openWebpage(url) },
                onUserAgreementSelected = {
                    //on Webview failure show Sticky button
                    scope.launch { scaffoldState.showStickyButton() }
                    //Launch the webview
                    navigation.openEgui()
                })
            // This StickyButton shares scaffoldState with the payment-block and eGUI callbacks.
            // Either callback can make it visible.
            StickyButton(state = scaffoldState,
                stickButtonImageId = R.drawable.billpay_error,
                stickyText = localizedText("external_link_error_body").value)
        }

    }
}

@Composable
fun CheckoutOverviewPage(closeBottomSheet: () -> Unit,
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
    val onScrollToFocus = model::scrollToFocus
    val onEditDeliveryAddressClick = model::editDeliveryAddress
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

    // CheckoutNavigation is built positionally, so the order of these nine lambdas must match its
    // constructor.
    val navigation= CheckoutNavigation(onCloseBottomSheet, onEditAddressClick,
        openLegalPage, onPlaceOrderButtonClick,
        openFreeTrialInfo,
        openEgui, onScrollToFocus, onEditDeliveryAddressClick, onPaymentServiceBlockPageClick)
    val listState = rememberLazyListState()
    // This collection feeds only the validation snackbar. PageContent collects the same flow again
    // for the product card.
    val productState = model.paymentUIStateFlow.collectAsStateWithLifecycle()
    //wrap message to pass into the snackbar composable
    val text = localizedText("paymentSelection_unverifiedCreditCardMessage_text").value
    val buttonText = localizedText("error_done_button").value
    PaymentValidationSnackBar(
        productState = productState,
        text = text,
        buttonText = buttonText,
        showSnackbar = showSnackbar,
        onDismiss = {model.setNotVerifiedError(false)})
    PageContent(model = model, navigation = navigation, state = listState)

}

@Composable
fun PageContent(model: CheckoutOverviewViewModel, navigation: CheckoutNavigation, state: LazyListState) {
    // Both requesters stay null until their sections report one, so EcomLeafPage first receives
    // null for each.
    val editBillingAddressFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }
    val userAgreementFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }

    EcomLeafPage(
        title = localizedText("checkout_pageTitle").value,
        uiState = model.baseUIStateFlow.collectAsStateWithLifecycle(),
        verticalPadding = 0.dp,
        closeBottomSheet = navigation.closeBottomSheet,
        positionFocusRequester = editBillingAddressFocusRequester.value,
        userAgreementFocusRequester = userAgreementFocusRequester.value,
        containerModifier = Modifier.fillMaxHeight()
    ) {
        // Every section state is collected with lifecycle awareness, so collection pauses while
        // the page is below the started state.
        CheckoutOverviewContent(
            productState = model.paymentUIStateFlow.collectAsStateWithLifecycle(),
            editBillingAddressState = model.editBillingAddressUIStateFlow.collectAsStateWithLifecycle(),
            editDeliveryAddressState = model.editDeliveryAddressUIStateFlow.collectAsStateWithLifecycle(),
            userAgreementState = model.userAgreementUIStateFlow.collectAsStateWithLifecycle(),
            freeTrialInfoState = model.freeTrialInfoUIStateFlow.collectAsStateWithLifecycle(),
            paymentServiceBlockState = model.paymentServiceBlockUIStateFlow.collectAsStateWithLifecycle(),
            editPaymentMethodState = model.cartManager.editPaymentMethodUIStateFlow.collectAsStateWithLifecycle(),
            eguiLabelState = model.userAgreementEguiLabelUIStateFlow.collectAsStateWithLifecycle(),
            lazyListState = state,
            navigation = navigation,
            onPositionMessageVisible = { editBillingAddressFocusRequester.value = it },
            onUserAgreementMessageVisible = { userAgreementFocusRequester.value = it }
        )
    }
}

/**
 * The unchecked cast throws when the state value is null or is not a HighlightState, so callers
 * must only pass a state that already holds a highlightable value.
 */
@Composable
fun UpdateHighlightState(state: State<BaseUIState?>) {
    (state.value as HighlightState).updateState()
}

fun LazyListScope.productItems(
    state: State<CheckoutProductSectionUIState?>,
) {
    // The cast throws on a null state value. Item keys come from productCode, and LazyList rejects
    // duplicate keys, so two products with the same code in one list would fail.
    val sectionUIState = state.value as CheckoutProductSectionUIState
    items(
        items = sectionUIState.checkoutProductUiStates,
        key = { item -> "product_${item.productCode}" },
        itemContent = { uiState ->
            ProductSection(uiState, state)
        })
}


/**
 * The preview passes null for the payment-method state, and every navigation callback is a no-op.
 */
@Preview(showBackground = true)
@Composable
fun CheckoutOverviewPagePreview() {
    EcomPreview {
        CheckoutOverviewContent(
            mutableStateOf(CheckoutProductSectionUIState(checkoutProductUiStates = listOf())),
            mutableStateOf(
                EditBillingAddressSuccessUIState(
                    streetName = "Sample Street",
                    streetNo = "1",
                    zipCode = "12345",
                    cityName = "Sample City",
                    addressTypeDisplayName = "Primary Address",
                    prefixName = "Sample Company",
                    phoneNumber = "+00 0000000000",
                    countryName = "Germany",
                    hasCoordinates = true,
                    countryLine1 = null,
                    countryLine2 = null,
                    countryLine3 = null,
                    paymentInfoDisplayName = "VISA                                                   *********34343",
                    billingId = null,
                    isStatic = true
                )
            ),
            mutableStateOf(// Delivery Address State
            EditBillingAddressSuccessUIState(
            streetName = "Example Road",
            streetNo = "2",
            zipCode = "54321",
            cityName = "Example Town",
            addressTypeDisplayName = "Primary Address",
            prefixName = "Example Company",
            phoneNumber = "+00 0000000000",
            countryName = "Germany",
            hasCoordinates = true,
            countryLine1 = null,
            countryLine2 = null,
            countryLine3 = null,
            paymentInfoDisplayName = "VISA                                                   *********34343",
            billingId = null,
            isStatic = true
            )
        ),
            mutableStateOf(
                UserAgreementSuccessUIState("backendAgreement",                     "I agree that the service provider may receive and process my personal data for the purpose of this purchase. This consent can be revoked at any time.",
                    "By continuing, you agree to the General Terms and Conditions and the Data Protection Declaration of the service.",
                    "By selecting this option, you accept the General Terms and Conditions of the service provider."
                )
            ),
            mutableStateOf(
                //  Free Trial Info State
                DefaultIsRemovable(
                    value = true,
                    type = "AssumeTrialAndRemove",
                    trialMonths = "2",
                    description = "Sample charging package (charging card, home charger, contracts) \n" +
                            "Does not include the service package for fleet managers",
                    state = 0,
                    collection = "Sample Collection",
                    removeInfo = "Select Drive Pack Removal"
                )
            ),
            mutableStateOf(
                PaymentServiceBlockUIState(serviceBlockText = "For your additional store service, the selected payment method must be a credit card authorised for payments for these types of recurring services.", serviceBlockButtonText = "To payment methods")
            ),
            mutableStateOf(null),
            mutableStateOf(
                EGUILabelSuccessUIState(
                    text = "I hereby agree to the terms of the identification and authentication service, which will be activated with the installation of the digital key.\n\nThe provider will check with its service partner whether the digital key can be issued to you. After you have chosen a delivery mode, the key will be transferred safely to the authorized recipient."
                )
            ),
            rememberLazyListState(),
            navigation = CheckoutNavigation({}, {}, {}, { _, _ -> }, {}, {}, { _, _ -> }, {}, {}),
            onPositionMessageVisible = {},
            onUserAgreementMessageVisible = {}
            )
    }
}
