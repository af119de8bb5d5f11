/*
 * Holds a set of vehicle feature flags, one nullable Boolean per JSON key of the same name.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeviceCapabilitiesFeatures(
    @SerializedName("auxHeat") val auxHeat: Boolean? = null,
    @SerializedName("bidirectionalCharging") val bidirectionalCharging: Boolean? = null,
    @SerializedName("chargingClockTimer") val chargingClockTimer: Boolean? = null,
    @SerializedName("dcCharging") val dcCharging: Boolean? = null,
    @SerializedName("distronicPro") val distronicPro: Boolean? = null,
    @SerializedName("driverAssistancePackageHigh") val driverAssistancePackageHigh: Boolean? = null,
    @SerializedName("driverAssistancePackagePlus") val driverAssistancePackagePlus: Boolean? = null,
    @SerializedName("ecoCharging") val ecoCharging: Boolean? = null,
    @SerializedName("fastCharging") val fastCharging: Boolean? = null,
    @SerializedName("precondNow") val precondNow: Boolean? = null,
    @SerializedName("remoteSettingPersonalizedTemperature") val remoteSettingPersonalizedTemperature: Boolean? = null,
    @SerializedName("remoteSettingTemperature") val remoteSettingTemperature: Boolean? = null,
    @SerializedName("weeklyProfile") val weeklyProfile: Boolean? = null,
    @SerializedName("pictureTransfer") val pictureTransfer: Boolean? = null,
    @SerializedName("urbanGuard") val urbanGuard: Boolean? = null,
    @SerializedName("doubleDoorLock") val doubleDoorLock: Boolean? = null,
    @SerializedName("hepaFilter") val hepaFilter: Boolean? = null,
    @SerializedName("controllableSunroof") val controllableSunroof: Boolean? = null,
    @SerializedName("controllableRearWindowBlind") val controllableRearWindowBlind: Boolean? = null,
    @SerializedName("rearSunProtectionBlinds") val rearSunProtectionBlinds: Boolean? = null,
    @SerializedName("variableOpenableSunroof") val variableOpenableSunroof: Boolean? = null,
    @SerializedName("variableOpenableWindow") val variableOpenableWindow: Boolean? = null,
    @SerializedName("convertible") val convertible: Boolean? = null,
    @SerializedName("pluggedStateDependingPreEntryClimateControl") val pluggedStateDependingPreEntryClimateControl: Boolean? = null,
    @SerializedName("twinTire") val twinTire: Boolean? = null,
    @SerializedName("nacsToCcsAdapter") val nacsToCcsAdapter: Boolean? = null,
    @SerializedName("hybridEncryptedPictureTransfer") val hybridEncryptedPictureTransfer: Boolean? = null
)
