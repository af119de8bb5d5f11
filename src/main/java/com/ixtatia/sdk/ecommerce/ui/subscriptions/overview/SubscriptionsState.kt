/*
 * Holds the data and caller-supplied callbacks for the subscriptions overview UI, and derives two
 * fetch states by checking loadingState against each item's overview data.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.orMissingDataError

data class SubscriptionsState(
    val items: List<SubscriptionsResponseItem> = emptyList(),
    val firstName: String = "",
    val refresh: () -> Unit,
    val vehicleInfo: EcomVehicleInfo = EcomVehicleInfo.Unknown,
    val loadingState: FetchState<*> = FetchState.Loading,
    val trackNavigationToDetails: () -> Unit,
    val ecomDialogUiState: EcomDialogUiState
) {
    /**
     * A non-Success loadingState is kept as is; a Success is kept only if every item passes
     * isOverviewDataValid, otherwise takeIf gives null for orMissingDataError. Example: Success
     * with one invalid item of three goes to orMissingDataError.
     */
    val componentState: FetchState<*>
        get() = loadingState.takeIf { it !is FetchState.Success || items.all { it.isOverviewDataValid() } }.orMissingDataError()

    /**
     * Keeps loadingState in any state when the list is empty or at least one item is valid, so
     * that one-invalid-of-three case keeps it here; only a non-empty list with no valid item
     * reaches orMissingDataError.
     */
    val pageState: FetchState<*>
        get() = loadingState.takeIf { items.isEmpty() || items.any { it.isOverviewDataValid() } }.orMissingDataError()

    companion object {
        /**
         * Sample [SubscriptionsState] filled with mock data.
         */
        val mock: SubscriptionsState = SubscriptionsState(
            items = listOf(
                SubscriptionsResponseItem.entertainmentPackageMock,
                SubscriptionsResponseItem.urbanGuardPackageMock,
                SubscriptionsResponseItem.entertainmentPackageMock2
            ),
            firstName = "Walter",
            refresh = {},
            vehicleInfo = EcomVehicleInfo.Vehicle("W1N2539151Z000002", "E 200 d T-Modell", false),
            loadingState = FetchState.emptySuccess,
            trackNavigationToDetails = {},
            ecomDialogUiState = EcomDialogUiState.Hidden
        )
    }
}
