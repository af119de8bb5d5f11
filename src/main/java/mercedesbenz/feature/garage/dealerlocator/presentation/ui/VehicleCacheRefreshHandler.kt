/*
 * Runs after a successful dealer update to refresh the cached vehicles, publish the result and end
 * the updating state.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerActivityResult

/**
 * Refreshes the vehicles cache after the dealers were updated and marks the update as done.
 */
internal class VehicleCacheRefreshHandler(private val model: DealerLocatorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.vehicleInfoInteractor.refreshVehiclesCache()

        // The result is published only after refreshVehiclesCache returns, so observers receive
        // DealerUpdated once the cache refresh has finished.
        model._dealerActivityResult.value = DealerActivityResult.DealerUpdated(model.vinOrFin)
        model._state.update {
            it.copy(
                isUpdatingPreferredDealerDone = true,
                isUpdatingPreferredDealer = false,
            )
        }
    }
}
