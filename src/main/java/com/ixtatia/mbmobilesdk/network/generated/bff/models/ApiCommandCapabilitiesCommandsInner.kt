/*
 * Describes one entry in a vehicle's command capability list as Gson reads it from JSON: which
 * command it is, whether it is available, the reasons it is not, and any parameters or extra
 * notes. Every property is nullable with a null default, so fields absent from the JSON stay null.
 * Three nested enums fix the strings accepted for the command name, the reasons and the capability
 * flags. Each constant's value equals its @SerializedName string. Unlike ApiCheckAssignmentStep,
 * these nested enums have no encode or decode helpers, so Gson's exact, case-sensitive name
 * matching is the only conversion.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * Vehicle command capability representation
 * @param isAvailable true if the command is available for the vehicle, false if the command is not available for the vehicle
 * @param reasonDetails reason details for OTHER reason
 * @param parameters Parameters of the command
 * @param additionalInformation Additional information about the command.
 */
data class ApiCommandCapabilitiesCommandsInner (

    @com.google.gson.annotations.SerializedName("commandName")
    val commandName: CommandName? = null,

    @com.google.gson.annotations.SerializedName("isAvailable")
    val isAvailable: kotlin.Boolean? = null,

    @com.google.gson.annotations.SerializedName("reasons")
    val reasons: kotlin.collections.List<Reasons>? = null,

    /* reason details for OTHER reason */
    @com.google.gson.annotations.SerializedName("reasonDetails")
    val reasonDetails: kotlin.String? = null,

    /* Parameters of the command */
    @com.google.gson.annotations.SerializedName("parameters")
    val parameters: kotlin.collections.List<ApiCommandCapabilitiesCommandsInnerParametersInner>? = null,

    /* Additional information about the command. */
    @com.google.gson.annotations.SerializedName("additionalInformation")
    val additionalInformation: kotlin.collections.List<kotlin.String>? = null,

    @com.google.gson.annotations.SerializedName("capabilityInformation")
    val capabilityInformation: kotlin.collections.List<CapabilityInformation>? = null

) {

    /**
     * Capability information represented as enums.
     */
    enum class CapabilityInformation(val value: kotlin.String) {

        /**
         * capabilityInformation holds a list of these, so one command can carry several flags at
         * once. Gson matches each JSON string to a constant as a whole string, and the match is
         * case-sensitive.
         */
        @com.google.gson.annotations.SerializedName(value = "DOUBLE_DOOR_LOCK")
        DOUBLE_DOOR_LOCK("DOUBLE_DOOR_LOCK"),

        @com.google.gson.annotations.SerializedName(value = "TWO_CONTROLLABLE_WINDOWS")
        TWO_CONTROLLABLE_WINDOWS("TWO_CONTROLLABLE_WINDOWS"),

        @com.google.gson.annotations.SerializedName(value = "EACH_SEAT_INDIVIDUAL")
        EACH_SEAT_INDIVIDUAL("EACH_SEAT_INDIVIDUAL"),

        @com.google.gson.annotations.SerializedName(value = "ONLY_DRIVER_OR_ALL_SEATS")
        ONLY_DRIVER_OR_ALL_SEATS("ONLY_DRIVER_OR_ALL_SEATS"),

        /**
         * UNKNOWN is chosen only when the JSON string is literally "UNKNOWN". Gson turns a string
         * that matches no constant into a null list element, not into UNKNOWN.
         */
        @com.google.gson.annotations.SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN");

    }

    /**
     * Command name represented as enums.
     */
    enum class CommandName(val value: kotlin.String) {

        @com.google.gson.annotations.SerializedName(value = "AUXHEAT_CONFIGURE")
        AUXHEAT_CONFIGURE("AUXHEAT_CONFIGURE"),

        @com.google.gson.annotations.SerializedName(value = "AUXHEAT_START")
        AUXHEAT_START("AUXHEAT_START"),

        @com.google.gson.annotations.SerializedName(value = "AUXHEAT_STOP")
        AUXHEAT_STOP("AUXHEAT_STOP"),

        @com.google.gson.annotations.SerializedName(value = "BATTERY_CHARGE_PROGRAM_CONFIGURE")
        BATTERY_CHARGE_PROGRAM_CONFIGURE("BATTERY_CHARGE_PROGRAM_CONFIGURE"),

        @com.google.gson.annotations.SerializedName(value = "BATTERY_MAX_SOC_CONFIGURE")
        BATTERY_MAX_SOC_CONFIGURE("BATTERY_MAX_SOC_CONFIGURE"),

        @com.google.gson.annotations.SerializedName(value = "CHARGE_COUPLER_STOP")
        CHARGE_COUPLER_STOP("CHARGE_COUPLER_STOP"),

        @com.google.gson.annotations.SerializedName(value = "CHARGE_PROGRAM_CONFIGURE")
        CHARGE_PROGRAM_CONFIGURE("CHARGE_PROGRAM_CONFIGURE"),

        @com.google.gson.annotations.SerializedName(value = "CHARGING_CLOCK_TIMER_CONFIGURE")
        CHARGING_CLOCK_TIMER_CONFIGURE("CHARGING_CLOCK_TIMER_CONFIGURE"),

        @com.google.gson.annotations.SerializedName(value = "CHARGING_CONFIGURE")
        CHARGING_CONFIGURE("CHARGING_CONFIGURE"),

        /**
         * The CHILDPRESENCEDETECTION prefix has no inner underscores, and matching is exact, so
         * "CHILD_PRESENCE_DETECTION_TAKEPICTURE" in JSON would not resolve to this constant.
         */
        @com.google.gson.annotations.SerializedName(value = "CHILDPRESENCEDETECTION_DEACTIVATEALARM")
        CHILDPRESENCEDETECTION_DEACTIVATEALARM("CHILDPRESENCEDETECTION_DEACTIVATEALARM"),

        @com.google.gson.annotations.SerializedName(value = "CHILDPRESENCEDETECTION_TAKEPICTURE")
        CHILDPRESENCEDETECTION_TAKEPICTURE("CHILDPRESENCEDETECTION_TAKEPICTURE"),

        @com.google.gson.annotations.SerializedName(value = "DOORS_LOCK")
        DOORS_LOCK("DOORS_LOCK"),

        @com.google.gson.annotations.SerializedName(value = "DOORS_UNLOCK")
        DOORS_UNLOCK("DOORS_UNLOCK"),

        @com.google.gson.annotations.SerializedName(value = "ENGINE_START")
        ENGINE_START("ENGINE_START"),

        @com.google.gson.annotations.SerializedName(value = "ENGINE_STOP")
        ENGINE_STOP("ENGINE_STOP"),

        @com.google.gson.annotations.SerializedName(value = "EXTERIOR_MONITORING_TAKE_PICTURE")
        EXTERIOR_MONITORING_TAKE_PICTURE("EXTERIOR_MONITORING_TAKE_PICTURE"),

        @com.google.gson.annotations.SerializedName(value = "HVBATTERY_START_CONDITIONING")
        HVBATTERY_START_CONDITIONING("HVBATTERY_START_CONDITIONING"),

        @com.google.gson.annotations.SerializedName(value = "HVBATTERY_STOP_CONDITIONING")
        HVBATTERY_STOP_CONDITIONING("HVBATTERY_STOP_CONDITIONING"),

        @com.google.gson.annotations.SerializedName(value = "INTERIOR_MONITORING_TAKE_PICTURE")
        INTERIOR_MONITORING_TAKE_PICTURE("INTERIOR_MONITORING_TAKE_PICTURE"),

        @com.google.gson.annotations.SerializedName(value = "REMOTE_UPDATE_START")
        REMOTE_UPDATE_START("REMOTE_UPDATE_START"),

        @com.google.gson.annotations.SerializedName(value = "SIGPOS_START")
        SIGPOS_START("SIGPOS_START"),

        @com.google.gson.annotations.SerializedName(value = "SPEEDALERT_START")
        SPEEDALERT_START("SPEEDALERT_START"),

        @com.google.gson.annotations.SerializedName(value = "SPEEDALERT_STOP")
        SPEEDALERT_STOP("SPEEDALERT_STOP"),

        @com.google.gson.annotations.SerializedName(value = "STAGEMODE_START")
        STAGEMODE_START("STAGEMODE_START"),

        @com.google.gson.annotations.SerializedName(value = "STAGEMODE_STOP")
        STAGEMODE_STOP("STAGEMODE_STOP"),

        @com.google.gson.annotations.SerializedName(value = "SUNROOF_CLOSE")
        SUNROOF_CLOSE("SUNROOF_CLOSE"),

        @com.google.gson.annotations.SerializedName(value = "SUNROOF_LIFT")
        SUNROOF_LIFT("SUNROOF_LIFT"),

        @com.google.gson.annotations.SerializedName(value = "SUNROOF_OPEN")
        SUNROOF_OPEN("SUNROOF_OPEN"),

        @com.google.gson.annotations.SerializedName(value = "TEMPERATURE_CONFIGURE")
        TEMPERATURE_CONFIGURE("TEMPERATURE_CONFIGURE"),

        /**
         * The THEFTALARM constants form SELECT and DESELECT pairs for the same four targets, plus
         * START and STOP. Each is its own command name, and nothing in this enum links the members
         * of a pair.
         */
        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_DESELECT_DAMAGEDETECTION")
        THEFTALARM_DESELECT_DAMAGEDETECTION("THEFTALARM_DESELECT_DAMAGEDETECTION"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_DESELECT_INTERIOR")
        THEFTALARM_DESELECT_INTERIOR("THEFTALARM_DESELECT_INTERIOR"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_DESELECT_PICTURE_TAKING")
        THEFTALARM_DESELECT_PICTURE_TAKING("THEFTALARM_DESELECT_PICTURE_TAKING"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_DESELECT_TOW")
        THEFTALARM_DESELECT_TOW("THEFTALARM_DESELECT_TOW"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_SELECT_DAMAGEDETECTION")
        THEFTALARM_SELECT_DAMAGEDETECTION("THEFTALARM_SELECT_DAMAGEDETECTION"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_SELECT_INTERIOR")
        THEFTALARM_SELECT_INTERIOR("THEFTALARM_SELECT_INTERIOR"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_SELECT_PICTURE_TAKING")
        THEFTALARM_SELECT_PICTURE_TAKING("THEFTALARM_SELECT_PICTURE_TAKING"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_SELECT_TOW")
        THEFTALARM_SELECT_TOW("THEFTALARM_SELECT_TOW"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_START")
        THEFTALARM_START("THEFTALARM_START"),

        @com.google.gson.annotations.SerializedName(value = "THEFTALARM_STOP")
        THEFTALARM_STOP("THEFTALARM_STOP"),

        @com.google.gson.annotations.SerializedName(value = "WEEK_PROFILE_CONFIGURE")
        WEEK_PROFILE_CONFIGURE("WEEK_PROFILE_CONFIGURE"),

        /**
         * WEEK_PROFILE_CONFIGURE_V2 is a separate constant. Because the whole string is matched,
         * "WEEK_PROFILE_CONFIGURE_V2" never resolves to WEEK_PROFILE_CONFIGURE, and the reverse is
         * also true.
         */
        @com.google.gson.annotations.SerializedName(value = "WEEK_PROFILE_CONFIGURE_V2")
        WEEK_PROFILE_CONFIGURE_V2("WEEK_PROFILE_CONFIGURE_V2"),

        @com.google.gson.annotations.SerializedName(value = "WINDOWS_CLOSE")
        WINDOWS_CLOSE("WINDOWS_CLOSE"),

        @com.google.gson.annotations.SerializedName(value = "WINDOWS_OPEN")
        WINDOWS_OPEN("WINDOWS_OPEN"),

        @com.google.gson.annotations.SerializedName(value = "WINDOWS_VENTILATE")
        WINDOWS_VENTILATE("WINDOWS_VENTILATE"),

        /**
         * The two configure constants use PRECONDITION, while the start and stop constants below
         * use PRECONDITIONING. Each string is matched exactly, so the two spellings are not
         * interchangeable.
         */
        @com.google.gson.annotations.SerializedName(value = "ZEV_PRECONDITION_CONFIGURE")
        ZEV_PRECONDITION_CONFIGURE("ZEV_PRECONDITION_CONFIGURE"),

        @com.google.gson.annotations.SerializedName(value = "ZEV_PRECONDITION_CONFIGURE_SEATS")
        ZEV_PRECONDITION_CONFIGURE_SEATS("ZEV_PRECONDITION_CONFIGURE_SEATS"),

        @com.google.gson.annotations.SerializedName(value = "ZEV_PRECONDITIONING_START")
        ZEV_PRECONDITIONING_START("ZEV_PRECONDITIONING_START"),

        @com.google.gson.annotations.SerializedName(value = "ZEV_PRECONDITIONING_STOP")
        ZEV_PRECONDITIONING_STOP("ZEV_PRECONDITIONING_STOP"),

        /**
         * As with the capability flags, an unrecognised command string deserializes to a null
         * commandName. UNKNOWN is left only for the literal "UNKNOWN".
         */
        @com.google.gson.annotations.SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN");

    }

    /**
     * Enumeration of different reasons for command unavailability.
     */
    enum class Reasons(val value: kotlin.String) {

        /**
         * reasons holds a list of these, so a command can report several at once. A null or empty
         * list carries no reason, and isAvailable is a separate field that the class does not tie
         * to this list.
         */
        @com.google.gson.annotations.SerializedName(value = "SERVICE_NOT_AVAILABLE")
        SERVICE_NOT_AVAILABLE("SERVICE_NOT_AVAILABLE"),

        @com.google.gson.annotations.SerializedName(value = "NOT_SUPPORTED_BY_VEHICLE")
        NOT_SUPPORTED_BY_VEHICLE("NOT_SUPPORTED_BY_VEHICLE"),

        /**
         * The class does not require reasonDetails to be set when OTHER appears in reasons, nor
         * empty when it does not.
         */
        @com.google.gson.annotations.SerializedName(value = "OTHER")
        OTHER("OTHER"),

        /**
         * The Kotlin element type of reasons is non-null, yet Gson can still place null there for
         * a string it cannot match, so iterating code may meet null entries.
         */
        @com.google.gson.annotations.SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN");

    }

}
