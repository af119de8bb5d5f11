/*
 * Narrows vehicle-list results to the entry for the view model's vehicle and passes that entry to
 * the wrapped collector.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleInfoCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: BaseServiceActivationViewModel,
) : FlowCollector<DataResult<Vehicles, DataError>> {

    // Emits only the vehicle that matches the view model's current vehicle.
    override suspend fun emit(value: DataResult<Vehicles, DataError>) {
        // Anything other than a success ends here without emitting, as does a success without
        // vehicles.
        val vinInfos = (value as? DataResult.Success<Vehicles, DataError>)?.data?.vehicles ?: return
        // Compares finOrVin; only the first match is emitted, and no match emits nothing.
        vinInfos.firstOrNull { info -> info.finOrVin == model.vehicle.finOrVin }
            ?.let { info -> collector.emit(info as T) }
    }
}
