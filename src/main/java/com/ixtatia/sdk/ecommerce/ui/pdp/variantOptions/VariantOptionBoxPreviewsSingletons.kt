/*
 * Builds two composable lambdas that hand a VariantBoxState to VariantOptionsBox. One gets a fully
 * filled, selected VariantOption and the other gets the AcquiredNotActivated object. The
 * VariantOption path nests a text state, a base-product popup state, an order-button state and a
 * cart-button state. All of them are built from literals or PriceAndRuntimeState.mock, so nothing
 * is loaded or computed.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.runtime.Composable

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxBaseProductTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState

/**
 * The leading 0 is passed by position as the first VariantOption argument, and isSelected is set
 * to true, which the sample in VariantOptionBoxSingletons does not pass.
 */
internal val variantOptionBoxPriceSample =
    @Composable {
        // summaryTotalPrice is a fixed string, not summed from the mock price, and
        // subscriptionDurationInYears is fixed at 2.
        VariantOptionsBox(
            VariantBoxState.VariantOption(
                0,
                isSelected = true,
                textState =
                    VariantBoxTextState(
                        "Entertainment Package",
                        PriceAndRuntimeState.mock,
                        VariantStatusTextState.Empty(false),
                    ),
                baseProductPopupState =
                    VariantBoxBaseProductTextState(
                        baseProductName = "Entertainment Package Plus",
                        PriceAndRuntimeState.mock,
                        VariantStatusTextState.Empty(false),
                        summaryTitle = "Total price per month",
                        summaryTotalPrice = "149,98",
                        subscriptionDurationInYears = 2,
                    ),
                orderButtonState =
                    VariantBoxOrderButtonState.Order(
                        text = "Order now",
                        enabled = true,
                        onClick = {},
                    ),
                cartButtonState = VariantBoxCartButtonState.Gone,
            ),
        )
    }

/**
 * AcquiredNotActivated carries no data, so this box needs no nested text or button states.
 */
internal val variantOptionBoxAcquiredPreview =
    @Composable {
        VariantOptionsBox(
            VariantBoxState.AcquiredNotActivated,
        )
    }
