package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Theft alarm, interior and tow protection and park collision state.
 */
data class Theft(
    val interiorProtectionStatus: VehicleAttribute<ActiveSelectionState, NoUnit> = initialVehicleAttribute(),
    val interiorMonitoringLastEvent: VehicleAttribute<Long, NoUnit> = initialVehicleAttribute(),
    val interiorMonitoringStatus: VehicleAttribute<InteriorMonitoringState, NoUnit> = initialVehicleAttribute(),
    val exteriorMonitoringLastEvent: VehicleAttribute<Long, NoUnit> = initialVehicleAttribute(),
    val exteriorMonitoringStatus: VehicleAttribute<ExteriorMonitoringState, NoUnit> = initialVehicleAttribute(),
    val alarmActive: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val systemArmed: VehicleAttribute<ArmedState, NoUnit> = initialVehicleAttribute(),
    val towProtectionSensorStatus: VehicleAttribute<TowProtectionSensorStatus, NoUnit> = initialVehicleAttribute(),
    val lastTheftWarningReason: VehicleAttribute<TheftWarningReasonState, NoUnit> = initialVehicleAttribute(),
    val lastTheftWarning: VehicleAttribute<Long, NoUnit> = initialVehicleAttribute(),
    val keyActivationState: VehicleAttribute<KeyActivationState, NoUnit> = initialVehicleAttribute(),
    val pictureRecordingStatus: VehicleAttribute<PictureRecordingState, NoUnit> = initialVehicleAttribute(),
    val parkEventPictureSelectionStatus: VehicleAttribute<ParkEventPictureSelectionState, NoUnit> = initialVehicleAttribute(),
    val parkEventPictureTransmissionStatus: VehicleAttribute<ParkEventPictureTransmissionState, NoUnit> = initialVehicleAttribute(),
    val panicAlarmActive: VehicleAttribute<PanicAlarmActiveState, NoUnit> = initialVehicleAttribute(),
    val interiorProtectionSelectionStatus: VehicleAttribute<InteriorProtectionSelectionState, NoUnit> = initialVehicleAttribute(),
    val interiorProtectionActivationStatus: VehicleAttribute<InteriorProtectionActivationState, NoUnit> = initialVehicleAttribute(),
    val towProtectionSelectionStatus: VehicleAttribute<TowProtectionSelectionState, NoUnit> = initialVehicleAttribute(),
    val towProtectionActivationStatus: VehicleAttribute<TowProtectionActivationState, NoUnit> = initialVehicleAttribute(),
    val vehicleTheftAlarmInactiveReason: VehicleAttribute<VehicleTheftAlarmInactiveReasonState, NoUnit> = initialVehicleAttribute(),
    val parkCollisionSelectionStatus: VehicleAttribute<ParkCollisionSelectionState, NoUnit> = initialVehicleAttribute(),
    val parkCollisionActivationStatus: VehicleAttribute<ParkCollisionActivationState, NoUnit> = initialVehicleAttribute(),
    val parkCollisionInactiveReason: VehicleAttribute<ParkCollisionInactiveReasonState, NoUnit> = initialVehicleAttribute(),
    val parkCollisionPictureTransferStatus: VehicleAttribute<ParkCollisionPictureTransferState, NoUnit> = initialVehicleAttribute(),
    val collision: Collision = Collision(),
    val pictureTransferSelectionStatus: VehicleAttribute<PictureTransferSelectionStatus, NoUnit> = initialVehicleAttribute()
)
