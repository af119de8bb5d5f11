/*
 * Keeps three composable lambdas that each call ButtonSection with a hand-built order-button state
 * and cart-button state. This lets the section be drawn in set combinations without a view model.
 * Every onClick is an empty lambda, so taps change nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.runtime.Composable

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState

/**
 * This is the only case here where the order button has isLoading false and the cart button is
 * Gone.
 */
internal val buttonSectionOrderEnabled =
    @Composable {
        ButtonSection(
            VariantBoxOrderButtonState.Order(
                "Order now",
                isLoading = false,
                onClick = {},
            ),
            VariantBoxCartButtonState.Gone,
        )
    }

/**
 * Pairs a loading order button with a visible cart button that uses the add_to_cart drawable and
 * is not loading.
 */
internal val buttonSectionOrderAndCart =
    @Composable {
        ButtonSection(
            VariantBoxOrderButtonState.Order(
                "Order now",
                isLoading = true,
                onClick = {},
            ),
            VariantBoxCartButtonState.Visible(
                icon = R.drawable.add_to_cart,
                isLoading = false,
                onClick = {},
            ),
        )
    }

internal val buttonSectionOrderDisabled =
    @Composable {
        ButtonSection(
            VariantBoxOrderButtonState.Order(
                "Order now",
                isLoading = true,
                onClick = {},
            ),
            VariantBoxCartButtonState.Gone,
        )
    }
