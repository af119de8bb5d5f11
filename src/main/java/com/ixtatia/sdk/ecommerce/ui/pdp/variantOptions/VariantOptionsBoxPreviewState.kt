/*
 * Bundles the visual inputs of a variant options box into one read-only value: border, discount
 * flag, status text and two buttons, both of which default to Gone unless given.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState

internal data class VariantOptionsBoxPreviewState(
    val isBorderActive: Boolean,
    val isDiscounted: Boolean = false,
    val variantStatusTextState: VariantStatusTextState,
    val orderButtonState: VariantBoxOrderButtonState = VariantBoxOrderButtonState.Gone,
    val cartButtonState: VariantBoxCartButtonState = VariantBoxCartButtonState.Gone,
)
