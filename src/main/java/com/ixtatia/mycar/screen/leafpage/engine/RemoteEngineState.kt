package com.ixtatia.mycar.screen.leafpage.engine

/**
 * Entries run from invalid and missing-value states, through engine values, to one WARNING per
 * check. Reordering changes each entry's ordinal.
 */
enum class RemoteEngineState{
    INVALID,
    INVALID_REMOTE_START_ACTIVE,
    NO_VALUE_BOTH_ENGINE_STATE,
    NO_VALUE_ENGINE_RUNNING, //engine state is running
    NO_VALUE_BATTERY,
    UNKNOWN,
    VALID,
    VALUE_NOT_RUNNING_CAN_START, //engine state is off
    VALUE_RUNNING_KEY_START,
    VALUE_RUNNING_CAN_STOP, //engine state is on
    VALUE_QUEUE, //engine action queue
    VALUE_BATTERY_LOW, //battery is low
    WARNING_IGNITION,
    WARNING_VEHICLE,
    WARNING_DOORS,
    WARNING_LOCK_INTERNAL,
    WARNING_TRUNK,
    WARNING_ENGINE_HOOD,
    WARNING_WINDOWS,
    WARNING_SUNROOF,
    WARNING_ROOF_TOP,
    WARNING_TANK,
    WARNING_ALARM
}
