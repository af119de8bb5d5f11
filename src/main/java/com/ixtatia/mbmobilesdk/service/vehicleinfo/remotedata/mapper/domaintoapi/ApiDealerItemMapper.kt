package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDealerItem
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer

/**
 * Maps a dealer that the user chose for a role to the request item of the backend.
 */
internal object ApiDealerItemMapper {
    fun mapToApi(domain: VehicleDealer): ApiDealerItem = ApiDealerItem(
        dealerId = domain.dealerId,
        role = if (domain.role == DealerRole.SERVICE) ApiDealerItem.Role.SERVICE else ApiDealerItem.Role.SALES
    )
}
