/*
 * Turns a CarStatus into a VehicleAccessState by passing the nested vehicle status to the shared
 * mapping extension, along with whether the car counts as convertible.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessState
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities

class VehicleAccessStatusFactory {

    fun createVehicleStatusState(carStatus: CarStatus): VehicleAccessState {
        return carStatus.vehicleStatus.vehicleStatus.mapToVehicleAccessStatusState(isConvertible = carStatus.capabilities.isConvertible())
    }

    /**
     * A null Capabilities, null features or a null convertible flag all count as not convertible.
     */
    private fun Capabilities?.isConvertible() = this?.features?.convertible == true
}
