/*
 * Holds one label/value row of a subscription card. The value may be null, the tag defaults to
 * empty, and red highlighting is off unless set.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

internal data class CardItemUiState(
    val labelTextKey: String,
    val value: String?,
    val tag: String = "",
    val redHighlighting: Boolean = false
) {
    companion object {

        val mock =
            CardItemUiState(labelTextKey = "subscriptionDetails_vin_text", value = "W1N2539151Z000002")
    }
}
