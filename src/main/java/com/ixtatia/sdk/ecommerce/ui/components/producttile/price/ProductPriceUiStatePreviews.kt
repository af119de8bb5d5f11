package com.ixtatia.sdk.ecommerce.ui.components.producttile.price

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceType

/**
 * Collection for mocking data for jetpack compose previews: a monthly subscription, one with a discount, a free trial
 * and a one-time purchase.
 */
val previewProductPriceUiStates: Sequence<ProductPriceUiState> = sequenceOf(
    ProductPriceUiState(false, true, false, "9,99 €", null, PriceType.SUBSCRIPTION, "1 month"),
    ProductPriceUiState(true, true, false, "7,99 €", "9,99 €", PriceType.SUBSCRIPTION, "1 month"),
    ProductPriceUiState(false, true, true, "0,00 €", null, PriceType.FREE_TRIAL, "3 months"),
    ProductPriceUiState(false, false, false, "199,00 €", null, PriceType.UNLIMITED, null),
)
