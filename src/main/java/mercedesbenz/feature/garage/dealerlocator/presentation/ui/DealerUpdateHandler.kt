/*
 * Saves the dealer list for one vehicle through the view model's vehicle info interactor and
 * branches on the result. On success it starts VehicleCacheRefreshHandler in a new coroutine. On
 * failure it logs and writes an error into the view model state.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.re

/**
 * Persists the given dealers for the vehicle and refreshes the vehicles cache on success.
 */
internal class DealerUpdateHandler(
    private val model: DealerLocatorViewModel,
    private val finOrVin: String,
    private val dealers: List<VehicleDealer>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.vehicleInfoInteractor.updateVehicleDealers(finOrVin, dealers)
            .onSuccess {
                MBLoggerKit.d("Successfully updated dealers.")
                // The refresh runs in a separate coroutine on the view model scope, so this
                // handler returns without waiting for it.
                model.viewModelScope.launch { VehicleCacheRefreshHandler(model).invoke(this) }
            }.onFailure {
                MBLoggerKit.re("Failed to persist dealers.", it)
                // The in-progress flag is cleared here together with setting the error flag,
                // because on this path the cache refresh, which would otherwise clear it, never
                // runs.
                model._state.update {
                    it.copy(
                        hasUpdatingPreferredDealerError = true,
                        isUpdatingPreferredDealer = false,
                    )
                }
            }
    }
}
