package com.ixtatia.mycar.screen.shared.widget

/**
 * The features of the vehicle that a status widget shows; widgets sort in this order.
 */
enum class WidgetType {
    AUXHEAT,
    CAR_ALARM,
    COLLISION,
    FUEL_LEVEL,
    JOURNEYS,
    TIRE_PRESSURE,
    VEHICLE_ACCESS,
    VEHICLE_SERVICE,
    WALLBOX,
    ZEV_DEPARTURE_TIME,
    ZEV_PRECOND,
    ZEV_VEHICLE_BATTERY,
    ECO_HOME,
    ECO_SCORE,
    SPEED_ALERT,
    VALET_PROTECT,
    REMOTE_KEY_DEACTIVATION,
    REMOTE_SOFTWARE_UPDATE,
    DIGITAL_KEY_HANDOVER,
    NEWS_FLASH_SETTINGS,
    OWNERS_INFO,
    ROUTINES,
    CAR_MONITORING,
}
