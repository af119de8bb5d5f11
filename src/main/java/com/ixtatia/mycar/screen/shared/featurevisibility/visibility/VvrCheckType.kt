package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

/**
 * The features whose visibility also depends on the vehicle's status values; NONE for those
 * that don't.
 */
enum class VvrCheckType {
    NONE,
    APP_CONFIGURATOR,
    AUXHEAT,
    CAMERA,
    CAR_ALARM,
    DIGITAL_KEY_HANDOVER,
    ECO,
    ENGINE,
    REMOTE_KEY_DEACTIVATION,
    SPEECH_COMMAND,
    SUNROOF,
    TIRE_PRESSURE,
    VEHICLE_ACCESS,
    VEHICLE_LOCK,
    VEHICLE_SERVICE,
    WALL_BOX,
    WINDOWS,
    ZEV_PRECOND,
    ZEV_VEHICLE_BATTERY,
}
