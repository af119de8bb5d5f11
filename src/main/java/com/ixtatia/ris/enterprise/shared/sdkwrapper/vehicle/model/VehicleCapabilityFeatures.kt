/*
 * Holds a set of vehicle feature flags, each a nullable Boolean that can be true, false or null.
 * Callers must pass the first fifteen flags, and the last seven default to null when left out.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

/**
 * As a data class, its equality, hashCode and copy cover all twenty-two flags, so two instances
 * match only if every flag, null included, matches.
 */
data class VehicleCapabilityFeatures(
    val dcCharging: Boolean?,
    val auxheat: Boolean?,
    val pictureTransfer: Boolean?,
    val urbanGuard: Boolean?,
    val doubleDoorLock: Boolean?,
    val hepaFilter: Boolean?,
    val controllableSunroof: Boolean?,
    val controllableRearWindowBlind: Boolean?,
    val rearSunProtectionBlinds: Boolean?,
    val variableOpenableSunroof: Boolean?,
    val variableOpenableWindow: Boolean?,
    val variableBidirectionalCharging: Boolean?,
    val variableChargingBreak: Boolean?,
    val variableEcoCharging: Boolean?,
    val variableFastCharging: Boolean?,
    val remoteSettingPersonalizedTemperature: Boolean? = null,
    val remoteSettingTemperature: Boolean? = null,
    val convertible: Boolean? = null,
    val pluggedStateDependingPreEntryClimateControl: Boolean? = null,
    val nacsToCcsAdapter: Boolean? = null,
    val hybridEncryptedPictureTransfer: Boolean? = null,
    val twinTire: Boolean? = null
)
