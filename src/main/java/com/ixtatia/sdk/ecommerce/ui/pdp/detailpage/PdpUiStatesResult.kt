/*
 * Holds the detail page state, the variant box state and the variant box selector state together,
 * so one call can return all three.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxSelectorState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState

internal class PdpUiStatesResult(
    val detailPageUIState: DetailPageUIState,
    val variantBoxState: VariantBoxState,
    val variantBoxSelectorState: VariantBoxSelectorState
)
