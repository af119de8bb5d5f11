/*
 * Turns the SDK's domain vehicle-capability flags into the wrapper's own VehicleCapabilityFeatures
 * by copying every value into a single constructor call. The JvmName annotation sets the class
 * name Java callers use for this top-level extension function.
 */
@file:JvmName("VehicleCapabilityFeaturesKt")

package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilityFeatures as DomainModelVehicleCapabilityFeatures

fun DomainModelVehicleCapabilityFeatures.mapToVehicleCapabilityFeatures(): com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleCapabilityFeatures {
    // The return type is written in full so it stays apart from the aliased domain type. Most
    // arguments keep their names, but bidirectionalCharging, chargingClockTimer, ecoCharging and
    // fastCharging are passed into variableBidirectionalCharging, variableChargingBreak,
    // variableEcoCharging and variableFastCharging.
    return com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleCapabilityFeatures(
        dcCharging = dcCharging,
        auxheat = auxheat,
        pictureTransfer = pictureTransfer,
        urbanGuard = urbanGuard,
        doubleDoorLock = doubleDoorLock,
        hepaFilter = hepaFilter,
        controllableSunroof = controllableSunroof,
        controllableRearWindowBlind = controllableRearWindowBlind,
        rearSunProtectionBlinds = rearSunProtectionBlinds,
        variableOpenableSunroof = variableOpenableSunroof,
        variableOpenableWindow = variableOpenableWindow,
        variableBidirectionalCharging = bidirectionalCharging,
        variableChargingBreak = chargingClockTimer,
        variableEcoCharging = ecoCharging,
        variableFastCharging = fastCharging,
        remoteSettingPersonalizedTemperature = remoteSettingPersonalizedTemperature,
        remoteSettingTemperature = remoteSettingTemperature,
        convertible = convertible,
        pluggedStateDependingPreEntryClimateControl = pluggedStateDependingPreEntryClimateControl,
        nacsToCcsAdapter = nacsToCcsAdapter,
        hybridEncryptedPictureTransfer = hybridEncryptedPictureTransfer,
        twinTire = twinTire
    )
}
