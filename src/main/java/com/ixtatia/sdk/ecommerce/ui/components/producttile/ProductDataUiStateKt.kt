@file:JvmName("ProductDataUiStateKt")

package com.ixtatia.sdk.ecommerce.ui.components.producttile

import com.ixtatia.sdk.ecommerce.ui.components.producttile.price.previewProductPriceUiStates
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.previewProductStatusUiStates
import kotlin.random.Random

/**
 * Collection for mocking data for jetpack compose previews.
 *
 * Only products without statuses.
 */
val previewForAvailableProducts = previewProductPriceUiStates
    .mapIndexed { index, productPriceUiState ->
        ProductDataUiState(
            code = "00$index",
            name = "Mock 00$index",
            isPackage = Random.nextBoolean(),
            productPriceUiState = productPriceUiState,
        )
    }.toList()

/**
 * Collection for mocking data for jetpack compose previews.
 *
 * Only products with statuses.
 */
val previewForAcquiredProducts = previewProductStatusUiStates
    .mapIndexed { index, _ ->
        ProductDataUiState(
            code = "10$index",
            name = "Mock 10$index",
            isPackage = Random.nextBoolean(),
            productPriceUiState = previewProductPriceUiStates.first(),
        )
    }.toList()
