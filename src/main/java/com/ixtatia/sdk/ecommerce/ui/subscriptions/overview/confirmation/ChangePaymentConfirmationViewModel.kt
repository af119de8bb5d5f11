/*
 * Runs a change-payment confirmation: onClick sends the request only while checked is true, and
 * the outcome is exposed as Compose state in changePaymentUiState. orderId and assetId come from
 * the saved state handle, but onClick uses the arguments it is given.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.SubscriptionProvider
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import kotlinx.coroutines.launch

class ChangePaymentConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionProvider: SubscriptionProvider
): IsolatedKoinViewModel() {
    /**
     * Null when the key is absent from the handle.
     */
    val orderId: String? = savedStateHandle["orderId"]
    val assetId: String? = savedStateHandle["assetId"]

    var changePaymentUiState: ChangePaymentState by mutableStateOf(ChangePaymentState.Init)

    var checked: Boolean by mutableStateOf(false)

    /**
     * When unchecked, no request is made and the state becomes MissingCheck, which updateUiState
     * clears once checked turns true.
     */
    fun onClick(orderId: String, assetId: String) {
        if(checked) {
            changePaymentAsset(orderId, assetId)
        } else {
            changePaymentUiState = ChangePaymentState.MissingCheck
        }
    }

    private fun changePaymentAsset(orderId: String, assetId: String) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // Set before the suspending call so the UI shows progress. A failure shows its error.
            changePaymentUiState = ChangePaymentState.Loading
            // Left counts as success and gives Done; Right carries the failure into Error.
            changePaymentUiState = when (val result = subscriptionProvider.changePaymentMethodForOrderAsync(orderId, assetId).await()) {
                is Either.Left -> ChangePaymentState.Done
                is Either.Right -> ChangePaymentState.Error(result.value)
            }
        }
    }

    /**
     * Only checking resets state, and only from MissingCheck to Init; unchecking leaves Loading,
     * Done or Error as they are.
     */
    fun updateUiState(isChecked: Boolean) {
        checked = isChecked
        if (checked) {
            if (changePaymentUiState == ChangePaymentState.MissingCheck) {
                changePaymentUiState = ChangePaymentState.Init
            }
        }
    }
}
