/*
 * Lays out two checkout overview sections in plain columns: the cart's products as rows, and the
 * billing address above the payment method. Both read Compose State, so a new value recomposes the
 * section.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.AddressSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.PaymentSectionRow
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.ProductSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState

/**
 * The cart's products, one row each; only the last has no divider.
 */
@Composable
internal fun ProductSection(state: State<CheckoutProductSectionUIState?>) {
    // A null state gives an empty list, so the column shows no rows.
    val products = state.value?.checkoutProductUiStates.orEmpty()
    Column {
        // With three products lastIndex is 2: indexes 0 and 1 get a divider and index 2 does not;
        // a single product shows none.
        products.forEachIndexed { index, product ->
            ProductSectionRow(productItem = product, isDividerVisible = index < products.lastIndex)
        }
    }
}

/**
 * The billing address and the payment method, each opening its edit page when clicked.
 */
@Composable
internal fun EditBillingAddress(
    state: State<CheckoutAddressUIState>,
    paymentState: State<CheckoutPaymentUIState>,
    highlightState: State<HighlightState>,
    onEditBillingAddressClicked: () -> Unit,
    onEditPaymentMethodClicked: () -> Unit,
) {
    Column {
        // An empty lambda is passed as the third argument, so that callback does nothing here.
        AddressSectionRow(state, highlightState, {}, onEditBillingAddressClicked)
        // Gets the same highlightState as the address row.
        PaymentSectionRow(paymentState, highlightState, onEditPaymentMethodClicked)
    }
}
