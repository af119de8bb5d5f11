/*
 * Converts the API's software update summary into the domain model. It copies the update counts as
 * they are, turns lastSynchronization into a Date through toDate, and maps each update item with
 * VehicleSoftwareUpdateItemMapper.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.utils.extensions.toDate

internal object VehicleSoftwareUpdateInformationMapper : ApiToDomainMapper<ApiVehicleSoftwareUpdateInformation, VehicleSoftwareUpdateInformation> {

    /**
     * Items keep their API order, one domain item for each API item, and an empty API list gives
     * an empty list.
     */
    override fun mapToDomain(input: ApiVehicleSoftwareUpdateInformation): VehicleSoftwareUpdateInformation =
        VehicleSoftwareUpdateInformation(
            totalUpdates = input.totalUpdates,
            availableUpdates = input.availableUpdates,
            lastSynchronization = input.lastSynchronization.toDate(),
            updates = input.updates.map { VehicleSoftwareUpdateItemMapper.mapToDomain(it) }
        )
}
