/*
 * Maps oil-related attribute statuses to the Oil model. The level is built inline as an Int
 * VehicleAttribute with status, timestamp and unit. The assyst quantity, assyst warning and
 * warning-level codes are each read as Int through mapFromProto and converted by their type's
 * valueOf.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AssystOilQuantity
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AssystOilWarning
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Oil
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OilWarningLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

object OilMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Oil> {

    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Oil {
        val oil_level = input[ApiVehicleKey.OIL_LEVEL.id]
        val oil_levelStatus = oil_level.getStatus()
        val oil_leveltimestamp = extractTimestamp(oil_level?.timestamp_in_ms)
        val oil_levelvalue = oil_level?.getProtoValue(Int::class)
        // Unit mapping runs only when the entry exists; otherwise the attribute's unit is null.
        val oil_levelunit = oil_level?.let { VehicleUnitMapper().mapToDomain(it) }
        val oil_levelVehicleAttribute = VehicleAttribute(oil_levelStatus, oil_leveltimestamp, oil_levelvalue, oil_levelunit)
        
        val assyst_oil_quantity = mapFromProto(Int::class, input, ApiVehicleKey.ASSYST_OIL_QUANTITY, false) { integer -> AssystOilQuantity.valueOf(integer) }
        
        val assyst_oil_warning = mapFromProto(Int::class, input, ApiVehicleKey.ASSYST_OIL_WARNING, false) { integer -> AssystOilWarning.valueOf(integer) }
        
        val oil_warning_level = mapFromProto(Int::class, input, ApiVehicleKey.OIL_WARNING_LEVEL, false) { integer -> OilWarningLevel.valueOf(integer) }
        
        // The constructor parameters use snake_case, and each local is passed under the parameter
        // name that matches it.
        return Oil(
                oil_level = oil_levelVehicleAttribute,
                assyst_oil_quantity = assyst_oil_quantity,
                assyst_oil_warning = assyst_oil_warning,
                oil_warning_level = oil_warning_level,
                )
    }
}
