/*
 * Builds one composable lambda that draws VariantOptionsBox from a VariantOption state made
 * entirely of literals and PriceAndRuntimeState.mock. That state nests a VariantBoxTextState for
 * the main product and a VariantBoxBaseProductTextState for the base product with its total-price
 * label and value. It also holds an order button that is not loading and a cart button set to
 * Gone.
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
 * No isSelected argument is passed here, and the base-product state goes in as
 * baseProductTextState. The order button's onClick is empty, so pressing Order does nothing.
 */
internal val variantOptionBoxPreview =
    @Composable {
        // totalPriceValue "26,00 €" is a fixed literal, not computed from the mock price.
        VariantOptionsBox(
            VariantBoxState.VariantOption(
                0,
                textState =
                    VariantBoxTextState(
                        "Entertainment Package",
                        PriceAndRuntimeState.mock,
                        VariantStatusTextState.Empty(false),
                    ),
                baseProductTextState =
                    VariantBoxBaseProductTextState(
                        "Entertainment Package Plus",
                        PriceAndRuntimeState.mock,
                        VariantStatusTextState.Empty(false),
                        totalPriceLabel = "Total price per month",
                        totalPriceValue = "26,00 €",
                    ),
                orderButtonState =
                    VariantBoxOrderButtonState.Order(
                        label = "Order now",
                        isLoading = false,
                        onClick = {},
                    ),
                cartButtonState = VariantBoxCartButtonState.Gone,
            ),
        )
    }
