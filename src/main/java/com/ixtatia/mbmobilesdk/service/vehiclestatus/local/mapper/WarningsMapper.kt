/*
 * Builds VehicleWarnings from a map of attribute statuses keyed by attribute id. Most fields go
 * through mapFromProto with an ApiVehicleKey and a transform that turns the raw value into a
 * domain enum. The two integer fields, pre-warning time and child presence counter, are assembled
 * by hand as VehicleAttribute with status, timestamp, an Int value and a unit from
 * VehicleUnitMapper. The object holds no state, so each call depends only on its input map.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLevel
import com.ixtatia.mbmobilesdk.generated.TurnOffEnginePreWarning
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLampState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLevelPrwState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TurnOffEnginePreWarningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleWarnings

/**
 * Holds no fields, so the single instance can be shared across calls.
 */
object WarningsMapper: DomainMapper<Map<String, VehicleAttributeStatus>, VehicleWarnings> {
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): VehicleWarnings {
        val brakeFluid = input.mapFromProto(
            key = ApiVehicleKey.WARNING_BRAKE_FLUID,
            transform = OnOffState::valueOf
        )

        // Stored under this name but handed to the brakeLiningWear parameter of VehicleWarnings.
        val brakeLiningWearAdBlue = input.mapFromProto(
            key = ApiVehicleKey.WARNING_BRAKE_LINING_WEAR,
            transform = OnOffState::valueOf
        )

        val coolantLevelLow = input.mapFromProto(
            key = ApiVehicleKey.WARNING_COOLANT_LEVEL_LOW,
            transform = OnOffState::valueOf
        )

        // Ends up in the electricalRangeScipIndication parameter of VehicleWarnings.
        val electricRangeSkipIndication = input.mapFromProto(
            key = ApiVehicleKey.ELECTRIC_RANGE_SKIP_INDICATION,
            transform = OnOffState::valueOf
        )

        val engineLight = input.mapFromProto(
            key = ApiVehicleKey.WARNING_ENGINE_LIGHT,
            transform = OnOffState::valueOf
        )

        val liquidRangeSkipIndication = input.mapFromProto(
            key = ApiVehicleKey.LIQUID_RANGE_SKIP_INDICATION,
            transform = OnOffState::valueOf
        )

        // The tire lamp and the PRW level use their own state enums (TireLampState,
        // TireLevelPrwState) rather than OnOffState.
        val tireLamp = input.mapFromProto(
            key = ApiVehicleKey.TIRE_WARNING_LAMP,
            transform = TireLampState::valueOf
        )

        val tireLevelPrw = input.mapFromProto(
            key = ApiVehicleKey.TIRE_WARNING_LEVEL_PRW,
            transform = TireLevelPrwState::valueOf
        )

        val tireSprw = input.mapFromProto(
            key = ApiVehicleKey.TIRE_WARNING_SPRW,
            transform = OnOffState::valueOf
        )

        val washWater = input.mapFromProto(
            key = ApiVehicleKey.WARNING_WASH_WATER,
            transform = OnOffState::valueOf
        )

        // The lambda's declared parameter type, the generated TurnOffEnginePreWarning, fixes the
        // raw type that mapFromProto hands over; only its value reaches the domain enum's valueOf.
        val turnOffEnginePreWarning = input.mapFromProto(
            key = ApiVehicleKey.TURN_OFF_ENGINE_PRE_WARNING,
            transform = { warning: TurnOffEnginePreWarning? -> TurnOffEnginePreWarningState.valueOf(warning?.value) }
        )

        // Built directly instead of through mapFromProto because this attribute also carries a
        // unit. If the key is absent, value and unit are null, while status and timestamp are
        // whatever getStatus and extractTimestamp give for a null input.
        val turnOffEnginePreWarningTime = VehicleAttribute(
            status = input[ApiVehicleKey.TURN_OFF_ENGINE_PRE_WARNING_TIME.id].getStatus(),
            timestamp = input[ApiVehicleKey.TURN_OFF_ENGINE_PRE_WARNING_TIME.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[ApiVehicleKey.TURN_OFF_ENGINE_PRE_WARNING_TIME.id]?.getProtoValue(Int::class),
            unit = input[ApiVehicleKey.TURN_OFF_ENGINE_PRE_WARNING_TIME.id]?.let { VehicleUnitMapper<Enum<*>>().mapToDomain(it) }
        )

        // The domain enum is written with its full package because the generated type with the
        // same simple name is the one imported.
        val childPresenceDetectionWarningLastEvent = input.mapFromProto(
            key = ApiVehicleKey.CHILD_PRESENCE_DETECTION_WARNING_LAST_EVENT,
            transform = { event: ChildPresenceDetectionWarningLastEvent? ->
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLastEvent.valueOf(event?.value)
            }
        )

        val childPresenceDetectionWarningLevel = input.mapFromProto(
            key = ApiVehicleKey.CHILD_PRESENCE_DETECTION_WARNING_LEVEL,
            transform = { level: ChildPresenceDetectionWarningLevel? ->
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLevel.valueOf(level?.value)
            }
        )

        // Same pattern as turnOffEnginePreWarningTime: Int value plus unit, with null value and
        // unit when the key is missing.
        val childPresenceDetectionWarningCounter = VehicleAttribute(
            status = input[ApiVehicleKey.CHILD_PRESENCE_DETECTION_WARNING_COUNTER.id].getStatus(),
            timestamp = input[ApiVehicleKey.CHILD_PRESENCE_DETECTION_WARNING_COUNTER.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[ApiVehicleKey.CHILD_PRESENCE_DETECTION_WARNING_COUNTER.id]?.getProtoValue(Int::class),
            unit = input[ApiVehicleKey.CHILD_PRESENCE_DETECTION_WARNING_COUNTER.id]?.let { VehicleUnitMapper<Enum<*>>().mapToDomain(it) }
        )

        // Named arguments keep each value bound to its parameter, so the order here need not
        // follow the constructor.
        return VehicleWarnings(
            brakeFluid = brakeFluid,
            brakeLiningWear = brakeLiningWearAdBlue,
            coolantLevelLow = coolantLevelLow,
            electricalRangeScipIndication = electricRangeSkipIndication,
            engineLight = engineLight,
            liquidRangeSkipIndication = liquidRangeSkipIndication,
            tireLamp =tireLamp,
            tireLevelPrw = tireLevelPrw,
            tireSprw = tireSprw,
            washWater = washWater,
            turnOffEnginePreWarningState = turnOffEnginePreWarning,
            turnOffEnginePreWarningTime = turnOffEnginePreWarningTime,
            childPresenceDetectionWarningLevel = childPresenceDetectionWarningLevel,
            childPresenceDetectionWarningCounter = childPresenceDetectionWarningCounter,
            childPresenceDetectionWarningLastEvent = childPresenceDetectionWarningLastEvent
        )
    }
}
