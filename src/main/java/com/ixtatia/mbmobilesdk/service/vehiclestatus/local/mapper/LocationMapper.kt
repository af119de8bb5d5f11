/*
 * Builds the Location model from attribute statuses keyed by id. Heading, latitude and longitude
 * are each read as Double into VehicleAttribute values with status, timestamp, value and unit. The
 * error code and the proximity-calculation flag go through mapFromProto and become state values.
 * The three position values are built independently, so one can be present while another is
 * missing.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Location
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RequiredState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleLocationErrorState

object LocationMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Location> {

    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Location {
        // Each coordinate follows the same steps: lookup, status, timestamp, value, then unit. An
        // absent key gives null for everything except the status, which getStatus still produces
        // from the null entry.
        val position_heading = input[ApiVehicleKey.POSITION_HEADING.id]
        val position_headingStatus = position_heading.getStatus()
        val position_headingtimestamp = extractTimestamp(position_heading?.timestamp_in_ms)
        val position_headingvalue = position_heading?.getProtoValue(Double::class)
        val position_headingunit = position_heading?.let { VehicleUnitMapper().mapToDomain(it) }
        val position_headingVehicleAttribute = VehicleAttribute(position_headingStatus, position_headingtimestamp, position_headingvalue, position_headingunit)
        
        val position_lat = input[ApiVehicleKey.POSITION_LAT.id]
        val position_latStatus = position_lat.getStatus()
        val position_lattimestamp = extractTimestamp(position_lat?.timestamp_in_ms)
        val position_latvalue = position_lat?.getProtoValue(Double::class)
        val position_latunit = position_lat?.let { VehicleUnitMapper().mapToDomain(it) }
        val position_latVehicleAttribute = VehicleAttribute(position_latStatus, position_lattimestamp, position_latvalue, position_latunit)
        
        val position_long = input[ApiVehicleKey.POSITION_LONG.id]
        val position_longStatus = position_long.getStatus()
        val position_longtimestamp = extractTimestamp(position_long?.timestamp_in_ms)
        val position_longvalue = position_long?.getProtoValue(Double::class)
        val position_longunit = position_long?.let { VehicleUnitMapper().mapToDomain(it) }
        val position_longVehicleAttribute = VehicleAttribute(position_longStatus, position_longtimestamp, position_longvalue, position_longunit)
        
        // The error code arrives as an Int and maps through VehicleLocationErrorState.valueOf. The
        // flag below arrives as a Boolean and maps through RequiredState.valueOf.
        val position_error_code = mapFromProto(Int::class, input, ApiVehicleKey.POSITION_ERROR_CODE, false) { integer -> VehicleLocationErrorState.valueOf(integer) }
        
        val position_required = mapFromProto(Boolean::class, input, ApiVehicleKey.PROXIMITY_CALCULATION_POSITION_REQUIRED, false) { bool -> RequiredState.valueOf(bool) }
        
        // Latitude and longitude are passed as separate attributes, each with its own status and
        // timestamp. A caller needing a full position has to check both.
        return Location(
                heading = position_headingVehicleAttribute,
                latitude = position_latVehicleAttribute,
                longitude = position_longVehicleAttribute,
                positionErrorState = position_error_code,
                proximityCalculationRequired = position_required,
                )
    }
}
