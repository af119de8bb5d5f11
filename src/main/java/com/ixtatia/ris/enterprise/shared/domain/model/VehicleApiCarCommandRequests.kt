/*
 * Tracks a sequence of vehicle commands that are worked through one after another, pairing each
 * command with its own state, an optional identifier override and an error-display flag. The init
 * block builds the internal list, either from ready-made StatefulCommand entries or by wrapping
 * plain commands, and commandIndex then acts as a cursor over that list. Callers read
 * commandRequest, record progress with setState, and advance with nextCommandRequest until it
 * returns false or wasFinalCommandRequest is true. Every per-command accessor works on the entry
 * at the cursor. commandIdentifier resolves the current entry to a CommandRequestIdentifier,
 * preferring the override over a mapping from the command's type.
 */
package com.ixtatia.ris.enterprise.shared.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier.*
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

/**
 * As a data class, equals, hashCode and toString use only these three constructor values. The
 * command list, cursor, states and error are left out, so two instances at different progress can
 * compare equal.
 */
data class VehicleApiCarCommandRequests(val vehicleCommands: List<VehicleCommand<*>>? = null,
                                        val statefulCommandList: List<StatefulCommand>? = null,
                                        val commandRequestIdentifier: CommandRequestIdentifier? = null){

    /**
     * Entries are mutated in place as the sequence runs. Because state and override are vars, an
     * entry's equality and hash change over its life. showErrorOnFailure can be false only in
     * entries passed in through statefulCommandList, since the init block always keeps the default
     * of true.
     */
    data class StatefulCommand(val commandRequest: VehicleCommand<*>,
                               var carCommandState: CarCommandState = CarCommandState.PENDING,
                               var overriddenCommandRequestIdentifier: CommandRequestIdentifier? = null,
                               var showErrorOnFailure : Boolean = true)

    /**
     * This list is filled once by the init block and never resized afterwards. If both lists given
     * to the constructor are null, it stays empty, and every accessor that indexes it by
     * commandIndex then throws IndexOutOfBoundsException.
     */
    private val statefulCommands: MutableList<StatefulCommand> = ArrayList()

    var actionButtonConfig: ActionButtonConfig? = null

    var commandStartUpdateTime: Long? = null

    /**
     * This value is set only through setError, which takes a non-null error, so once set it cannot
     * be cleared back to null through this class.
     */
    private var commandError : VagCommandError? = null

    /**
     * The error property below reads the same field. Its getter is renamed for the JVM because a
     * plain getError accessor would clash with this method's signature; the same applies to state
     * with getState and setState.
     */
    fun getError(): VagCommandError? = commandError

    fun setError(error: VagCommandError) {
        commandError = error
    }

    /** [getError] in property form. */
    @get:JvmName("errorValue")
    val error: VagCommandError?
        get() = commandError

    init {
        // The elvis branch runs only when statefulCommandList is null, because addAll returns a
        // non-null Boolean. Supplied entries are added by reference, so later setState calls also
        // change the caller's StatefulCommand objects.
        statefulCommandList?.let {
            statefulCommands.addAll(it)
        } ?: run{
            vehicleCommands?.forEach{
                // Each wrapped command starts as PENDING, and every one gets the same
                // commandRequestIdentifier as its override.
                statefulCommands.add(StatefulCommand(it, overriddenCommandRequestIdentifier = commandRequestIdentifier))
            }
        }
    }


    /**
     * The identifier passed here becomes the override for the single wrapped command, so
     * commandIdentifier returns it instead of the type-based mapping.
     */
    constructor(vehicleCommand: VehicleCommand<*>, overriddenCommandRequestIdentifier: CommandRequestIdentifier? = null)
            :this(listOf(vehicleCommand), null, overriddenCommandRequestIdentifier)

    /**
     * toList copies the caller's list before wrapping, and the identifier is applied as the
     * override to every command in it.
     */
    constructor(vehicleCommands: List<VehicleCommand<*>>, overriddenCommandRequestIdentifier: CommandRequestIdentifier? = null) :
            this(vehicleCommands.toList(), null, overriddenCommandRequestIdentifier)

    /**
     * This cursor is public and mutable. Setting it outside 0 until the list size makes every
     * indexed accessor throw.
     */
    var commandIndex : Int = 0

    /**
     * Builds a new list on each read, in the same order as the internal entries, regardless of the
     * cursor.
     */
    val commandRequestsList : List<VehicleCommand<*>>
        get() = statefulCommands.map{it.commandRequest}



    val commandRequest : VehicleCommand<*>
        get() = statefulCommands[commandIndex].commandRequest

    /**
     * The cursor only moves while it is not already on the last entry. With three commands: 0 to 1
     * returns true, 1 to 2 returns true, and at 2 it returns false and stays put. With an empty
     * list the check is 0 < -1, so it returns false.
     */
    fun nextCommandRequest() : Boolean{
        if(commandIndex<statefulCommands.size-1){
            commandIndex++
            return true
        }
        return false
    }

    fun setState(carCommandState : CarCommandState){
        statefulCommands[commandIndex].carCommandState = carCommandState
    }

    fun getState() =
        statefulCommands[commandIndex].carCommandState

    /** [getState] and [setState] in property form. */
    @get:JvmName("stateValue")
    @set:JvmName("stateAssign")
    var state: CarCommandState
        get() = getState()
        set(value) = setState(value)

    /**
     * This replaces the override only for the current entry. From then on, commandIdentifier
     * returns this value for that entry, whatever its command type.
     */
    fun setOverriddenCommandRequestIdentifier(overriddenCommandRequestIdentifier: CommandRequestIdentifier){
        statefulCommands[commandIndex].overriddenCommandRequestIdentifier = overriddenCommandRequestIdentifier
    }

    /**
     * This is true when the cursor sits on the last entry, for example index 2 of three. For an
     * empty list the check is 0 == -1, so it is false.
     */
    fun wasFinalCommandRequest() = commandIndex == statefulCommands.size-1

    fun shouldShowErrorOnFailure() = statefulCommands[commandIndex].showErrorOnFailure

    val commandIdentifier : CommandRequestIdentifier
        get() {
           val statefulCommand = statefulCommands[commandIndex]
            // A non-null override returns early, so the type mapping below is consulted only when
            // no override was set.
            statefulCommand.overriddenCommandRequestIdentifier?.let{
                return it
            }?: run {
                // This when is used as an expression with no else branch, so it compiles only
                // while its branches cover every subtype of VehicleCommand. Adding a subtype
                // therefore requires a new branch here. Order does not matter, since each branch
                // tests a distinct type.
                return when (val commandRequest: VehicleCommand<*> = statefulCommand.commandRequest) {
                    is VehicleCommand.BatteryMaxStateOfChargeConfigure ->
                        BATTERY_MAX_SOC_DEPRECATED
                    is VehicleCommand.SpeedAlertStart->
                        SPEED_ALERT_START
                    is VehicleCommand.SpeedAlertStop ->
                        SPEED_ALERT_STOP
                    is VehicleCommand.TemperatureConfigure ->
                        TEMPERATURE_CONFIGURE
                    is VehicleCommand.WeekProfileConfigure ->
                        WEEK_PROFILE_CONFIGURE
                    is VehicleCommand.ZevPreconditioningConfigure ->
                        ZEV_PRECONDITIONING_CONFIGURE
                    is VehicleCommand.ZevPreconditioningConfigureSeats ->
                        ZEV_PRECONDITIONING_CONFIGURE_SEATS
                    is VehicleCommand.ZevPreconditioningStart ->
                        ZEV_PRECONDITIONING_START
                    is VehicleCommand.ZevPreconditioningStop ->
                        ZEV_PRECONDITIONING_STOP
                    is VehicleCommand.SignalPosition ->
                        SIGNAL_POSITION
                    is VehicleCommand.DoorsLock ->
                        DOORS_LOCK
                    is VehicleCommand.DoorsUnlock ->
                        DOORS_UNLOCK
                    is VehicleCommand.TheftAlarmDeselectDamageDetection ->
                        THEFT_ALARM_DESELECT_DAMAGE_DETECTION
                    is VehicleCommand.TheftAlarmDeselectInterior ->
                        THEFT_ALARM_DESELECT_INTERIOR
                    is VehicleCommand.TheftAlarmDeselectTow ->
                        THEFT_ALARM_DESELECT_TOW
                    is VehicleCommand.TheftAlarmSelectDamageDetection ->
                        THEFT_ALARM_SELECT_DAMAGE_DETECTION
                    is VehicleCommand.TheftAlarmSelectInterior ->
                        THEFT_ALARM_SELECT_INTERIOR
                    is VehicleCommand.TheftAlarmSelectTow ->
                        THEFT_ALARM_SELECT_TOW
                    is VehicleCommand.TheftAlarmStart ->
                        THEFT_ALARM_START
                    is VehicleCommand.TheftAlarmStop ->
                        THEFT_ALARM_STOP
                    is VehicleCommand.AuxHeatStart ->
                        AUX_HEAT_START
                    is VehicleCommand.AuxHeatStop ->
                        AUX_HEAT_STOP
                    is VehicleCommand.AuxHeatConfigure ->
                        AUX_HEAT_CONFIG
                    is VehicleCommand.SunroofClose ->
                        SUNROOF_CLOSE
                    is VehicleCommand.SunroofOpen ->
                        SUNROOF_OPEN
                    is VehicleCommand.SunroofLift ->
                        SUNROOF_LIFT
                    is VehicleCommand.WindowsClose ->
                        WINDOWS_CLOSE
                    is VehicleCommand.WindowsOpen ->
                        WINDOWS_OPEN
                    is VehicleCommand.EngineStart ->
                        ENGINE_START
                    is VehicleCommand.EngineStop ->
                        ENGINE_STOP
                    is VehicleCommand.ChargeControlConfigure ->
                        CHARGE_CONTROL_CONFIGURE
                    is VehicleCommand.ChargeProgramConfigure ->
                        CHARGE_PROGRAM_CONFIGURE
                    is VehicleCommand.ChargeCouplerStop ->
                        CHARGE_COUPLER_STOP
                    is VehicleCommand.ChargeFlapUnlock ->
                        CHARGE_FLAP_UNLOCK
                    is VehicleCommand.SunroofMove ->
                        SUNROOF_MOVE
                    is VehicleCommand.WeekProfileConfigureV2 ->
                        WEEK_PROFILE_CONFIGURE_V2
                    is VehicleCommand.WindowsMove ->
                        WINDOWS_MOVE
                    is VehicleCommand.WindowsVentilate ->
                        WINDOWS_VENTILATE
                    is VehicleCommand.ActivateVehicleKeys ->
                        THEFT_ACTIVATE_VEHICLE_KEYS
                    is VehicleCommand.DeactivateVehicleKeys ->
                        THEFT_DEACTIVATE_VEHICLE_KEYS
                    is VehicleCommand.SelectiveKeyDeactivation ->
                        THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS
                    is VehicleCommand.ChargingBreakClocktimerConfigure ->
                        CHARGING_BREAK_CONFIGURE
                    is VehicleCommand.CarsharingKeyProvisionAndLock ->
                        CAR_SHARING_KEY_PROVISION_AND_LOCK
                    is VehicleCommand.CarsharingKeyRelease ->
                        CAR_SHARING_KEY_RELEASE
                    is VehicleCommand.SunroofBlindMove ->
                        SUNROOF_BLIND_MOVE
                    is VehicleCommand.WindowBlindMove ->
                        WINDOW_BLIND_MOVE
                    is VehicleCommand.ChildPresenceDetectionDeactivateAlarm ->
                        CHILD_PRESENCE_DETECTION_DEACTIVATE_ALARM
                    is VehicleCommand.ExteriorMonitoringTakePicture ->
                        EXTERIOR_MONITORING_TAKE_PICTURE
                    is VehicleCommand.InteriorMonitoringTakePicture ->
                        INTERIOR_MONITORING_TAKE_PICTURE
                    is VehicleCommand.RemoteUpdateStart ->
                        REMOTE_UPDATE_START
                    is VehicleCommand.TheftAlarmDeselectPictureTaking ->
                        THEFT_ALARM_DESELECT_PICTURE_TAKING
                    is VehicleCommand.TheftAlarmSelectPictureTaking ->
                        THEFT_ALARM_SELECT_PICTURE_TAKING
                    is VehicleCommand.ChargingClockTimerConfigure ->
                        CHARGING_CLOCK_TIMER_CONFIGURE
                    is VehicleCommand.ChargingConfigure ->
                        CHARGING_CONFIGURE
                    is VehicleCommand.ChildPresenceDetectionTakePicture ->
                        CHILD_PRESENCE_DETECTION_TAKE_PICTURE
                    is VehicleCommand.StageModeStart ->
                        STAGE_MODE_START
                    is VehicleCommand.StageModeStop ->
                        STAGE_MODE_STOP
                    is VehicleCommand.HvBatteryStartConditioning ->
                        HV_BATTERY_START_CONDITIONING
                    is VehicleCommand.HvBatteryStopConditioning ->
                        HV_BATTERY_STOP_CONDITIONING
                    is VehicleCommand.AutomaticValetParkingActivate ->
                        AUTOMATIC_VALET_PARKING_ACTIVATE
                    is VehicleCommand.TeenageDrivingModeActivate ->
                        TEENAGE_DRIVING_MODE_ACTIVATE
                    is VehicleCommand.TeenageDrivingModeDeactivate ->
                        TEENAGE_DRIVING_MODE_DEACTIVATE
                    is VehicleCommand.ValetDrivingModeActivate ->
                        VALET_DRIVING_MODE_ACTIVATE
                    is VehicleCommand.ValetDrivingModeDeactivate ->
                        VALET_DRIVING_MODE_DEACTIVATE
                }
            }
        }



}
