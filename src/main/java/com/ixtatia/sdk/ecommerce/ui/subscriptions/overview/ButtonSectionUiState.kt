/*
 * Builds the button row state for one subscription: the change-payment button is hidden while a
 * cancellation is in progress, and the subscription item is bound into the payment callback so the
 * UI only has to pass a Context.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import android.content.Context
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem

internal class ButtonSectionUiState(
    val showChangePaymentButton: Boolean,
    val onManageSubscription: () -> Unit,
    val onChangePaymentMethod: (Context) -> Unit
) {

    companion object {

        fun create(
            item: SubscriptionsResponseItem,
            onManageSubscription: () -> Unit,
            onChangePaymentMethod: (SubscriptionsResponseItem, Context) -> Unit
        ) = ButtonSectionUiState(
            showChangePaymentButton = !item.isCancellationInProgress(),
            onManageSubscription = onManageSubscription,
            onChangePaymentMethod = { context ->
                onChangePaymentMethod(item, context)
            }
        )

        /**
         * Fixed instance with the button shown and no-op callbacks, needing no subscription item.
         */
        val mock = ButtonSectionUiState(
            showChangePaymentButton = true,
            onManageSubscription = {},
            onChangePaymentMethod = {}
        )
    }

}
