package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

/** Which features the vehicle offers; null where the backend did not say. */
data class VehicleCapabilityFeatures(
    val auxheat: Boolean? = null,
    val bidirectionalCharging: Boolean? = null,
    val chargingClockTimer: Boolean? = null,
    val dcCharging: Boolean? = null,
    val distronicPro: Boolean? = null,
    val driverAssistancePackageHigh: Boolean? = null,
    val driverAssistancePackagePlus: Boolean? = null,
    val ecoCharging: Boolean? = null,
    val fastCharging: Boolean? = null,
    val precondNow: Boolean? = null,
    val remoteSettingPersonalizedTemperature: Boolean? = null,
    val remoteSettingTemperature: Boolean? = null,
    val weeklyProfile: Boolean? = null,
    val pictureTransfer: Boolean? = null,
    val urbanGuard: Boolean? = null,
    val doubleDoorLock: Boolean? = null,
    val hepaFilter: Boolean? = null,
    val controllableSunroof: Boolean? = null,
    val controllableRearWindowBlind: Boolean? = null,
    val rearSunProtectionBlinds: Boolean? = null,
    val variableOpenableSunroof: Boolean? = null,
    val variableOpenableWindow: Boolean? = null,
    val convertible: Boolean? = null,
    val pluggedStateDependingPreEntryClimateControl: Boolean? = null,
    val twinTire: Boolean? = null,
    val nacsToCcsAdapter: Boolean? = null,
    val hybridEncryptedPictureTransfer: Boolean? = null
)
