/*
 * Decides whether the Zev section of a vehicle status changed between two snapshots. A null
 * previous status counts as a change. Otherwise zevChanged joins the result of isUpdatedBy over
 * the two allAttributes values with a field-by-field comparison of seven temperature positions.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.isUpdatedBy
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZevTemperature

internal class ZevObservableMessage(zev: Zev) : VehicleObservableMessage<Zev>(zev) {
    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || zevChanged(oldVehicleStatus.zev, updatedVehicleStatus.zev)

    private fun zevChanged(oldZev: Zev, updatedZev: Zev) =
        isUpdatedBy(oldZev.allAttributes, updatedZev.allAttributes) or
            temperatureChanged(oldZev.temperature, updatedZev.temperature)

    /**
     * Both temperature objects are non-nullable here, unlike Tire and Sunroof, so no ?. is used.
     * rearCenter and rearCenter2 are separate fields, and each is compared.
     */
    private fun temperatureChanged(oldTemperature: ZevTemperature, updatedTemperature: ZevTemperature): Boolean {
        return (oldTemperature.frontCenter != updatedTemperature.frontCenter) or
            (oldTemperature.frontLeft != updatedTemperature.frontLeft) or
            (oldTemperature.frontRight != updatedTemperature.frontRight) or
            (oldTemperature.rearCenter != updatedTemperature.rearCenter) or
            (oldTemperature.rearCenter2 != updatedTemperature.rearCenter2) or
            (oldTemperature.rearLeft != updatedTemperature.rearLeft) or
            (oldTemperature.rearRight != updatedTemperature.rearRight)
    }
}
