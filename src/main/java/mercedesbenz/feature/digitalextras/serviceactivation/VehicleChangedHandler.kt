/*
 * Hands each vehicle info it collects straight to the view model's vehicle-change handler, with no
 * filtering or transformation.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleChangedHandler(
    private val model: BaseServiceActivationViewModel,
) : FlowCollector<VehicleInfo> {

    override suspend fun emit(value: VehicleInfo) {
        model.onVehicleChanged(value)
    }
}
