/*
 * Turns charging-program settings into toggle field states for auto unlock, eco charging and
 * bidirectional charging, and sends charging-program analytics events. initState gives the
 * FieldStateTracker a starting list of all three fields. The onChange methods then pass it one
 * updated state at a time for the same ids. trackSaveConfiguration and trackCancelConfiguration
 * attach the tracker's computed representation at the moment they are called. Activation events
 * carry only the mapped program name and no field states.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargingProgramEvent
import com.ixtatia.ris.enterprise.shared.tracking.fieldstate.FieldState
import com.ixtatia.ris.enterprise.shared.tracking.fieldstate.FieldStateTracker
import com.ixtatia.ris.enterprise.shared.tracking.fieldstate.ToggleFieldState
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class ChargingProgramTrackingService(private val fieldStateTracker: FieldStateTracker) {
    companion object {
        private const val TAG = "ChargingProgramTrackingService"
        /**
         * These ids are used both when seeding the tracker and when reporting changes, so each
         * change names a field that initState created.
         */
        const val AUTO_UNLOCK_ID = "auto_unlock"
        const val ECO_CHARGING_ID = "eco_charging"
        const val BIDIRECTIONAL_CHARGING_ID = "bidirectional_charging"
    }

    fun initState(chargeProgramSetting: ChargeProgramSetting?) {
        createInitialStateForTracking(chargeProgramSetting).also {
            MyStarLogger.v("initState : $it", TAG)
            fieldStateTracker.initState(it)
        }
    }

    /**
     * Always returns exactly three states in a fixed order: auto unlock, eco charging,
     * bidirectional charging. A null setting makes auto unlock and bidirectional charging
     * DOES_NOT_EXISTS.
     */
    private fun createInitialStateForTracking(chargeProgramSetting: ChargeProgramSetting?): List<FieldState> {
        return mutableListOf<FieldState>().apply {
            add(createInitialTrackingToggle(AUTO_UNLOCK_ID, chargeProgramSetting?.hasAutoUnlock ?: false))
            // Eco charging is always seeded as an existing, unchanged field, whatever the setting
            // holds.
            add(createInitialTrackingToggle(ECO_CHARGING_ID, true))
            add(createInitialTrackingToggle(BIDIRECTIONAL_CHARGING_ID, chargeProgramSetting?.hasBidirectionalCharging ?: false))
        }
    }

    /**
     * Seeding only records whether a field exists (NOT_CHANGED or DOES_NOT_EXISTS), never whether
     * it is on or off; createFieldState handles on and off for later changes.
     */
    private fun createInitialTrackingToggle(id: String, hasFeature: Boolean): FieldState {
        return when (hasFeature) {
            true -> {
                ToggleFieldState(id, ToggleFieldState.ToggleState.NOT_CHANGED)
            }
            false -> {
                ToggleFieldState(id, ToggleFieldState.ToggleState.DOES_NOT_EXISTS)
            }
        }
    }

    fun trackActivation(chargingProgram: ChargingProgram) {
        ChargingProgramEvent.Activation(
            linkName = "activate",
            typeName = mapToTrackingTypeName(chargingProgram)
        ).trackEvent()
    }

    /**
     * The when is exhaustive over the enum and has no else branch, so a new ChargingProgram
     * constant fails to compile until it is mapped here. Only DEFAULT, WORK, HOME and INSTANT get
     * their own names; every other program is reported as "not_available".
     */
    private fun mapToTrackingTypeName(chargingProgram: ChargingProgram) =
        when (chargingProgram) {
            ChargingProgram.DEFAULT -> "standard"
            ChargingProgram.WORK -> "work"
            ChargingProgram.HOME -> "home"
            ChargingProgram.INSTANT -> "instant"
            ChargingProgram.AC_DC_STANDARD,
            ChargingProgram.AC_DC_STANDARD_V1X_RANGE_ASSIST_MODE,
            ChargingProgram.AC_DC_OPPORTUNITY_V1X,
            ChargingProgram.AC_DC_BATTERY_CALIBRATION,
            ChargingProgram.AC_DC_DIN_ISO_15118_2_SCHEDULED,
            ChargingProgram.DC_CP_V2X_ISO_15118_20_DYNAMIC,
            ChargingProgram.DC_CP_V2X_ISO_15118_20_SCHEDULED,
            ChargingProgram.DC_CP_V2X_CHADEMO,
            ChargingProgram.AC_EV_TIMER,
            ChargingProgram.AC_API_REMOTE_SCHEDULE,
            ChargingProgram.UNKNOWN -> "not_available"
        }

    /**
     * The status is computed when this is called, so it reflects every onChange call made since
     * initState.
     */
    fun trackSaveConfiguration(chargingProgram: ChargingProgram) {
        ChargingProgramEvent.Configuration(
            linkName = "save",
            typeName = mapToTrackingTypeName(chargingProgram),
            status = fieldStateTracker.computeTrackingRepresentation()
        ).trackEvent()
    }

    /**
     * Builds the same event as save except for the link name, including the tracker's current
     * representation.
     */
    fun trackCancelConfiguration(chargingProgram: ChargingProgram) {
        ChargingProgramEvent.Configuration(
            linkName = "cancel",
            typeName = mapToTrackingTypeName(chargingProgram),
            status = fieldStateTracker.computeTrackingRepresentation()
        ).trackEvent()
    }

    /**
     * A null value means the setting is absent and gives DOES_NOT_EXISTS; true gives TURNED_ON and
     * false gives TURNED_OFF.
     */
    private fun createFieldState(id: String, currentValue: Boolean?): FieldState {
        return when (currentValue) {
            null -> ToggleFieldState(id, ToggleFieldState.ToggleState.DOES_NOT_EXISTS)
            true -> ToggleFieldState(id, ToggleFieldState.ToggleState.TURNED_ON)
            false -> ToggleFieldState(id, ToggleFieldState.ToggleState.TURNED_OFF)
        }
    }

    fun onChangeAutoLock(chargeProgramSetting: ChargeProgramSetting?) {
        val fieldState = createFieldState(AUTO_UNLOCK_ID, chargeProgramSetting?.autoUnlock)
        MyStarLogger.v("onChangeAutoLock: $fieldState", TAG)
        fieldStateTracker.onChange(fieldState)
    }

    /**
     * With fast charging the stored ecoCharging flag is inverted before it is reported. For
     * example, ecoCharging = true gives TURNED_OFF, and a null setting or flag stays null and
     * gives DOES_NOT_EXISTS.
     */
    fun onChangeEcoCharging(chargeProgramSetting: ChargeProgramSetting?, isFastCharging: Boolean) {
        val currentState = if (isFastCharging) {
            chargeProgramSetting?.ecoCharging?.not()
        } else {
            chargeProgramSetting?.ecoCharging
        }
        val fieldState = createFieldState(
            ECO_CHARGING_ID,
            currentValue = currentState
        )
        MyStarLogger.v("onChangeEcoCharging: $fieldState", TAG)
        fieldStateTracker.onChange(fieldState)
    }

    fun onChangeBidirectionalCharging(chargeProgramSetting: ChargeProgramSetting?) {
        val fieldState = createFieldState(BIDIRECTIONAL_CHARGING_ID, chargeProgramSetting?.bidirectionalCharging)
        MyStarLogger.v("onChangeBidirectionalCharging: $fieldState", TAG)
        fieldStateTracker.onChange(fieldState)
    }
}
