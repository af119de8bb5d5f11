/*
 * Converts a map of vehicle attribute statuses, keyed by attribute id strings, into one Theft
 * domain object. That object covers alarm, monitoring, interior and tow protection, park event
 * pictures and park collision state. The generic entry point casts its argument to that map and
 * hands it to the typed overload, which fills every Theft field in a single constructor call. Most
 * fields go through mapFromProto with a raw value type, an ApiVehicleKey and a converter. The
 * three last-event fields are built directly as VehicleAttribute objects, and collision data is
 * delegated to CollisionMapper with the same map.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.ExteriorMonitoringStatus
import com.ixtatia.mbmobilesdk.generated.InteriorMonitoringStatus
import com.ixtatia.mbmobilesdk.generated.InteriorProtectionActivationStatus
import com.ixtatia.mbmobilesdk.generated.InteriorProtectionSelectionStatus
import com.ixtatia.mbmobilesdk.generated.PanicAlarmActive
import com.ixtatia.mbmobilesdk.generated.ParkCollisionActivationStatus
import com.ixtatia.mbmobilesdk.generated.ParkCollisionInactiveReason
import com.ixtatia.mbmobilesdk.generated.ParkCollisionPictureTransferStatus
import com.ixtatia.mbmobilesdk.generated.ParkCollisionSelectionStatus
import com.ixtatia.mbmobilesdk.generated.ParkEventPictureSelectionStatus
import com.ixtatia.mbmobilesdk.generated.ParkEventPictureTransmissionStatus
import com.ixtatia.mbmobilesdk.generated.PictureRecordingStatus
import com.ixtatia.mbmobilesdk.generated.TowProtectionActivationStatus
import com.ixtatia.mbmobilesdk.generated.TowProtectionSelectionStatus
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.generated.VehicleTheftAlarmInactiveReason
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ArmedState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ExteriorMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.InteriorMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.InteriorProtectionActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.InteriorProtectionSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeyActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PanicAlarmActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkCollisionActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkCollisionInactiveReasonState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkCollisionPictureTransferState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkCollisionSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventPictureSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventPictureTransmissionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PictureRecordingState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PictureTransferSelectionStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Theft
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TheftWarningReasonState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TowProtectionActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TowProtectionSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TowProtectionSensorStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleTheftAlarmInactiveReasonState

/**
 * Singleton with no properties of its own, so calls from different callers do not share state; the
 * declared result is Theft? to fit DomainMapper.
 */
object TheftMapper : DomainMapper<Any, Theft?> {

    /**
     * Entry point for callers that only know DomainMapper; it returns whatever the typed overload
     * builds, which is never null.
     */
    override fun mapToDomain(protoValue: Any): Theft? {
        // The argument must be a Map; anything else throws ClassCastException here. Because
        // generic types are erased, the String and VehicleAttributeStatus types are not checked at
        // this point.
        return mapToDomain((protoValue) as Map<String, VehicleAttributeStatus>)
    }

    /**
     * Each Theft field is filled even when its key is absent, so an empty map still yields a
     * Theft. How a missing value shows up depends on mapFromProto and the converters, except for
     * the three last-event fields, which get null value and unit.
     */
    fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Theft {
        // run exposes the interior protection sensor result as this, and it is used only for
        // interiorProtectionStatus; ActiveSelectionState.valueOf turns the Int-typed value into
        // the domain state.
        return mapFromProto(Int::class, input, ApiVehicleKey.INTERIOR_PROTECTION_SENSOR_STATE, false, ActiveSelectionState.Companion::valueOf).run {
            Theft(
                interiorProtectionStatus = this,
                interiorMonitoringLastEvent = run {
                    // A missing key gives null here. getStatus and extractTimestamp are still
                    // called on the nullable values, while value and unit are guarded, so no value
                    // lookup or unit mapping runs for an absent attribute.
                    val protoEvent = input[ApiVehicleKey.INTERIOR_MONITORING_LAST_EVENT.id]
                    // A new VehicleUnitMapper is created for each present attribute, and the raw
                    // value is requested as Long.
                    VehicleAttribute(
                            status = protoEvent.getStatus(),
                            timestamp = protoEvent?.timestamp_in_ms.extractTimestamp(),
                            value = if (protoEvent != null) getProtoValue(protoEvent, Long::class) else null,
                            unit = if (protoEvent != null) VehicleUnitMapper().mapToDomain(protoEvent) else null
                    )
                },
                interiorMonitoringStatus = mapFromProto(InteriorMonitoringStatus::class, input, ApiVehicleKey.INTERIOR_MONITORING_STATE, false) {
                    // The converter forwards it?.value, so a missing status reaches
                    // InteriorMonitoringState.valueOf as null and that function has to accept
                    // null.
                    InteriorMonitoringState.valueOf(it?.value)
                },
                exteriorMonitoringLastEvent = run {
                    // Same construction as the interior monitoring last event, but with the
                    // exterior key; keep both blocks and the lastTheftWarning block below in step
                    // when changing one.
                    val protoEvent = input[ApiVehicleKey.EXTERIOR_MONITORING_LAST_EVENT.id]
                    VehicleAttribute(
                            status = protoEvent.getStatus(),
                            timestamp = protoEvent?.timestamp_in_ms.extractTimestamp(),
                            value = if (protoEvent != null) getProtoValue(protoEvent, Long::class) else null,
                            unit = if (protoEvent != null) VehicleUnitMapper().mapToDomain(protoEvent) else null
                    )
                },
                exteriorMonitoringStatus = mapFromProto(ExteriorMonitoringStatus::class, input, ApiVehicleKey.EXTERIOR_MONITORING_STATE, false) {
                    // Same null forwarding as the interior monitoring converter above.
                    ExteriorMonitoringState.valueOf(it?.value)
                },
                alarmActive = mapFromProto(Boolean::class, input, ApiVehicleKey.THEFT_ALARM_ACTIVE, false, ActiveState.Companion::valueOf),
                systemArmed = mapFromProto(Boolean::class, input, ApiVehicleKey.THEFT_SYSTEM_ARMED, false, ArmedState.Companion::valueOf),
                towProtectionSensorStatus = mapFromProto(Int::class, input, ApiVehicleKey.TOW_PROTECTION_SENSOR_STATE, false, TowProtectionSensorStatus.Companion::valueOf),
                lastTheftWarningReason = mapFromProto(Int::class, input, ApiVehicleKey.LAST_THEFT_WARNING_REASON, false, TheftWarningReasonState.Companion::valueOf),
                lastTheftWarning = input[ApiVehicleKey.LAST_THEFT_WARNING.id].run {
                    // Inside this run the receiver this is the looked-up map entry, which may be
                    // null, not TheftMapper. The null checks and getProtoValue(this, ...)
                    // therefore refer to that entry, giving the same result as the two last-event
                    // blocks above.
                    VehicleAttribute(
                        status = this.getStatus(),
                        timestamp = this?.timestamp_in_ms.extractTimestamp(),
                        value = if (this != null) getProtoValue(this, Long::class) else null,
                        unit = if (this != null) VehicleUnitMapper().mapToDomain(this) else null
                    )
                },
                keyActivationState = mapFromProto(Boolean::class, input, ApiVehicleKey.KEY_ACTIVATION_STATE, false, KeyActivationState.Companion::valueOf),
                pictureRecordingStatus = mapFromProto(PictureRecordingStatus::class, input, ApiVehicleKey.PICTURE_RECORDING_STATUS, false) {
                    // From here on, each generated-status field follows one pattern: the generated
                    // class, its ApiVehicleKey, false, and a lambda mapping it?.value to the
                    // matching domain state. Adding a field means repeating all four parts.
                    PictureRecordingState.valueOf(it?.value)
                },
                parkEventPictureSelectionStatus = mapFromProto(ParkEventPictureSelectionStatus::class, input, ApiVehicleKey.PARK_EVENT_PICTURE_SELECTION_STATUS, false) {
                    // Picture selection and picture transmission come from separate keys and are
                    // mapped independently.
                    ParkEventPictureSelectionState.valueOf(it?.value)
                },
                parkEventPictureTransmissionStatus = mapFromProto(ParkEventPictureTransmissionStatus::class, input, ApiVehicleKey.PARK_EVENT_PICTURE_TRANSMISSION_STATUS, false) {
                    // A null status passes null into ParkEventPictureTransmissionState.valueOf, as
                    // with every converter in this pattern.
                    ParkEventPictureTransmissionState.valueOf(it?.value)
                },
                panicAlarmActive = mapFromProto(PanicAlarmActive::class, input, ApiVehicleKey.PANIC_ALARM_ACTIVE, false) {
                    // Unlike alarmActive and systemArmed, which read Boolean values, the panic
                    // alarm is read through its generated status class, and its converter takes
                    // the inner value.
                    PanicAlarmActiveState.valueOf(it?.value)
                },
                interiorProtectionSelectionStatus = mapFromProto(InteriorProtectionSelectionStatus::class, input, ApiVehicleKey.INTERIOR_PROTECTION_SELECTION_STATUS, false) {
                    // Interior protection selection and activation, like the tow and park
                    // collision pairs below, are separate keys with no consistency check between
                    // them.
                    InteriorProtectionSelectionState.valueOf(it?.value)
                },
                interiorProtectionActivationStatus = mapFromProto(InteriorProtectionActivationStatus::class, input, ApiVehicleKey.INTERIOR_PROTECTION_ACTIVATION_STATUS, false) {
                    // This activation status is separate from interiorProtectionStatus, which
                    // comes from the sensor-state key at the top.
                    InteriorProtectionActivationState.valueOf(it?.value)
                },
                towProtectionSelectionStatus = mapFromProto(TowProtectionSelectionStatus::class, input, ApiVehicleKey.TOW_PROTECTION_SELECTION_STATUS, false) {
                    // The tow protection selection status is separate from
                    // towProtectionSensorStatus, which is read earlier as an Int.
                    TowProtectionSelectionState.valueOf(it?.value)
                },
                towProtectionActivationStatus = mapFromProto(TowProtectionActivationStatus::class, input, ApiVehicleKey.TOW_PROTECTION_ACTIVATION_STATUS, false) {
                    // As with interior protection, activation is read apart from selection, and
                    // either may be missing on its own.
                    TowProtectionActivationState.valueOf(it?.value)
                },
                vehicleTheftAlarmInactiveReason = mapFromProto(VehicleTheftAlarmInactiveReason::class, input, ApiVehicleKey.VEHICLE_THEFT_ALARM_INACTIVE_REASON, false) {
                    // The inactive reason is read whatever systemArmed or alarmActive hold;
                    // nothing here ties it to those fields.
                    VehicleTheftAlarmInactiveReasonState.valueOf(it?.value)
                },
                parkCollisionSelectionStatus = mapFromProto(ParkCollisionSelectionStatus::class, input, ApiVehicleKey.PARK_COLLISION_SELECTION_STATUS, false) {
                    // The four park collision fields each read their own key; the grouped
                    // collision data comes separately from CollisionMapper.
                    ParkCollisionSelectionState.valueOf(it?.value)
                },
                parkCollisionActivationStatus = mapFromProto(ParkCollisionActivationStatus::class, input, ApiVehicleKey.PARK_COLLISION_ACTIVATION_STATUS, false) {
                    // The park collision activation state is mapped without regard to the
                    // selection value above.
                    ParkCollisionActivationState.valueOf(it?.value)
                },
                parkCollisionInactiveReason = mapFromProto(ParkCollisionInactiveReason::class, input, ApiVehicleKey.PARK_COLLISION_INACTIVE_REASON, false) {
                    // The inactive reason is mapped even when activation reports active, since no
                    // field here depends on another.
                    ParkCollisionInactiveReasonState.valueOf(it?.value)
                },
                parkCollisionPictureTransferStatus = mapFromProto(ParkCollisionPictureTransferStatus::class, input, ApiVehicleKey.PARK_COLLISION_PICTURE_TRANSFER_STATUS, false) {
                    // This is the last generated-status converter. After it, collision is built by
                    // CollisionMapper from the whole input map, and pictureTransferSelectionStatus
                    // reads a Boolean through the companion valueOf, like alarmActive.
                    ParkCollisionPictureTransferState.valueOf(it?.value)
                },
                collision = CollisionMapper.mapToDomain(input),
                pictureTransferSelectionStatus = mapFromProto(Boolean::class, input, ApiVehicleKey.PICTURE_TRANSFER_SELECTION_STATUS, false, PictureTransferSelectionStatus.Companion::valueOf)
            )
        }
    }

}
