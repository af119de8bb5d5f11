/*
 * Models one charging-process event for Gson: three required fields say what happened, why and
 * when, and two optional ones give the charging state and a stop reason. Each nested enum binds
 * every constant to its JSON string through @SerializedName, so Gson reads and writes constants by
 * that string, not by the Kotlin name.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * eventType, triggerReason and timestamp have no defaults, so Kotlin callers must pass them;
 * chargingState and stoppedReason default to null. timestamp stays a raw string, and nothing here
 * parses or checks its format.
 */
data class ApiChargingProcessDetailsV1 (

    @SerializedName("eventType")
    val eventType: EventType,

    @SerializedName("triggerReason")
    val triggerReason: TriggerReason,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("chargingState")
    val chargingState: ChargingState? = null,

    @SerializedName("stoppedReason")
    val stoppedReason: StoppedReason? = null

) {

    /**
    * Values: STARTED,UPDATED,ENDED
    */
    enum class EventType(val value: kotlin.String){
        @SerializedName(value = "STARTED") STARTED("STARTED"), 
        @SerializedName(value = "UPDATED") UPDATED("UPDATED"), 
        @SerializedName(value = "ENDED") ENDED("ENDED")
    }

    /**
    * Values: AUTHORIZED,CABLE_PLUGGED_IN,CHARGING_RATE_CHANGED,CHARGING_STATE_CHANGED,DEAUTHORIZED,ENERGY_LIMIT_REACHED,EV_COMMUNICATION_LOST,EV_CONNECT_TIMEOUT,METER_VALUE_CLOCK,METER_VALUE_PERIODIC,TIME_LIMIT_REACHED,TRIGGER,UNLOCK_COMMAND,STOP_AUTHORIZED,EV_DEPARTED,EV_DETECTED,REMOTE_STOP,REMOTE_START,ABNORMAL_CONDITION,SIGNED_DATA_RECEIVED,RESET_COMMAND
    */
    enum class TriggerReason(val value: kotlin.String){
        /**
         * Gson matches incoming triggerReason strings to these serialized names exactly and
         * case-sensitively; a string not listed here is read as null rather than raising an error.
         */
        @SerializedName(value = "AUTHORIZED") AUTHORIZED("AUTHORIZED"), 
        @SerializedName(value = "CABLE_PLUGGED_IN") CABLE_PLUGGED_IN("CABLE_PLUGGED_IN"), 
        @SerializedName(value = "CHARGING_RATE_CHANGED") CHARGING_RATE_CHANGED("CHARGING_RATE_CHANGED"), 
        @SerializedName(value = "CHARGING_STATE_CHANGED") CHARGING_STATE_CHANGED("CHARGING_STATE_CHANGED"), 
        @SerializedName(value = "DEAUTHORIZED") DEAUTHORIZED("DEAUTHORIZED"), 
        @SerializedName(value = "ENERGY_LIMIT_REACHED") ENERGY_LIMIT_REACHED("ENERGY_LIMIT_REACHED"), 
        @SerializedName(value = "EV_COMMUNICATION_LOST") EV_COMMUNICATION_LOST("EV_COMMUNICATION_LOST"), 
        @SerializedName(value = "EV_CONNECT_TIMEOUT") EV_CONNECT_TIMEOUT("EV_CONNECT_TIMEOUT"), 
        @SerializedName(value = "METER_VALUE_CLOCK") METER_VALUE_CLOCK("METER_VALUE_CLOCK"), 
        @SerializedName(value = "METER_VALUE_PERIODIC") METER_VALUE_PERIODIC("METER_VALUE_PERIODIC"), 
        @SerializedName(value = "TIME_LIMIT_REACHED") TIME_LIMIT_REACHED("TIME_LIMIT_REACHED"), 
        @SerializedName(value = "TRIGGER") TRIGGER("TRIGGER"), 
        @SerializedName(value = "UNLOCK_COMMAND") UNLOCK_COMMAND("UNLOCK_COMMAND"), 
        @SerializedName(value = "STOP_AUTHORIZED") STOP_AUTHORIZED("STOP_AUTHORIZED"), 
        @SerializedName(value = "EV_DEPARTED") EV_DEPARTED("EV_DEPARTED"), 
        @SerializedName(value = "EV_DETECTED") EV_DETECTED("EV_DETECTED"), 
        @SerializedName(value = "REMOTE_STOP") REMOTE_STOP("REMOTE_STOP"), 
        @SerializedName(value = "REMOTE_START") REMOTE_START("REMOTE_START"), 
        @SerializedName(value = "ABNORMAL_CONDITION") ABNORMAL_CONDITION("ABNORMAL_CONDITION"), 
        @SerializedName(value = "SIGNED_DATA_RECEIVED") SIGNED_DATA_RECEIVED("SIGNED_DATA_RECEIVED"), 
        /**
         * Gson maps constants by name, not by position, so appending or reordering constants
         * changes ordinal() and compareTo but leaves the JSON form unchanged.
         */
        @SerializedName(value = "RESET_COMMAND") RESET_COMMAND("RESET_COMMAND")
    }

    /**
    * Values: CHARGING,EV_CONNECTED,SUSPENDED_EV,SUSPENDED_EVSE,IDLE
    */
    enum class ChargingState(val value: kotlin.String){
        /**
         * chargingState is null when its key is missing, explicitly null, or holds a string that
         * is not one of these five constants, so readers must handle null in all three cases.
         */
        @SerializedName(value = "CHARGING") CHARGING("CHARGING"), 
        @SerializedName(value = "EV_CONNECTED") EV_CONNECTED("EV_CONNECTED"), 
        @SerializedName(value = "SUSPENDED_EV") SUSPENDED_EV("SUSPENDED_EV"), 
        @SerializedName(value = "SUSPENDED_EVSE") SUSPENDED_EVSE("SUSPENDED_EVSE"), 
        @SerializedName(value = "IDLE") IDLE("IDLE")
    }

    /**
    * Values: DEAUTHORIZED,EMERGENCY_STOP,ENERGY_LIMIT_REACHED,EV_DISCONNECTED,GROUND_FAULT,IMMEDIATE_RESET,LOCAL,LOCAL_OUT_OF_CREDIT,MASTER_PASS,OTHER,OVERCURRENT_FAULT,POWER_LOSS,POWER_QUALITY,REBOOT,REMOTE,SOC_LIMIT_REACHED,STOPPED_BY_EV,TIME_LIMIT_REACHED,TIMEOUT
    */
    enum class StoppedReason(val value: kotlin.String){
        /**
         * DEAUTHORIZED, ENERGY_LIMIT_REACHED and TIME_LIMIT_REACHED also occur in TriggerReason,
         * but the two enums are distinct types, so such constants are never equal across them;
         * compare their value strings instead.
         */
        @SerializedName(value = "DEAUTHORIZED") DEAUTHORIZED("DEAUTHORIZED"), 
        @SerializedName(value = "EMERGENCY_STOP") EMERGENCY_STOP("EMERGENCY_STOP"), 
        @SerializedName(value = "ENERGY_LIMIT_REACHED") ENERGY_LIMIT_REACHED("ENERGY_LIMIT_REACHED"), 
        @SerializedName(value = "EV_DISCONNECTED") EV_DISCONNECTED("EV_DISCONNECTED"), 
        @SerializedName(value = "GROUND_FAULT") GROUND_FAULT("GROUND_FAULT"), 
        @SerializedName(value = "IMMEDIATE_RESET") IMMEDIATE_RESET("IMMEDIATE_RESET"), 
        @SerializedName(value = "LOCAL") LOCAL("LOCAL"), 
        @SerializedName(value = "LOCAL_OUT_OF_CREDIT") LOCAL_OUT_OF_CREDIT("LOCAL_OUT_OF_CREDIT"), 
        @SerializedName(value = "MASTER_PASS") MASTER_PASS("MASTER_PASS"), 
        @SerializedName(value = "OTHER") OTHER("OTHER"), 
        @SerializedName(value = "OVERCURRENT_FAULT") OVERCURRENT_FAULT("OVERCURRENT_FAULT"), 
        @SerializedName(value = "POWER_LOSS") POWER_LOSS("POWER_LOSS"), 
        @SerializedName(value = "POWER_QUALITY") POWER_QUALITY("POWER_QUALITY"), 
        @SerializedName(value = "REBOOT") REBOOT("REBOOT"), 
        @SerializedName(value = "REMOTE") REMOTE("REMOTE"), 
        @SerializedName(value = "SOC_LIMIT_REACHED") SOC_LIMIT_REACHED("SOC_LIMIT_REACHED"), 
        @SerializedName(value = "STOPPED_BY_EV") STOPPED_BY_EV("STOPPED_BY_EV"), 
        @SerializedName(value = "TIME_LIMIT_REACHED") TIME_LIMIT_REACHED("TIME_LIMIT_REACHED"), 
        /**
         * Nothing in this class ties stoppedReason to eventType, so an ENDED event may arrive
         * without it and an UPDATED event with it.
         */
        @SerializedName(value = "TIMEOUT") TIMEOUT("TIMEOUT")
    }

}
