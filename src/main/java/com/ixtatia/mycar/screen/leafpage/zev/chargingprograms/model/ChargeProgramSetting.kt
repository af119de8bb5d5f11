/*
 * Holds the editable state of one charging program: the vehicle's reported parameter, the values
 * currently activated, and the values the user has selected. Getters expose optional settings only
 * when a capability flag or the parameter allows it. Comparison methods check selected values
 * against activated or reported ones to decide whether saving is possible and which configure
 * request is due.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model

import com.ixtatia.mbcarkit.business.model.vehicle.AcChargingCurrentLimitation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleChargingProgramParameter

/**
 * All fields are mutable constructor properties, so the data class equals and hashCode change
 * whenever a selection is edited.
 */
data class ChargeProgramSetting(val program: ChargingProgram,
                                var chargingProgramParameter: VehicleChargingProgramParameter? = null,
                                var isActivated: Boolean = false,
                                var isLoading: Boolean = true,
                                var currentActivatedMaxSocSpinnerIndex: Int = 0,
                                var currentSelectedMaxSocSpinnerIndex: Int = 0,
                                var currentActivatedMinSocSpinnerIndex: Int = 0,
                                var currentSelectedMinSocSpinnerIndex: Int = 0,
                                var currentSelectedAutoUnlockToggle: Boolean? = null,
                                var currentSelectedEcoChargingToggle: Boolean? = null,
                                var currentActivatedBidirectionalToggle: Boolean? = null,
                                var currentSelectedBidirectionalToggle: Boolean? = null,
                                var currentActivatedAcChargingCurrentLimitation: AcChargingCurrentLimitation = AcChargingCurrentLimitation.UNKNOWN,
                                var hasLocationBased: Boolean = false,
                                var hasAutoUnlock: Boolean = false,
                                var hasBidirectionalCharging: Boolean = false,
                                var hasAcChargingCurrentLimitation: Boolean = false,
                                var hasMinSoc: Boolean = false,
                                var autoUnlockChangeable: Boolean = false,
                                var hasBlockingCondition: Boolean = false) {
    val type: ChargingProgram
        get() {
            // The program reported in the parameter wins, and the constructor program is used only
            // while no parameter is set.
            return chargingProgramParameter?.chargingProgram ?: program
        }

    val locationBased: Boolean?
        get() {
            // Yields null either when the capability is absent or when no parameter has arrived
            // yet.
            return if (hasLocationBased) chargingProgramParameter?.locationBasedCharging else null
        }

    val autoUnlock: Boolean?
        get() {
            return if (hasAutoUnlock) currentSelectedAutoUnlockToggle else null
        }

    val ecoCharging: Boolean?
        get() {
            // Gated by the parameter reporting a non-null eco value rather than by a capability
            // flag. For example, if the parameter reports false and the selection is true, the
            // result is true, and with no parameter it is null.
            return chargingProgramParameter?.ecoCharging?.let {
                currentSelectedEcoChargingToggle
            }
        }

    val bidirectionalCharging: Boolean?
        get() {
            return if (hasBidirectionalCharging) currentSelectedBidirectionalToggle else null
        }

    val acChargingCurrentLimitation: AcChargingCurrentLimitation?
        get() {
            // Returns the activated limitation, because this setting has no separate selected
            // value.
            return if (hasAcChargingCurrentLimitation) currentActivatedAcChargingCurrentLimitation else null
        }

    // Savable as soon as any selection differs from the activated state
    fun canBeSaved(): Boolean {
        // Auto unlock and eco charging are compared with the reported parameter, while the SoC
        // indices and bidirectional charging are compared with the activated fields. Loading and
        // blocking flags are not checked. For example, with no parameter and a selected auto
        // unlock of true, saving is allowed.
        var canBeSaved = true
        if (currentActivatedMaxSocSpinnerIndex == currentSelectedMaxSocSpinnerIndex &&
            currentActivatedMinSocSpinnerIndex == currentSelectedMinSocSpinnerIndex &&
            chargingProgramParameter?.autoUnlock == currentSelectedAutoUnlockToggle &&
            chargingProgramParameter?.ecoCharging == currentSelectedEcoChargingToggle &&
            currentActivatedBidirectionalToggle == currentSelectedBidirectionalToggle) {
            canBeSaved = false
        }
        return canBeSaved
    }

    fun hasMaxSocChanged(): Boolean = currentActivatedMaxSocSpinnerIndex != currentSelectedMaxSocSpinnerIndex

    // A null reported value against a false selection counts as a change.
    fun hasEcoChargingBeChanged(): Boolean = chargingProgramParameter?.ecoCharging != currentSelectedEcoChargingToggle

    /** Max SoC, auto unlock or eco charging differ from the vehicle's: a charge program configure is due. */
    fun shouldSendChargeProgramConfigure(): Boolean =
        hasMaxSocChanged() || chargingProgramParameter?.autoUnlock != currentSelectedAutoUnlockToggle || hasEcoChargingBeChanged()

    /** Min SoC or bidirectional charging differ from the vehicle's: a charge control configure is due. */
    fun shouldSendChargeControlConfigure(): Boolean =
        currentActivatedMinSocSpinnerIndex != currentSelectedMinSocSpinnerIndex ||
            currentActivatedBidirectionalToggle != currentSelectedBidirectionalToggle

    fun toggleSelectedAutoUnlockFlag() {
        // The safe call keeps a null selection null, so toggling never creates a value that was
        // not set before.
        currentSelectedAutoUnlockToggle = currentSelectedAutoUnlockToggle?.not()
    }

    fun toggleSelectedEcoChargingFlag() {
        // As with auto unlock, a null selection stays null.
        currentSelectedEcoChargingToggle = currentSelectedEcoChargingToggle?.not()
    }

    fun toggleSelectedBidirectionalChargingFlag() {
        // A null selection stays null, so bidirectional charging can only be flipped once a value
        // exists.
        currentSelectedBidirectionalToggle = currentSelectedBidirectionalToggle?.not()
    }

    fun reset() {
        // Only the auto unlock selection is restored here, and the SoC, eco and bidirectional
        // selections keep their edited values.
        currentSelectedAutoUnlockToggle = chargingProgramParameter?.autoUnlock
    }
}
