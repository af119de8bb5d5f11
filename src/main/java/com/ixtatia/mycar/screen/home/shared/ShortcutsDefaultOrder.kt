package com.ixtatia.mycar.screen.home.shared

import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType

/**
 * The default order of the shortcuts.
 */
val SHORTCUTS_DEFAULT_ORDER = listOf(
    ShortcutType.ZEV_VEHICLE_BATTERY,
    ShortcutType.VEHICLE_ACCESS,
    ShortcutType.VEHICLE_LOCK,
    ShortcutType.ZEV_PRECOND,
    ShortcutType.AUXHEAT,
    ShortcutType.ENGINE,
    ShortcutType.TIRE_PRESSURE,
    ShortcutType.VEHICLE_FINDER,
    ShortcutType.VEHICLE_SERVICE,
    ShortcutType.GEOFENCING,
    ShortcutType.REMOTE_SOFTWARE_UPDATE,
    ShortcutType.WINDOWS,
    ShortcutType.VEHICLE_SETTINGS,
    ShortcutType.ECO_SCORE,
    ShortcutType.ECO_HOME,
    ShortcutType.VEHICLE_DISPLAYS,
    ShortcutType.LIGHTS_SETTINGS,
    ShortcutType.VALET_PROTECT,
    ShortcutType.SUNROOF,
    ShortcutType.CAR_ALARM,
    ShortcutType.SPEED_ALERT,
    ShortcutType.ROUTE_SETTINGS,
    ShortcutType.DIGITAL_KEY_HANDOVER,
    ShortcutType.STOLEN_VEHICLE_HELP,
    ShortcutType.CHARGING_STATIONS,
    ShortcutType.REMOTE_KEY_DEACTIVATION,
    ShortcutType.CHINA_WALLBOX,
    ShortcutType.WALLBOX,
    ShortcutType.NEWS_FLASH_SETTINGS,
    ShortcutType.FUELING,
    ShortcutType.ANDROID_CAR_KEY,
)
