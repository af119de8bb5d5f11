/*
 * Builds a ZevTemperature from a map of vehicle attribute statuses by reading the single
 * TEMPERATURE_POINTS entry once for each cabin zone. For each of the seven zones, mapToDomain asks
 * getTemperature for the reading and getActive for the active flag. Both search the entry's
 * temperature_points list for the first point whose zone value converts to that zone. The object
 * keeps no state, so calls can come in any order. A missing entry or zone leaves the matching
 * fields without a value instead of failing.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.FRONT_CENTER
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.FRONT_LEFT
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.FRONT_RIGHT
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.REAR_2_CENTER
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.REAR_CENTER
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.REAR_LEFT
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone.REAR_RIGHT
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZevTemperature
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DisplayUnitCase
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit

object ZevTemperatureMapper : DomainMapper<Map<String, VehicleAttributeStatus>, ZevTemperature> {

    /**
     * Each zone field and its Active partner come from separate lookups, so the points list is
     * scanned fourteen times per call, and a zone absent from the list yields null values rather
     * than an exception.
     */
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): ZevTemperature {
        return ZevTemperature(
            frontCenter = getTemperature(input, FRONT_CENTER),
            frontCenterActive = getActive(input, FRONT_CENTER),
            frontLeft = getTemperature(input, FRONT_LEFT),
            frontLeftActive = getActive(input, FRONT_LEFT),
            frontRight = getTemperature(input, FRONT_RIGHT),
            frontRightActive = getActive(input, FRONT_RIGHT),
            rearCenter = getTemperature(input, REAR_CENTER),
            rearCenterActive = getActive(input, REAR_CENTER),
            rearCenter2 = getTemperature(input, REAR_2_CENTER),
            rearCenter2Active = getActive(input, REAR_2_CENTER),
            rearLeft = getTemperature(input, REAR_LEFT),
            rearLeftActive = getActive(input, REAR_LEFT),
            rearRight = getTemperature(input, REAR_RIGHT),
            rearRightActive = getActive(input, REAR_RIGHT),
        )
    }

    private fun getTemperature(
        input: Map<String, VehicleAttributeStatus>,
        zone: TemperatureZone,
    ): VehicleAttribute<Double, TemperatureUnit> {
        // A missing key gives a null receiver, which the nullable extension below still turns into
        // an attribute.
        return input[ApiVehicleKey.TEMPERATURE_POINTS.id].getTemperatureVehicleAttribute(zone)
    }

    private fun VehicleAttributeStatus?.getTemperatureVehicleAttribute(zone: TemperatureZone)
    : VehicleAttribute<Double, TemperatureUnit> {

        // Stays null when the status, its value, its list or a matching point is absent; for
        // example, a list holding only a FRONT_LEFT point leaves this null for REAR_RIGHT.
        val temperatureDetails = this?.temperature_points_value?.temperature_points?.find { point ->
            TemperatureZone.fromValue(point.zone) == zone
        }
        return VehicleAttribute(
            status = this.getStatus(),
            timestamp = extractTimestamp(this?.timestamp_in_ms),
            value = temperatureDetails?.temperature,
            unit = if (this != null) VehicleAttribute.Unit(
                displayValue = temperatureDetails?.temperature_display_value ?: "",
                displayUnitCase = DisplayUnitCase.TEMPERATURE_UNIT,
                displayUnit = TemperatureUnit.valueOf(
                    this@getTemperatureVehicleAttribute.temperature_unit?.value
                )
            )
            else null
        )
    }

    private fun getActive(
        input: Map<String, VehicleAttributeStatus>,
        zone: TemperatureZone,
    ): VehicleAttribute<Boolean, NoUnit> {
        return mapFromProto(
            TemperaturePointsValue::class,
            input,
            ApiVehicleKey.TEMPERATURE_POINTS,
            true,
            {
                // Same first-match search as the temperature lookup, but keeps only the point's
                // active flag, giving null when no point matches.
                val point = it?.temperature_points?.find { temperaturePoint ->
                    TemperatureZone.fromValue(temperaturePoint.zone) == zone
                }
                point?.active
            }
        )
    }
}
