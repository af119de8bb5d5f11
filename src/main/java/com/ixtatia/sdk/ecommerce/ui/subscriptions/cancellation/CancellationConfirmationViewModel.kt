/*
 * Builds the confirmation page state from the subscription provider's shared fetch state, picking
 * one subscription by the id kept in saved state. Loaded lists are mapped to content by
 * convertDataToUiState, and the error button fetches the subscriptions again.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.lifecycle.SavedStateHandle
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.SubscriptionProvider
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.SingleFetchStateViewModel
import kotlinx.coroutines.flow.StateFlow

class CancellationConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val userDataProvider: UserDataProvider,
    private val subscriptionProvider: SubscriptionProvider,
) : SingleFetchStateViewModel<List<SubscriptionsResponseItem>, CancellationConfirmationUiState>() {

    /**
     * This is null when the key is absent, and a non-string value under the key would make the
     * cast throw.
     */
    private val subscriptionId = savedStateHandle["subscriptionId"] as String?

    override val dataFlow: StateFlow<FetchState<List<SubscriptionsResponseItem>>>
        get() = subscriptionProvider.subscriptionsFlow

    override fun onErrorButtonClicked() {
        // Retries with both the local and the remote cache invalidated.
        subscriptionProvider.fetchSubscriptions(invalidateLocalCache = true, invalidateRemoteCache = true)
    }

    /**
     * Always yields content. For example, with items "a" and "b" and subscriptionId "b", the end
     * date comes from "b". With no matching item or no stored email, that field becomes an empty
     * string.
     */
    override fun convertDataToUiState(data: List<SubscriptionsResponseItem>): PageUiState.Content<CancellationConfirmationUiState> {
        val email = userDataProvider.userData.value?.email ?: ""
        val subscription = data.find { it.id == subscriptionId }
        val formattedEndDate = subscription?.formattedEndDate ?: ""

        return PageUiState.Content(
            CancellationConfirmationUiState(
                email = email,
                formattedEndDate = formattedEndDate,
            )
        )
    }

}
