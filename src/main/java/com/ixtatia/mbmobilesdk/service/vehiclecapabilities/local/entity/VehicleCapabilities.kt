/*
 * Holds one vehicle's capability flags and figures as an immutable data class. Every constructor
 * parameter is nullable and defaults to null, so a caller can build an instance from any subset of
 * values. A null therefore means "not provided" and stays distinct from false or zero. The one
 * mutable, body-declared property is assigned separately after construction.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

/**
 * Vehicle class containing the vehicles capabilities
 */
data class VehicleCapabilities(
    val amountOfDoors: Int? = null,
    val headUnitType: String? = null,
    val tcuType: String? = null,
    val tirePressureMonitoringType: String? = null,
    val headUnitSoftwareVersion: String? = null,
    val electricVehicleType: String? = null,
    val starArchitecture: String? = null,
    val drivingSide: String? = null,
    val sunroofType: String? = null,
    val doorsHandleType: String? = null,
    val amountOfControllableSunroofBlinds: Int? = null,
    val remoteSeatConfiguration: String? = null,
    val productGroup: String? = null,
    val modelYearCode: String? = null,
    val headUnitSoftwareVersionRaw: String? = null,
    val acMaxChargingPower: Double? = null,
    val dcMaxChargingPower: Double? = null,
    val dcMaxDischargingPower: Double? = null,
    val chargingSocket: String? = null,
    val featureBidirectionalCharging: Boolean? = null,
    val featureChargingClockTimer: Boolean? = null,
    val featureDcCharging: Boolean? = null,
    val featureDistronicPro: Boolean? = null,
    val featureDriverAssistancePackageHigh: Boolean? = null,
    val featureDriverAssistancePackagePlus: Boolean? = null,
    val featureEcoCharging: Boolean? = null,
    val featureFastCharging: Boolean? = null,
    val featurePrecondNow: Boolean? = null,
    val featureRemoteSettingPersonalizedTemperature: Boolean? = null,
    val featureRemoteSettingTemperature: Boolean? = null,
    val featureWeeklyProfile: Boolean? = null,
    val featurePictureTransfer: Boolean? = null,
    val featureUrbanGuard: Boolean? = null,
    val featureDoubleDoorLock: Boolean? = null,
    val featureAuxheat: Boolean? = null,
    val featureHepaFilter: Boolean? = null,
    val featureControllableSunroof: Boolean? = null,
    val featureControllableRearWindowBlind: Boolean? = null,
    val featureRearSunProtectionBlinds: Boolean? = null,
    val featureVariableOpenableSunroof: Boolean? = null,
    val featureVariableOpenableWindow: Boolean? = null,
    val featureConvertible: Boolean? = null,
    val featurePluggedStateDependingPreEntryClimateControl: Boolean? = null,
    val featureTwinTire: Boolean? = null,
    val nacsToCcsAdapter: Boolean? = null,
    val featureHybridEncryptedPictureTransfer: Boolean? = null,
) {
    // Declared in the class body rather than the constructor, so equals, hashCode, toString and
    // the componentN functions ignore it. Two instances with identical capabilities but different
    // values here still compare equal. copy() builds a new instance through the constructor, so
    // the copy starts with the initial value here and must be reassigned.
    var finOrVin = ""
}
