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
 * A selected option whose text and base product popup both take PriceAndRuntimeState.mock and an
 * empty status with false.
 */
internal val variantOptionBoxPreview =
    @Composable {
        // summaryTotalPrice "26,00 €" and subscriptionDurationInYears 2 are fixed literals, not
        // computed from the mock price.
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
                        summaryTotalPrice = "26,00 €",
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
