/*
 * Renders the checkout's full-width order button, which either starts purchase processing or, when
 * purchase is not allowed, starts validation highlighting and scrolls to the first invalid
 * section. The click handler reads all four checkout states through their State holders at click
 * time, so it sees current values without being rebuilt on each state change. A preview composable
 * wires mock states, mock navigation and no-op callbacks into the button.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutBaseUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutNavigation
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@Composable
internal fun OrderButton(
    uiState: State<CheckoutBaseUIState>,
    checkoutLegalUiState: State<CheckoutLegalUiState>,
    checkoutProductSectionUIState: State<CheckoutProductSectionUIState>,
    priceSummaryUiState: State<PriceSummaryUiState>,
    checkoutNavigation: CheckoutNavigation,
    scrollToIndex: (int: Int) -> Unit,
    modifier: Modifier = Modifier,
    setLastFocusItemRef: (FocusRequester) -> Unit,
) {
    val text = localizedText("checkout_order_button").value
    DesignKitPrimaryButton(
        modifier = modifier
            .requiredHeight(50.dp)
            .fillMaxWidth(1f)
            .contentLastItemFocus(setLastFocusItemRef)
            .addIdForUiTests("checkout_order_button"),
        text = text,
        onClick = remember(uiState, checkoutNavigation, checkoutProductSectionUIState, checkoutLegalUiState, priceSummaryUiState, scrollToIndex) {
            {
                // Values are read inside the lambda rather than passed in, so a click always acts
                // on the latest state even though the lambda is remembered.
                if (uiState.value.isPurchaseAllowed) {
                    // First flag is true only if recurring payment is needed and the legal state
                    // is valid; second only if the cart holds just free trials at zero price.
                    checkoutNavigation.openProcessing.invoke(
                        checkoutProductSectionUIState.value.needsRecurringPayment && checkoutLegalUiState.value.isValid(),
                        checkoutProductSectionUIState.value.onlyFreeTrialsInCart && priceSummaryUiState.value.isPriceZero
                    )
                } else {
                    checkoutNavigation.startHighlighting.invoke()
                    // A null index skips scrolling, but highlighting has already started.
                    uiState.value.getFirstInvalidScrollIndex()?.let {
                        scrollToIndex.invoke(it)
                    }
                }
            }
        }
    )
}


@Composable
internal fun OrderButtonPreview() {
    val uistate = remember {
        mutableStateOf(
            CheckoutBaseUIState.MOCK
        )
    }
    val legalUiState = remember {
        mutableStateOf(
            CheckoutLegalUiState.MOCK
        )
    }
    val priceUiState = remember {
        mutableStateOf(
            PriceSummaryUiStateMocks.FIXED_ONLY_GROSS
        )
    }
    // The product mock is built once from the price state's first value and does not follow later
    // price changes.
    val productSectionUiState = remember {
        mutableStateOf(
            CheckoutProductSectionUIState.getMock(priceUiState.value)
        )
    }
    val navigation = CheckoutNavigation.MOCK

    EcomPreview {
        OrderButton(
            uiState = uistate,
            checkoutLegalUiState = legalUiState,
            checkoutProductSectionUIState = productSectionUiState,
            priceSummaryUiState = priceUiState,
            checkoutNavigation = navigation,
            scrollToIndex = remember { { _ -> } },
            setLastFocusItemRef = remember { { _ -> } }
            )
    }
}
