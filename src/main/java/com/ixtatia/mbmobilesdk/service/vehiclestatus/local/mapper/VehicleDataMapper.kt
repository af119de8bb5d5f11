/*
 * Converts a map of proto vehicle attribute statuses, keyed by ApiVehicleKey ids, into one domain
 * VehicleData. Most fields go through mapFromProto, which takes the proto value class expected for
 * a key, the input map, the key and a flag, plus a lambda that turns the extracted value into a
 * domain enum or model. Five numeric readings (odo, both service intervals, soc and time) are
 * instead built directly as VehicleAttribute so VehicleUnitMapper can attach a unit from the raw
 * status. All results are gathered into a single VehicleData at the end. VehicleStatusProtoMapper
 * calls this mapper with the attribute map of a VEPUpdate, next to its other section mappers.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.BatteryHealth
import com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue
import com.ixtatia.mbmobilesdk.generated.PerformanceLimitationModeStatus
import com.ixtatia.mbmobilesdk.generated.RemoteUpdateStartStatus
import com.ixtatia.mbmobilesdk.generated.SpeedAlertConfigurationValue
import com.ixtatia.mbmobilesdk.generated.TcuConnectionStateLowChannel
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorOverallStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.FilterParticleState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LockStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PerformanceLimitationModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RemoteUpdateStartState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RooftopState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SpeedAlertConfiguration
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SpeedUnitType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TcuConnectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WarningState

/**
 * mapper to map proto vehicle attributes to domain [VehicleData]
 */
object VehicleDataMapper : DomainMapper<Map<String, VehicleAttributeStatus>, VehicleData> {

    /**
     * method to map attributes from proto model [Map]<[String],[VehicleAttributeStatus]>
     * to domain model [VehicleData]
     *
     * @param input proto attributes keyed by the id of [ApiVehicleKey]
     * @return [VehicleData]
     */
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): VehicleData {

        // Int-valued attributes are handed to the domain type's valueOf as a raw number, so the
        // mapping from that number to a domain state lives in each domain type, not here.
        val batteryState = mapFromProto(
            Int::class, input, ApiVehicleKey.STARTER_BATTERY_STATE, false
        ) { values -> BatteryState.valueOf(values) }

        // Proto enum wrappers are unwrapped with ?.value, so an absent value passes null to
        // valueOf instead of failing on a null dereference.
        val batteryHealthState = mapFromProto(
            BatteryHealth::class, input, ApiVehicleKey.STARTER_BATTERY_HEALTH, false
        ) { values -> BatteryHealthState.valueOf(values?.value) }

        // Boolean attributes like this one map to two-state domain types; ActiveState is reused
        // below for the park brake.
        val dataConnectionState = mapFromProto(
            Boolean::class, input, ApiVehicleKey.VEHICLE_DATA_CONNECTION_STATE, false
        ) { values -> ActiveState.valueOf(values) }

        val hoodStatus = mapFromProto(
            Boolean::class, input, ApiVehicleKey.ENGINE_HOOD_STATUS, false
        ) { values -> OpenStatus.valueOf(values) }

        // Particle filter loading arrives as an Int and is turned into a FilterParticleState by
        // its valueOf.
        val particleFilterState = mapFromProto(
            Int::class, input, ApiVehicleKey.FILTER_PARTICLE_LOADING, false
        ) { values -> FilterParticleState.valueOf(values) }

        val vehicleHealthState = mapFromProto(
            Int::class, input, ApiVehicleKey.VEHICLE_HEALTH_STATUS, false
        ) { values -> VehicleHealthState.valueOf(values) }

        // Looked up directly by the key's id, so the result is null when the attribute is missing
        // from the map.
        val odoStatus = input[ApiVehicleKey.ODO.id]
        // getStatus and extractTimestamp are called without a safe call on nullable values, so
        // they accept null receivers; value and unit become null through the safe calls when the
        // key is absent.
        val odo = VehicleAttribute(
            status = odoStatus.getStatus(),
            timestamp = odoStatus?.timestamp_in_ms.extractTimestamp(),
            value = odoStatus?.getProtoValue(Int::class),
            unit = odoStatus?.let { VehicleUnitMapper().mapToDomain(it) }
        )

        // The gas lock status is a Boolean mapped to LockStatus, while the vehicle lock state
        // below is an Int mapped to DoorLockState; both are kept as separate fields.
        val carLockStatus = mapFromProto(
            Boolean::class, input, ApiVehicleKey.DOOR_LOCK_STATUS_GAS, false
        ) { values -> LockStatus.valueOf(values) }

        val carLockState = mapFromProto(
            Int::class, input, ApiVehicleKey.DOOR_LOCK_STATUS_VEHICLE, false
        ) { values -> DoorLockState.valueOf(values) }

        val doorOverallStatus = mapFromProto(
            Int::class, input, ApiVehicleKey.DOOR_STATE_OVERALL, false
        ) { values -> DoorOverallStatus.valueOf(values) }

        val brake = mapFromProto(
            Boolean::class, input, ApiVehicleKey.PARK_BRAKE_STATUS, false
        ) { values -> ActiveState.valueOf(values) }

        // Same proto enum unwrapping as the battery health, here for the performance limitation
        // mode.
        val performLimitState =
            mapFromProto(
                PerformanceLimitationModeStatus::class, input, ApiVehicleKey.PERFORMANCE_LIMITATION_MODE_STATE, false
            ) { values -> PerformanceLimitationModeState.valueOf(values?.value) }

        val rooftopStatus = mapFromProto(
            Int::class, input, ApiVehicleKey.ROOFTOP_STATUS, false
        ) { values -> RooftopState.valueOf(values) }

        // Read under DOOR_STATE_GAS as an Int and passed to VehicleData as fuelFlapState.
        val windowStatus = mapFromProto(
            Int::class, input, ApiVehicleKey.DOOR_STATE_GAS, false
        ) { values -> OpenStatus.valueOf(values) }

        // Built the same way as odo; each of these attributes creates its own VehicleUnitMapper to
        // derive the unit.
        val serviceDaysStatus = input[ApiVehicleKey.SERVICE_INTERVAL_DAYS.id]
        val serviceDays = VehicleAttribute(
            status = serviceDaysStatus.getStatus(),
            timestamp = serviceDaysStatus?.timestamp_in_ms.extractTimestamp(),
            value = serviceDaysStatus?.getProtoValue(Int::class),
            unit = serviceDaysStatus?.let { VehicleUnitMapper().mapToDomain(it) }
        )

        // Service distance follows the odo pattern with an Int value and its own unit.
        val serviceDistanceStatus = input[ApiVehicleKey.SERVICE_INTERVAL_DISTANCE.id]
        val serviceDistance = VehicleAttribute(
            status = serviceDistanceStatus.getStatus(),
            timestamp = serviceDistanceStatus?.timestamp_in_ms.extractTimestamp(),
            value = serviceDistanceStatus?.getProtoValue(Int::class),
            unit = serviceDistanceStatus?.let { VehicleUnitMapper().mapToDomain(it) }
        )

        // State of charge follows the odo pattern with an Int value and its own unit.
        val socStatus = input[ApiVehicleKey.SOC.id]
        val soc = VehicleAttribute(
            status = socStatus.getStatus(),
            timestamp = socStatus?.timestamp_in_ms.extractTimestamp(),
            value = socStatus?.getProtoValue(Int::class),
            unit = socStatus?.let { VehicleUnitMapper().mapToDomain(it) }
        )

        // Each proto configuration becomes one SpeedAlertConfiguration: the end timestamp in
        // seconds, threshold_in_kph as speedLimitInKm and threshold_display_value as
        // speedLimitInMile. A missing value or missing list yields an empty list rather than null,
        // so a vehicle with two configurations gives a list of two and one with none gives an
        // empty list.
        val speedAlertConfig =
            mapFromProto(SpeedAlertConfigurationValue::class, input, ApiVehicleKey.SPEED_ALERT_CONFIGURATION, false) { value ->
                value?.speed_alert_configurations?.let { proValue ->
                    proValue.map { config ->
                        SpeedAlertConfiguration(
                            endTimeStamp = config.end_timestamp_in_s,
                            speedLimitInKm = config.threshold_in_kph,
                            speedLimitInMile = config.threshold_display_value
                        )
                    }
                } ?: emptyList()
            }

        // The speed unit reported by the IC is a Boolean and SpeedUnitType.valueOf picks the unit
        // from it.
        val speedUnit = mapFromProto(
            Boolean::class, input, ApiVehicleKey.SPEED_UNIT_FROM_IC, false
        ) { values -> SpeedUnitType.valueOf(values) }

        // Time uses the same hand-built VehicleAttribute pattern, with an Int value and a unit.
        val vTimeStatus = input[ApiVehicleKey.V_TIME.id]
        val vTime = VehicleAttribute(
            status = vTimeStatus.getStatus(),
            timestamp = vTimeStatus?.timestamp_in_ms.extractTimestamp(),
            value = vTimeStatus?.getProtoValue(Int::class),
            unit = vTimeStatus?.let { VehicleUnitMapper().mapToDomain(it) }
        )

        // Active keylines are copied into a list, empty when absent, and the state is unwrapped
        // from its proto enum to a number before KeylineActivationState.valueOf.
        val keyLineState = mapFromProto(
            KeylineActivationStateValue::class, input, ApiVehicleKey.KEYLINE_ACTIVATION_STATE, false
        ) { value ->
            KeylineActivation(
                value?.active_keylines?.toList() ?: emptyList(),
                KeylineActivationState.valueOf(value?.state?.value)
            )
        }

        // The low-channel TCU connection state is a proto enum, unwrapped to its numeric value or
        // null.
        val tcuConnectionState = mapFromProto(
            TcuConnectionStateLowChannel::class, input, ApiVehicleKey.TCU_CONNECTION_STATE_LOW_CHANNEL, false
        ) { values -> TcuConnectionState.valueOf(values?.value) }

        // The thermo shutdown flag is a Boolean turned into a WarningState for tcuWarningsMessage.
        val tcuWarningsMessage = mapFromProto(
            Boolean::class, input, ApiVehicleKey.TCU_THERMO_SHUTDOWN, false
        ) { values -> WarningState.valueOf(values) }

        // A missing value or missing field falls back to fixed defaults: -1 for
        // durationAfterRuntime and empty strings for packageId and releaseId, while the update
        // status is unwrapped to its number or null.
        val remoteUpdate =
            mapFromProto(
                RemoteUpdateStartStatus::class, input, ApiVehicleKey.REMOTE_UPDATE_START_STATUS, false
            ) { value ->
                RemoteUpdateStartState(
                    durationAfterRuntime = value?.duration_after_runtime ?: -1,
                    packageId = value?.package_id ?: "",
                    updateStatus = UpdateStatus.valueOf(value?.update_status?.value),
                    releaseId = value?.release_id ?: ""
                )
            }

        // Named arguments map the locals onto VehicleData fields whose names differ in several
        // places: carLockState becomes doorLockState, brake becomes parkBrakeStatus, windowStatus
        // becomes fuelFlapState and vTime becomes time.
        return VehicleData(
            starterBatteryState = batteryState,
            starterBatteryHealth = batteryHealthState,
            dataConnectionState = dataConnectionState,
            engineHoodStatus = hoodStatus,
            particleFilterState = particleFilterState,
            vehicleHealthState = vehicleHealthState,
            odo = odo,
            carLockStatus = carLockStatus,
            doorLockState = carLockState,
            doorOverallStatus = doorOverallStatus,
            parkBrakeStatus = brake,
            performLimitState = performLimitState,
            rooftopState = rooftopStatus,
            fuelFlapState = windowStatus,
            serviceIntervalDays = serviceDays,
            serviceIntervalDistance = serviceDistance,
            soc = soc,
            speedAlertConfiguration = speedAlertConfig,
            speedUnit = speedUnit,
            time = vTime,
            keylineActivation = keyLineState,
            tcuConnectionState = tcuConnectionState,
            tcuWarningsMessage = tcuWarningsMessage,
            remoteUpdateStartState = remoteUpdate
        )
    }
}
