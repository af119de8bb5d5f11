/*
 * Converts one API software-update item into the domain VehicleSoftwareUpdateItem by copying its
 * plain fields and handing status, category, each image and the optional remote-update start to
 * their own mappers.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateItem
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateItem
import com.ixtatia.mbmobilesdk.utils.extensions.toDate

object VehicleSoftwareUpdateItemMapper : ApiToDomainMapper<ApiVehicleSoftwareUpdateItem, VehicleSoftwareUpdateItem> {

    /**
     * The arguments are positional, so they must follow the order of the constructor's parameters.
     * The update date goes through toDate, while a null images list or a null remoteUpdateStart
     * stays null rather than becoming empty or defaulted.
     */
    override fun mapToDomain(input: ApiVehicleSoftwareUpdateItem) = VehicleSoftwareUpdateItem(
        input.title,
        input.description,
        input.updateDate.toDate(),
        VehicleSoftwareUpdateStatusMapper.mapToDomain(input.status),
        input.campaignId,
        input.termsOfUse,
        input.images?.map {
            VehicleSoftwareUpdateItemImageMapper.mapToDomain(it)
        },
        input.duration,
        VehicleSoftwareUpdateCategoryMapper.mapToDomain(input.category),
        input.whileDriving,
        input.installed,
        input.retryable,
        input.updateProgress,
        input.remoteUpdateStart?.let { VehicleSoftwareUpdateStartableItemMapper.mapToDomain(it) }
    )
}
