/*
 * Maps a backend dealer entry to a domain VehicleDealer, including the merchant data of its outlet
 * when present.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDealerItem
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.mapper.apitodomain.ApiOutletMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.utils.extensions.toDate


/**
 * Maps a dealer of the vehicle with the data of its outlet.
 */
internal object VehicleDealerMapper {
    /**
     * A missing role, or one whose name DealerRole lacks, becomes UNKNOWN, so role is never null
     * here; a missing updatedAt or dealerData stays null.
     */
    fun mapToDomain(input: ApiDealerItem): VehicleDealer = VehicleDealer(
        dealerId = input.dealerId,
        role = DealerRole.entries.firstOrNull { it.name == input.role?.name } ?: DealerRole.UNKNOWN,
        updatedAt = input.updatedAt?.toDate(),
        merchant = input.dealerData?.let { ApiOutletMapper.mapToDomain(it) }
    )
}
