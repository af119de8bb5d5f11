/*
 * Holds the name, optional icon and three version flags for a subscribed product's header, plus a
 * preview instance with the trial and extension flags set.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import com.ixtatia.sdk.ecommerce.models.product.Media

data class ProductHeaderUiState(
    val name: String,
    val icon: Media?,
    val isTrial: Boolean = false,
    val isExtension: Boolean = false,
    val isBasicVersion: Boolean = false,
) {
    companion object {
        val mock = ProductHeaderUiState(
            name = "URBAN GUARD Package",
            icon = Media.mockIcon,
            isTrial = true,
            isExtension = true,
        )
    }
}
