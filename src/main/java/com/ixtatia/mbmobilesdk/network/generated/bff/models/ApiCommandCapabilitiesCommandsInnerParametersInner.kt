/*
 * Holds one parameter description that Gson reads from JSON: a parameter name, optional BigDecimal
 * bounds and step, and optional allowed enum values or an allowed-bools mode. Gson fills the
 * constructor fields by their @SerializedName keys. Each of the three nested enums turns a JSON
 * string into a constant through the @SerializedName on that constant. Every field defaults to
 * null, so a key that is absent from the JSON leaves its field null instead of failing. The class
 * only carries values; nothing in it checks that the bounds, step or lists agree with each other
 * or with the name.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a null default, so Kotlin on the JVM also emits a no-argument constructor,
 * and any key missing from the JSON stays null; callers must null-check each field. minValue,
 * maxValue and steps are BigDecimal, so a JSON number such as 0.5 is kept exactly, without binary
 * rounding. The data-class equals compares all six fields, and BigDecimal equality includes scale:
 * a minValue of 1.0 against one of 1.00 makes two otherwise equal instances unequal.
 */
data class ApiCommandCapabilitiesCommandsInnerParametersInner(

    @SerializedName("parameterName")
    val parameterName: ParameterName? = null,

    @SerializedName("minValue")
    val minValue: BigDecimal? = null,

    @SerializedName("maxValue")
    val maxValue: BigDecimal? = null,

    @SerializedName("steps")
    val steps: BigDecimal? = null,

    @SerializedName("allowedEnums")
    val allowedEnums: List<AllowedEnums>? = null,

    @SerializedName("allowedBools")
    val allowedBools: AllowedBools? = null
) {

    /**
    * Values: 
    * TIME_SELECTION,
    * PARAM_TIME_1,
    * PARAM_TIME_2,
    * PARAM_TIME_3,
    * CHARGE_PROGRAM,
    * MAX_SOC,
    * AUTO_UNLOCK,
    * LOCATION_BASED_CHARGING,
    * WEEKLY_PROFILE,
    * ECO_CHARGING,
    * DOORS,
    * HORN_REPEAT,
    * HORN_TYPE,
    * LIGHT_TYPE,
    * SIGPOS_DURATION,
    * SIGPOS_TYPE,
    * THRESHOLD,
    * ALERT_END_TIME,
    * TEMPERATURE_POINTS_TEMPERATURE,
    * TEMPERATURE_POINTS_ZONE,
    * SYNC_ZONES_TO_DRIVER,
    * WEEKLY_SET_HU_DAY,
    * WEEKLY_SET_HU_TIME,
    * DEPARTURE_TIME_MODE,
    * DEPARTURE_TIME,
    * FRONT_LEFT_SEAT,
    * FRONT_RIGHT_SEAT,
    * REAR_LEFT_SEAT,
    * REAR_RIGHT_SEAT,
    * TYPE,
    * USER_PROFILE,
    * CLOCK_TIMER_CONFIGURE_ENTRY_DAYS,
    * CLOCK_TIMER_CONFIGURE_ENTRY_ACTION,
    * CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR,
    * CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN,
    * CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR,
    * CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN,
    * CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID,
    * ACTION,
    * CHARGE_SCHEDULE_DURATION,
    * CHARGE_SCHEDULE_POWER,
    * CHARGING_PROGRAM,
    * DC_CHARGING_PROGRAM,
    * INLET_ID,
    * MIN_SOC,
    * CHARGE_SCHEDULE_SCHEDULE_ID,
    * SOH_CALIBRATION_ACTIVATION,
    * CHARGE_SCHEDULE_START_TIME,
    * TARGET_SOC,
    * TARGET_TIME,
    * CHARGE_SCHEDULE_USE_CASE_ID,
    * TIME_PROFILE_DAYS,
    * HOUR,
    * MINUTE,
    * ACTIVE,
    * APPLICATION_IDENTIFIER,
    * IDENTIFIER,
    * SCHEDULE_TYPE,
    * ACTION_LIST_BATTERY_PRECOND,
    * ACTION_LIST_PRECOND,
    * ACTION_LIST_CHARGING,
    * PKG_ID,
    * RELEASE_PKG_ID,
    * CHARGING_LOCATION_ID,
    * BPT_REQUEST,
    * EMERGENCY_POWER_SUPPLY,
    * ACTION_EVSE_PAIRING,
    * CHARGE_SCHEDULE_OFFLINE_MODE,
    * UNKNOWN
    *
    */

    enum class ParameterName(val value: String) {

        @SerializedName(value = "TIME_SELECTION")
        TIME_SELECTION("TIME_SELECTION"),

        /**
         * PARAM_TIME_1 to PARAM_TIME_3 are three separate constants; nothing here parses the
         * trailing digit, so code that needs the index must match each constant.
         */
        @SerializedName(value = "PARAM_TIME_1")
        PARAM_TIME_1("PARAM_TIME_1"),

        @SerializedName(value = "PARAM_TIME_2")
        PARAM_TIME_2("PARAM_TIME_2"),

        @SerializedName(value = "PARAM_TIME_3")
        PARAM_TIME_3("PARAM_TIME_3"),

        @SerializedName(value = "CHARGE_PROGRAM")
        CHARGE_PROGRAM("CHARGE_PROGRAM"),

        /**
         * MAX_SOC sits here, while MIN_SOC and TARGET_SOC come much later, so entries are not
         * grouped by meaning. Inserting a constant shifts the ordinal of every later one, so store
         * or compare value rather than ordinal.
         */
        @SerializedName(value = "MAX_SOC")
        MAX_SOC("MAX_SOC"),

        @SerializedName(value = "AUTO_UNLOCK")
        AUTO_UNLOCK("AUTO_UNLOCK"),

        @SerializedName(value = "LOCATION_BASED_CHARGING")
        LOCATION_BASED_CHARGING("LOCATION_BASED_CHARGING"),

        @SerializedName(value = "WEEKLY_PROFILE")
        WEEKLY_PROFILE("WEEKLY_PROFILE"),

        @SerializedName(value = "ECO_CHARGING")
        ECO_CHARGING("ECO_CHARGING"),

        @SerializedName(value = "DOORS")
        DOORS("DOORS"),

        @SerializedName(value = "HORN_REPEAT")
        HORN_REPEAT("HORN_REPEAT"),

        @SerializedName(value = "HORN_TYPE")
        HORN_TYPE("HORN_TYPE"),

        @SerializedName(value = "LIGHT_TYPE")
        LIGHT_TYPE("LIGHT_TYPE"),

        @SerializedName(value = "SIGPOS_DURATION")
        SIGPOS_DURATION("SIGPOS_DURATION"),

        @SerializedName(value = "SIGPOS_TYPE")
        SIGPOS_TYPE("SIGPOS_TYPE"),

        @SerializedName(value = "THRESHOLD")
        THRESHOLD("THRESHOLD"),

        @SerializedName(value = "ALERT_END_TIME")
        ALERT_END_TIME("ALERT_END_TIME"),

        @SerializedName(value = "TEMPERATURE_POINTS_TEMPERATURE")
        TEMPERATURE_POINTS_TEMPERATURE("TEMPERATURE_POINTS_TEMPERATURE"),

        @SerializedName(value = "TEMPERATURE_POINTS_ZONE")
        TEMPERATURE_POINTS_ZONE("TEMPERATURE_POINTS_ZONE"),

        @SerializedName(value = "SYNC_ZONES_TO_DRIVER")
        SYNC_ZONES_TO_DRIVER("SYNC_ZONES_TO_DRIVER"),

        @SerializedName(value = "WEEKLY_SET_HU_DAY")
        WEEKLY_SET_HU_DAY("WEEKLY_SET_HU_DAY"),

        @SerializedName(value = "WEEKLY_SET_HU_TIME")
        WEEKLY_SET_HU_TIME("WEEKLY_SET_HU_TIME"),

        @SerializedName(value = "DEPARTURE_TIME_MODE")
        DEPARTURE_TIME_MODE("DEPARTURE_TIME_MODE"),

        @SerializedName(value = "DEPARTURE_TIME")
        DEPARTURE_TIME("DEPARTURE_TIME"),

        @SerializedName(value = "FRONT_LEFT_SEAT")
        FRONT_LEFT_SEAT("FRONT_LEFT_SEAT"),

        @SerializedName(value = "FRONT_RIGHT_SEAT")
        FRONT_RIGHT_SEAT("FRONT_RIGHT_SEAT"),

        @SerializedName(value = "REAR_LEFT_SEAT")
        REAR_LEFT_SEAT("REAR_LEFT_SEAT"),

        @SerializedName(value = "REAR_RIGHT_SEAT")
        REAR_RIGHT_SEAT("REAR_RIGHT_SEAT"),

        @SerializedName(value = "TYPE")
        TYPE("TYPE"),

        @SerializedName(value = "USER_PROFILE")
        USER_PROFILE("USER_PROFILE"),

        /**
         * The seven CLOCK_TIMER_CONFIGURE_ENTRY_ constants share a prefix only in their strings.
         * The enum has no grouping member, so selecting the group means listing them or testing
         * value.startsWith on that prefix.
         */
        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_DAYS")
        CLOCK_TIMER_CONFIGURE_ENTRY_DAYS("CLOCK_TIMER_CONFIGURE_ENTRY_DAYS"),

        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_ACTION")
        CLOCK_TIMER_CONFIGURE_ENTRY_ACTION("CLOCK_TIMER_CONFIGURE_ENTRY_ACTION"),

        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR")
        CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR("CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR"),

        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN")
        CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN("CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN"),

        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR")
        CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR("CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR"),

        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN")
        CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN("CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN"),

        @SerializedName(value = "CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID")
        CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID("CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID"),

        @SerializedName(value = "ACTION")
        ACTION("ACTION"),

        /**
         * The CHARGE_SCHEDULE_ constants are spread out: DURATION and POWER are here, and
         * SCHEDULE_ID, START_TIME, USE_CASE_ID and OFFLINE_MODE come later. A prefix test on value
         * finds all of them, but a range of ordinals would not.
         */
        @SerializedName(value = "CHARGE_SCHEDULE_DURATION")
        CHARGE_SCHEDULE_DURATION("CHARGE_SCHEDULE_DURATION"),

        @SerializedName(value = "CHARGE_SCHEDULE_POWER")
        CHARGE_SCHEDULE_POWER("CHARGE_SCHEDULE_POWER"),

        @SerializedName(value = "CHARGING_PROGRAM")
        CHARGING_PROGRAM("CHARGING_PROGRAM"),

        @SerializedName(value = "DC_CHARGING_PROGRAM")
        DC_CHARGING_PROGRAM("DC_CHARGING_PROGRAM"),

        @SerializedName(value = "INLET_ID")
        INLET_ID("INLET_ID"),

        @SerializedName(value = "MIN_SOC")
        MIN_SOC("MIN_SOC"),

        @SerializedName(value = "CHARGE_SCHEDULE_SCHEDULE_ID")
        CHARGE_SCHEDULE_SCHEDULE_ID("CHARGE_SCHEDULE_SCHEDULE_ID"),

        @SerializedName(value = "SOH_CALIBRATION_ACTIVATION")
        SOH_CALIBRATION_ACTIVATION("SOH_CALIBRATION_ACTIVATION"),

        @SerializedName(value = "CHARGE_SCHEDULE_START_TIME")
        CHARGE_SCHEDULE_START_TIME("CHARGE_SCHEDULE_START_TIME"),

        @SerializedName(value = "TARGET_SOC")
        TARGET_SOC("TARGET_SOC"),

        @SerializedName(value = "TARGET_TIME")
        TARGET_TIME("TARGET_TIME"),

        @SerializedName(value = "CHARGE_SCHEDULE_USE_CASE_ID")
        CHARGE_SCHEDULE_USE_CASE_ID("CHARGE_SCHEDULE_USE_CASE_ID"),

        @SerializedName(value = "TIME_PROFILE_DAYS")
        TIME_PROFILE_DAYS("TIME_PROFILE_DAYS"),

        /**
         * HOUR and MINUTE are standalone entries, distinct from the CLOCK_TIMER_ ones that end in
         * _HOUR and _MIN. Gson matches the whole string, so "HOUR" never reads as a CLOCK_TIMER
         * constant.
         */
        @SerializedName(value = "HOUR")
        HOUR("HOUR"),

        @SerializedName(value = "MINUTE")
        MINUTE("MINUTE"),

        @SerializedName(value = "ACTIVE")
        ACTIVE("ACTIVE"),

        @SerializedName(value = "APPLICATION_IDENTIFIER")
        APPLICATION_IDENTIFIER("APPLICATION_IDENTIFIER"),

        @SerializedName(value = "IDENTIFIER")
        IDENTIFIER("IDENTIFIER"),

        @SerializedName(value = "SCHEDULE_TYPE")
        SCHEDULE_TYPE("SCHEDULE_TYPE"),

        @SerializedName(value = "ACTION_LIST_BATTERY_PRECOND")
        ACTION_LIST_BATTERY_PRECOND("ACTION_LIST_BATTERY_PRECOND"),

        @SerializedName(value = "ACTION_LIST_PRECOND")
        ACTION_LIST_PRECOND("ACTION_LIST_PRECOND"),

        @SerializedName(value = "ACTION_LIST_CHARGING")
        ACTION_LIST_CHARGING("ACTION_LIST_CHARGING"),

        @SerializedName(value = "PKG_ID")
        PKG_ID("PKG_ID"),

        @SerializedName(value = "RELEASE_PKG_ID")
        RELEASE_PKG_ID("RELEASE_PKG_ID"),

        @SerializedName(value = "CHARGING_LOCATION_ID")
        CHARGING_LOCATION_ID("CHARGING_LOCATION_ID"),

        @SerializedName(value = "BPT_REQUEST")
        BPT_REQUEST("BPT_REQUEST"),

        @SerializedName(value = "EMERGENCY_POWER_SUPPLY")
        EMERGENCY_POWER_SUPPLY("EMERGENCY_POWER_SUPPLY"),

        @SerializedName(value = "ACTION_EVSE_PAIRING")
        ACTION_EVSE_PAIRING("ACTION_EVSE_PAIRING"),

        @SerializedName(value = "CHARGE_SCHEDULE_OFFLINE_MODE")
        CHARGE_SCHEDULE_OFFLINE_MODE("CHARGE_SCHEDULE_OFFLINE_MODE"),

        /**
         * UNKNOWN is chosen only when the JSON holds the literal string "UNKNOWN". Under Gson's
         * default handling an unlisted parameter name is read as null and is not mapped here, so
         * code that wants a single fallback has to check both null and UNKNOWN.
         */
        @SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
    * Values: 
    * NO_SELECTION,
    * TIME_1,
    * TIME_2,
    * TIME_3,
    * DEFAULT,
    * INSTANT,
    * DEFAULT_CHARGEPROGRAM,
    * INSTANT_CHARGEPROGRAM,
    * HOME_CHARGEPROGRAM,
    * WORK_CHARGEPROGRAM,
    * TRUNK,
    * FUEL_FLAP,
    * CHARGE_FLAP,
    * CHARGE_COUPLER,
    * HORN_OFF,
    * HORN_LOW_VOLUME,
    * HORN_HIGH_VOLUME,
    * LIGHT_OFF,
    * DIPPED_HEAD_LIGHT,
    * WARNING_LIGHT,
    * LIGHT_ONLY,
    * HORN_ONLY,
    * LIGHT_AND_HORN,
    * PANIC_ALARM,
    * FRONT_LEFT,
    * FRONT_RIGHT,
    * FRONT_CENTER,
    * REAR_LEFT,
    * REAR_RIGHT,
    * REAR_CENTER,
    * REAR_2_LEFT,
    * REAR_2_RIGHT,
    * REAR_2_CENTER,
    * MONDAY,
    * TUESDAY,
    * WEDNESDAY,
    * THURSDAY,
    * FRIDAY,
    * SATURDAY,
    * SUNDAY,
    * IMMEDIATE,
    * DEPARTURE,
    * NOW,
    * DEPARTURE_WEEKLY,
    * DISABLED,
    * SINGLE_DEPARTURE,
    * WEEKLY_DEPARTURE,
    * ACTIVATE,
    * DEACTIVATE,
    * DELETE,
    * NO_ACTION_SELECTED,
    * START,
    * PAUSE,
    * RESUME,
    * STOP,
    * NO_DC_CHARGING_PROFILE_SELECTED,
    * STANDARD,
    * SILENT_ECO,
    * ULTRAFAST,
    * NO_SOH_CALIBRATION_ACTIVATION_SELECTED,
    * NO_USE_CASE_SELECTED,
    * SMART_CHARGING,
    * MERCEDES_INTELLIGENT_CHARGING,
    * BETA_COMMUNITY_CHARGING,
    * SOLAR_CHARGING,
    * GREEN_CHARGING,
    * EFFICIENT_CHARGING,
    * ECO_FRIENDLY_CHARGING,
    * SUSTAINABLE_CHARGING,
    * INTELLIGENT_CHARGING,
    * WORKPLACE_CHARGING_PLAN,
    * HOME_CHARGING_PLAN,
    * FLEET_MANAGED_CHARGING,
    * PRICE_OPTIMIZED_CHARGING,
    * BATTERY_FRIENDLY_CHARGING,
    * EXTERNAL_NOISE_OPTIMIZED_CHARGING,
    * VIDEO_WATCHING_OPTIMIZED_CHARGING,
    * TIME_CONTROLLED_CHARGING,
    * PEAK_SHAVING_CHARGING,
    * DYNAMIC_LOAD_BALANCED_CHARGING,
    * BUSINESS_SPECIFIC_CHARGING,
    * PREFERRED_CHARGING_TIMES,
    * ENPAL,
    * TIBBER,
    * THE_MOBILITY_HOUSE,
    * AWATTAR,
    * TRONITY,
    * DPD,
    * DEUTSCHE_POST,
    * RECURRING,
    * NON_RECURRING,
    * NON_RECURRING_AUTO_DELETE,
    * NO_OFFLINE_MODE_SELECTED,
    * OFFLINE_MODE_OFF,
    * OFFLINE_MODE_ON,
    * NO_BPT_REQUEST_SELECTED,
    * BPT_REQUEST_V2X_DISABLED,
    * BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED,
    * BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED,
    * NO_EMERGENCY_POWER_SUPPLY_SELECTED,
    * EMERGENCY_POWER_SUPPLY_OFF,
    * EMERGENCY_POWER_SUPPLY_ON,
    * NO_ACTION_EVSE_PAIRING_SELECTED,
    * ACTION_EVSE_PAIRING_START,
    * ACTION_EVSE_PAIRING_STOP,
    * PITSTOP,
    * FAST_ECO_1,
    * FAST_ECO_2,
    * UNKNOWN
    *
    */
    @Suppress("EnumEntryName")
    enum class AllowedEnums(val value: String) {

        /**
         * These constants fill the allowedEnums list. One enum serves every ParameterName, so
         * nothing here ties a constant to a given parameter, and a list may hold any mix. Gson
         * reads the JSON array element by element; under its default enum handling an unmatched
         * string becomes a null element, so a null can appear in the list at run time. An empty
         * JSON array gives an empty list, which differs from the null left by an absent key.
         */
        @SerializedName(value = "NO_SELECTION")
        NO_SELECTION("NO_SELECTION"),

        @SerializedName(value = "TIME_1")
        TIME_1("TIME_1"),

        @SerializedName(value = "TIME_2")
        TIME_2("TIME_2"),

        @SerializedName(value = "TIME_3")
        TIME_3("TIME_3"),

        /**
         * DEFAULT and INSTANT are distinct from DEFAULT_CHARGEPROGRAM and INSTANT_CHARGEPROGRAM
         * below; Gson matches whole strings, so neither pair is read as the other.
         */
        @SerializedName(value = "DEFAULT")
        DEFAULT("DEFAULT"),

        @SerializedName(value = "INSTANT")
        INSTANT("INSTANT"),

        @SerializedName(value = "DEFAULT_CHARGEPROGRAM")
        DEFAULT_CHARGEPROGRAM("DEFAULT_CHARGEPROGRAM"),

        @SerializedName(value = "INSTANT_CHARGEPROGRAM")
        INSTANT_CHARGEPROGRAM("INSTANT_CHARGEPROGRAM"),

        @SerializedName(value = "HOME_CHARGEPROGRAM")
        HOME_CHARGEPROGRAM("HOME_CHARGEPROGRAM"),

        @SerializedName(value = "WORK_CHARGEPROGRAM")
        WORK_CHARGEPROGRAM("WORK_CHARGEPROGRAM"),

        @SerializedName(value = "TRUNK")
        TRUNK("TRUNK"),

        @SerializedName(value = "FUEL_FLAP")
        FUEL_FLAP("FUEL_FLAP"),

        @SerializedName(value = "CHARGE_FLAP")
        CHARGE_FLAP("CHARGE_FLAP"),

        @SerializedName(value = "CHARGE_COUPLER")
        CHARGE_COUPLER("CHARGE_COUPLER"),

        @SerializedName(value = "HORN_OFF")
        HORN_OFF("HORN_OFF"),

        @SerializedName(value = "HORN_LOW_VOLUME")
        HORN_LOW_VOLUME("HORN_LOW_VOLUME"),

        @SerializedName(value = "HORN_HIGH_VOLUME")
        HORN_HIGH_VOLUME("HORN_HIGH_VOLUME"),

        @SerializedName(value = "LIGHT_OFF")
        LIGHT_OFF("LIGHT_OFF"),

        @SerializedName(value = "DIPPED_HEAD_LIGHT")
        DIPPED_HEAD_LIGHT("DIPPED_HEAD_LIGHT"),

        @SerializedName(value = "WARNING_LIGHT")
        WARNING_LIGHT("WARNING_LIGHT"),

        @SerializedName(value = "LIGHT_ONLY")
        LIGHT_ONLY("LIGHT_ONLY"),

        @SerializedName(value = "HORN_ONLY")
        HORN_ONLY("HORN_ONLY"),

        @SerializedName(value = "LIGHT_AND_HORN")
        LIGHT_AND_HORN("LIGHT_AND_HORN"),

        @SerializedName(value = "PANIC_ALARM")
        PANIC_ALARM("PANIC_ALARM"),

        /**
         * The position constants from FRONT_LEFT to REAR_2_CENTER belong only to this enum.
         * ParameterName's FRONT_LEFT_SEAT and REAR_LEFT_SEAT are different constants of a
         * different type, so neither converts to the other by name.
         */
        @SerializedName(value = "FRONT_LEFT")
        FRONT_LEFT("FRONT_LEFT"),

        @SerializedName(value = "FRONT_RIGHT")
        FRONT_RIGHT("FRONT_RIGHT"),

        @SerializedName(value = "FRONT_CENTER")
        FRONT_CENTER("FRONT_CENTER"),

        @SerializedName(value = "REAR_LEFT")
        REAR_LEFT("REAR_LEFT"),

        @SerializedName(value = "REAR_RIGHT")
        REAR_RIGHT("REAR_RIGHT"),

        @SerializedName(value = "REAR_CENTER")
        REAR_CENTER("REAR_CENTER"),

        @SerializedName(value = "REAR_2_LEFT")
        REAR_2_LEFT("REAR_2_LEFT"),

        @SerializedName(value = "REAR_2_RIGHT")
        REAR_2_RIGHT("REAR_2_RIGHT"),

        @SerializedName(value = "REAR_2_CENTER")
        REAR_2_CENTER("REAR_2_CENTER"),

        /**
         * MONDAY to SUNDAY hold ordinals 33 to 39, not 0 to 6, so subtracting MONDAY.ordinal gives
         * 0 for MONDAY and 6 for SUNDAY. Their value strings equal the java.time.DayOfWeek
         * constant names, so DayOfWeek.valueOf(value) converts them directly.
         */
        @SerializedName(value = "MONDAY")
        MONDAY("MONDAY"),

        @SerializedName(value = "TUESDAY")
        TUESDAY("TUESDAY"),

        @SerializedName(value = "WEDNESDAY")
        WEDNESDAY("WEDNESDAY"),

        @SerializedName(value = "THURSDAY")
        THURSDAY("THURSDAY"),

        @SerializedName(value = "FRIDAY")
        FRIDAY("FRIDAY"),

        @SerializedName(value = "SATURDAY")
        SATURDAY("SATURDAY"),

        @SerializedName(value = "SUNDAY")
        SUNDAY("SUNDAY"),

        @SerializedName(value = "IMMEDIATE")
        IMMEDIATE("IMMEDIATE"),

        @SerializedName(value = "DEPARTURE")
        DEPARTURE("DEPARTURE"),

        @SerializedName(value = "NOW")
        NOW("NOW"),

        @SerializedName(value = "DEPARTURE_WEEKLY")
        DEPARTURE_WEEKLY("DEPARTURE_WEEKLY"),

        @SerializedName(value = "DISABLED")
        DISABLED("DISABLED"),

        @SerializedName(value = "SINGLE_DEPARTURE")
        SINGLE_DEPARTURE("SINGLE_DEPARTURE"),

        @SerializedName(value = "WEEKLY_DEPARTURE")
        WEEKLY_DEPARTURE("WEEKLY_DEPARTURE"),

        @SerializedName(value = "ACTIVATE")
        ACTIVATE("ACTIVATE"),

        @SerializedName(value = "DEACTIVATE")
        DEACTIVATE("DEACTIVATE"),

        @SerializedName(value = "DELETE")
        DELETE("DELETE"),

        @SerializedName(value = "NO_ACTION_SELECTED")
        NO_ACTION_SELECTED("NO_ACTION_SELECTED"),

        /**
         * START, PAUSE, RESUME and STOP are generic constants. ACTION_EVSE_PAIRING_START and
         * ACTION_EVSE_PAIRING_STOP further down are separate entries, so a branch on START does
         * not cover them.
         */
        @SerializedName(value = "START")
        START("START"),

        @SerializedName(value = "PAUSE")
        PAUSE("PAUSE"),

        @SerializedName(value = "RESUME")
        RESUME("RESUME"),

        @SerializedName(value = "STOP")
        STOP("STOP"),

        /**
         * NO_SELECTION and the several NO_..._SELECTED constants are ordinary entries with no
         * special role in the enum. Code that treats them as "nothing chosen" must list each one.
         */
        @SerializedName(value = "NO_DC_CHARGING_PROFILE_SELECTED")
        NO_DC_CHARGING_PROFILE_SELECTED("NO_DC_CHARGING_PROFILE_SELECTED"),

        @SerializedName(value = "STANDARD")
        STANDARD("STANDARD"),

        @SerializedName(value = "SILENT_ECO")
        SILENT_ECO("SILENT_ECO"),

        @SerializedName(value = "ULTRAFAST")
        ULTRAFAST("ULTRAFAST"),

        @SerializedName(value = "NO_SOH_CALIBRATION_ACTIVATION_SELECTED")
        NO_SOH_CALIBRATION_ACTIVATION_SELECTED("NO_SOH_CALIBRATION_ACTIVATION_SELECTED"),

        @SerializedName(value = "NO_USE_CASE_SELECTED")
        NO_USE_CASE_SELECTED("NO_USE_CASE_SELECTED"),

        @SerializedName(value = "SMART_CHARGING")
        SMART_CHARGING("SMART_CHARGING"),

        @SerializedName(value = "MERCEDES_INTELLIGENT_CHARGING")
        MERCEDES_INTELLIGENT_CHARGING("MERCEDES_INTELLIGENT_CHARGING"),

        @SerializedName(value = "BETA_COMMUNITY_CHARGING")
        BETA_COMMUNITY_CHARGING("BETA_COMMUNITY_CHARGING"),

        @SerializedName(value = "SOLAR_CHARGING")
        SOLAR_CHARGING("SOLAR_CHARGING"),

        @SerializedName(value = "GREEN_CHARGING")
        GREEN_CHARGING("GREEN_CHARGING"),

        @SerializedName(value = "EFFICIENT_CHARGING")
        EFFICIENT_CHARGING("EFFICIENT_CHARGING"),

        @SerializedName(value = "ECO_FRIENDLY_CHARGING")
        ECO_FRIENDLY_CHARGING("ECO_FRIENDLY_CHARGING"),

        @SerializedName(value = "SUSTAINABLE_CHARGING")
        SUSTAINABLE_CHARGING("SUSTAINABLE_CHARGING"),

        @SerializedName(value = "INTELLIGENT_CHARGING")
        INTELLIGENT_CHARGING("INTELLIGENT_CHARGING"),

        @SerializedName(value = "WORKPLACE_CHARGING_PLAN")
        WORKPLACE_CHARGING_PLAN("WORKPLACE_CHARGING_PLAN"),

        @SerializedName(value = "HOME_CHARGING_PLAN")
        HOME_CHARGING_PLAN("HOME_CHARGING_PLAN"),

        @SerializedName(value = "FLEET_MANAGED_CHARGING")
        FLEET_MANAGED_CHARGING("FLEET_MANAGED_CHARGING"),

        @SerializedName(value = "PRICE_OPTIMIZED_CHARGING")
        PRICE_OPTIMIZED_CHARGING("PRICE_OPTIMIZED_CHARGING"),

        @SerializedName(value = "BATTERY_FRIENDLY_CHARGING")
        BATTERY_FRIENDLY_CHARGING("BATTERY_FRIENDLY_CHARGING"),

        @SerializedName(value = "EXTERNAL_NOISE_OPTIMIZED_CHARGING")
        EXTERNAL_NOISE_OPTIMIZED_CHARGING("EXTERNAL_NOISE_OPTIMIZED_CHARGING"),

        @SerializedName(value = "VIDEO_WATCHING_OPTIMIZED_CHARGING")
        VIDEO_WATCHING_OPTIMIZED_CHARGING("VIDEO_WATCHING_OPTIMIZED_CHARGING"),

        @SerializedName(value = "TIME_CONTROLLED_CHARGING")
        TIME_CONTROLLED_CHARGING("TIME_CONTROLLED_CHARGING"),

        @SerializedName(value = "PEAK_SHAVING_CHARGING")
        PEAK_SHAVING_CHARGING("PEAK_SHAVING_CHARGING"),

        @SerializedName(value = "DYNAMIC_LOAD_BALANCED_CHARGING")
        DYNAMIC_LOAD_BALANCED_CHARGING("DYNAMIC_LOAD_BALANCED_CHARGING"),

        @SerializedName(value = "BUSINESS_SPECIFIC_CHARGING")
        BUSINESS_SPECIFIC_CHARGING("BUSINESS_SPECIFIC_CHARGING"),

        @SerializedName(value = "PREFERRED_CHARGING_TIMES")
        PREFERRED_CHARGING_TIMES("PREFERRED_CHARGING_TIMES"),

        @SerializedName(value = "ENPAL")
        ENPAL("ENPAL"),

        @SerializedName(value = "TIBBER")
        TIBBER("TIBBER"),

        @SerializedName(value = "THE_MOBILITY_HOUSE")
        THE_MOBILITY_HOUSE("THE_MOBILITY_HOUSE"),

        @SerializedName(value = "AWATTAR")
        AWATTAR("AWATTAR"),

        @SerializedName(value = "TRONITY")
        TRONITY("TRONITY"),

        @SerializedName(value = "DPD")
        DPD("DPD"),

        @SerializedName(value = "DEUTSCHE_POST")
        DEUTSCHE_POST("DEUTSCHE_POST"),

        /**
         * RECURRING, NON_RECURRING and NON_RECURRING_AUTO_DELETE are matched on their full
         * strings, so the shared prefix causes no overlap when Gson reads them.
         */
        @SerializedName(value = "RECURRING")
        RECURRING("RECURRING"),

        @SerializedName(value = "NON_RECURRING")
        NON_RECURRING("NON_RECURRING"),

        @SerializedName(value = "NON_RECURRING_AUTO_DELETE")
        NON_RECURRING_AUTO_DELETE("NON_RECURRING_AUTO_DELETE"),

        @SerializedName(value = "NO_OFFLINE_MODE_SELECTED")
        NO_OFFLINE_MODE_SELECTED("NO_OFFLINE_MODE_SELECTED"),

        @SerializedName(value = "OFFLINE_MODE_OFF")
        OFFLINE_MODE_OFF("OFFLINE_MODE_OFF"),

        @SerializedName(value = "OFFLINE_MODE_ON")
        OFFLINE_MODE_ON("OFFLINE_MODE_ON"),

        @SerializedName(value = "NO_BPT_REQUEST_SELECTED")
        NO_BPT_REQUEST_SELECTED("NO_BPT_REQUEST_SELECTED"),

        @SerializedName(value = "BPT_REQUEST_V2X_DISABLED")
        BPT_REQUEST_V2_X_DISABLED("BPT_REQUEST_V2X_DISABLED"),

        @SerializedName(value = "BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED")
        BPT_REQUEST_V2_X_EXTERNAL_CONTROL_ENABLED("BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED"),

        @SerializedName(value = "BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED")
        BPT_REQUEST_V2_X_VEHICLE_CONTROL_ENABLED("BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED"),

        @SerializedName(value = "NO_EMERGENCY_POWER_SUPPLY_SELECTED")
        NO_EMERGENCY_POWER_SUPPLY_SELECTED("NO_EMERGENCY_POWER_SUPPLY_SELECTED"),

        @SerializedName(value = "EMERGENCY_POWER_SUPPLY_OFF")
        EMERGENCY_POWER_SUPPLY_OFF("EMERGENCY_POWER_SUPPLY_OFF"),

        @SerializedName(value = "EMERGENCY_POWER_SUPPLY_ON")
        EMERGENCY_POWER_SUPPLY_ON("EMERGENCY_POWER_SUPPLY_ON"),

        @SerializedName(value = "NO_ACTION_EVSE_PAIRING_SELECTED")
        NO_ACTION_EVSE_PAIRING_SELECTED("NO_ACTION_EVSE_PAIRING_SELECTED"),

        @SerializedName(value = "ACTION_EVSE_PAIRING_START")
        ACTION_EVSE_PAIRING_START("ACTION_EVSE_PAIRING_START"),

        @SerializedName(value = "ACTION_EVSE_PAIRING_STOP")
        ACTION_EVSE_PAIRING_STOP("ACTION_EVSE_PAIRING_STOP"),

        @SerializedName(value = "PITSTOP")
        PITSTOP("PITSTOP"),

        @SerializedName(value = "FAST_ECO_1")
        FAST_ECO_1("FAST_ECO_1"),

        @SerializedName(value = "FAST_ECO_2")
        FAST_ECO_2("FAST_ECO_2"),

        /**
         * As with ParameterName, this UNKNOWN matches only the literal string. A wire value that
         * is not listed above becomes null, or a null list element, and never becomes this
         * constant.
         */
        @SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

    /**
    * Values: 
    * ONLY_TRUE,
    * ONLY_FALSE,
    * TRUE_AND_FALSE
    *
    */

    enum class AllowedBools(val value: String) {

        /**
         * allowedBools holds a single mode, not a list. It is one of these three constants, or
         * null when the key is absent or the string matches none. Nothing here checks it against
         * parameterName or against allowedEnums also being set.
         */
        @SerializedName(value = "ONLY_TRUE")
        ONLY_TRUE("ONLY_TRUE"),

        @SerializedName(value = "ONLY_FALSE")
        ONLY_FALSE("ONLY_FALSE"),

        @SerializedName(value = "TRUE_AND_FALSE")
        TRUE_AND_FALSE("TRUE_AND_FALSE");
    }

}
