/*
 * Maps backend software update items to domain values. Status and category are matched by enum
 * name and fall back to UNKNOWN, while images and startable items copy their fields one to one.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateImage
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateItem
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateStartableItem
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateCategory
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateItemImage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateStartableItem
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateStatus

/** Maps the state of a software update. */
internal object VehicleSoftwareUpdateStatusMapper {
    /**
     * A null input compares null against the entry names, matches none and gives UNKNOWN; so does
     * a status name that the domain enum lacks.
     */
    fun mapToDomain(input: ApiVehicleSoftwareUpdateItem.Status?): VehicleSoftwareUpdateStatus =
        VehicleSoftwareUpdateStatus.entries.firstOrNull { it.name == input?.name } ?: VehicleSoftwareUpdateStatus.UNKNOWN
}

/** Maps the area a software update changes. */
internal object VehicleSoftwareUpdateCategoryMapper {
    /**
     * Follows the same rule as the status: null or unknown categories become UNKNOWN, never null.
     */
    fun mapToDomain(input: ApiVehicleSoftwareUpdateItem.Category?): VehicleSoftwareUpdateCategory =
        VehicleSoftwareUpdateCategory.entries.firstOrNull { it.name == input?.name } ?: VehicleSoftwareUpdateCategory.UNKNOWN
}

/** Maps an image of a software update. */
internal object VehicleSoftwareUpdateItemImageMapper {
    /**
     * caption and source are copied as they are.
     */
    fun mapToDomain(input: ApiVehicleSoftwareUpdateImage) = VehicleSoftwareUpdateItemImage(input.caption, input.source)
}

/** Maps whether a software update can be started remotely. */
internal object VehicleSoftwareUpdateStartableItemMapper {
    /**
     * startable and packageId are copied as they are.
     */
    fun mapToDomain(input: ApiVehicleSoftwareUpdateStartableItem) =
        VehicleSoftwareUpdateStartableItem(input.startable, input.packageId)
}
