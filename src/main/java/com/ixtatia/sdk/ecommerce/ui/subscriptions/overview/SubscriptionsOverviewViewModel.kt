/*
 * Drives the subscriptions overview screen. It collects the provider's subscription stream into
 * one SubscriptionsState, together with the user's first name and the current vehicle, and maps
 * payment-change events to a dialog state. The state exposes refresh and tracking callbacks, so
 * the UI acts through it. refresh first publishes Loading, then either publishes an empty success
 * for an unknown vehicle or asks the provider to fetch, and the fetch result comes back through
 * subscriptionsFlow. Both collectors start in init before the first refresh.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.subscriptions.SubscriptionProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions.SubscriptionsTrackingProvider
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SubscriptionsOverviewViewModel(
    private val subscriptionProvider: SubscriptionProvider,
    private val userDataProvider: UserDataProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    val localizedTextStorage: LocalizedTextStorage,
    private val subscriptionsTrackingProvider: SubscriptionsTrackingProvider
) : IsolatedKoinViewModel() {

    private val _subscriptionsStateFlow =
        MutableStateFlow<SubscriptionsState>(
            SubscriptionsState(
                refresh = { refresh(true, true) },
                trackNavigationToDetails = { trackNavigationToDetails() },
                ecomDialogUiState = EcomDialogUiState.Hidden,
            )
        )
    val subscriptionsStateFlow = _subscriptionsStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            subscribeSubscriptions()
        }
        // Each payment-change event replaces only the dialog state and leaves items and loading
        // state as they are.
        subscriptionProvider.paymentChangedFlow.onEach {
            _subscriptionsStateFlow.update { subscriptionsState ->
                subscriptionsState.copy(
                    ecomDialogUiState = it.toEcomDialogState()
                )
            }
        }.launchIn(viewModelScope)
        refresh(true)
    }

    private suspend fun subscribeSubscriptions() {
        subscriptionProvider.subscriptionsFlow.collect { fetchState ->
            updateState(fetchState)
        }
    }

    /**
     * Each update takes the fetched items (none while loading or failed), the user's first name
     * and the vehicle as they are now; an unknown vehicle shows no subscriptions.
     */
    private fun updateState(fetchState: FetchState<List<SubscriptionsResponseItem>>) {
        // Because the update is launched, the user name and vehicle are read when the coroutine
        // runs, not when the fetch state arrived.
        viewModelScope.launch {
            _subscriptionsStateFlow.update {
                it.copy(
                    items = fetchState.dataOrNull.orEmpty(),
                    firstName = userDataProvider.userData.value?.firstName.orEmpty(),
                    vehicleInfo = vehicleInfoProvider.ecomVehicleInfo.value,
                    loadingState = fetchState,
                )
            }
        }
    }

    private fun trackNavigationToDetails(): Job = viewModelScope.launch {
        subscriptionsTrackingProvider.trackNavigationToDetails()
    }

    /**
     * invalidateRemoteCache defaults to false. The fetch also receives
     * ReloadableComponentUIState's minimum loading duration.
     */
    fun refresh(invalidateLocalCache: Boolean, invalidateRemoteCache: Boolean = false) {
        updateState(FetchState.Loading)
        // An Unknown vehicle skips the fetch, so the Loading just set is followed straight away by
        // an empty Success.
        when (vehicleInfoProvider.ecomVehicleInfo.value) {
            is EcomVehicleInfo.Unknown -> {
                updateState(FetchState.Success(emptyList()))
            }
            is EcomVehicleInfo.Vehicle -> subscriptionProvider.fetchSubscriptions(
                invalidateLocalCache,
                invalidateRemoteCache,
                ReloadableComponentUIState.MINIMUM_LOADING_DURATION
            )
        }
    }
}
