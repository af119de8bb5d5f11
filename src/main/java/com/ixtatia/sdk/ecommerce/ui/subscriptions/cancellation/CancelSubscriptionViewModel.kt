/*
 * Drives the cancellation screen. It reads the subscription id from the saved state, exposes the
 * screen state and a loading flag as flows, and hands its own methods to Content as the reason and
 * confirm callbacks. Choosing a reason replaces the Content with one that holds that reason.
 * Confirming tracks the chosen reason, sets loading, awaits the provider's cancellation, and then
 * either reports the id to the caller or switches the screen to Error. Error copies
 * onErrorButtonClicked when it is built, so that property must be assigned before any failure
 * occurs.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.SubscriptionProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions.SubscriptionsTrackingProvider
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CancelSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionProvider: SubscriptionProvider,
    private val subscriptionsTrackingProvider: SubscriptionsTrackingProvider,
) : IsolatedKoinViewModel() {
    /**
     * Null when the key is absent. In that case confirmCancellation fails at once with an Other
     * failure and never calls the provider.
     */
    private val subscriptionId = savedStateHandle.get<String>("subscriptionId")

    private val _uiStateFlow = MutableStateFlow<CancelSubscriptionUiState>(
        value = CancelSubscriptionUiState.Content(
            selectedReason = null,
            selectReason = this::selectReason,
            confirmCancellation = this::confirmCancellation,
        ),
    )
    val uiStateFlow: StateFlow<CancelSubscriptionUiState> = _uiStateFlow.asStateFlow()

    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow.asStateFlow()

    var onErrorButtonClicked: () -> Unit = {}

    private fun selectReason(reason: CancellationReason) {
        viewModelScope.launch {
            _uiStateFlow.update {
                CancelSubscriptionUiState.Content(
                    selectedReason = reason,
                    selectReason = ::selectReason,
                    confirmCancellation = ::confirmCancellation,
                )
            }
        }
    }

    private fun setError(failure: EcomClientFailure) = viewModelScope.launch {
        _uiStateFlow.update {
            CancelSubscriptionUiState.Error(
                failure = failure,
                onErrorButtonClicked = onErrorButtonClicked,
            )
        }
    }

    private suspend fun trackCancelReason() {
        val subscriptionsList = subscriptionProvider.subscriptionsFlow.value.dataOrNull

        val subscription = subscriptionsList?.firstOrNull { subscription ->
            subscription.id == subscriptionId
        }

        val addOnSubscription = subscriptionsList.getAddOnSubscription(subscription)

        // The reason is read from the current state, so if the screen already shows Error, the
        // tracked reason is null.
        val reason = (uiStateFlow.value as? CancelSubscriptionUiState.Content)?.selectedReason
        subscriptionsTrackingProvider.trackCancelReason(subscription, addOnSubscription, reason)
    }

    fun confirmCancellation(onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            if (subscriptionId == null) {
                setError(
                    EcomClientFailure.Other("cancellation failed: subscription ID was null"),
                )
                return@launch
            }

            // Tracking runs before the cancellation request, so the reason is recorded even when
            // the cancellation later fails.
            trackCancelReason()
            _isLoadingFlow.update { true }
            // A Left result passes the id to onSuccess and leaves loading true. A Right result
            // clears loading and shows its failure.
            when (
                val result = subscriptionProvider.cancelSubscriptionAsync(subscriptionId).await()
            ) {
                is Either.Left -> onSuccess.invoke(subscriptionId)
                is Either.Right -> {
                    _isLoadingFlow.update { false }
                    setError(result.value)
                }
            }
        }
    }
}
