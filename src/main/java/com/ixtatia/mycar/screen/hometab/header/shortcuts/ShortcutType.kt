/*
 * Enumerates the shortcut kinds of the home header and gives each one two fixed attributes: a view
 * id resource from getId and a string from trackingId. Both are plain lookups computed on each
 * call from exhaustive when expressions, so nothing is stored per constant and no call order
 * matters.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts

import androidx.annotation.IdRes
import com.ixtatia.mycar.R

/**
 * A new constant must get a branch in both getId and trackingId: each when is used as an
 * expression with no else branch, so the build fails until both are extended. The branches need
 * not follow the declaration order.
 */
@SuppressWarnings("TooManyFunctions")
enum class ShortcutType {
    APP_CONFIGURATOR,
    AUXHEAT,
    BETA_PROGRAM,
    CAR_ALARM,
    CAMERA,
    SPEECH_COMMAND,
    CHARGING_STATIONS,
    DIGITAL_KEY_HANDOVER,
    ECO_HOME,
    ECO_SCORE,
    ENGINE,
    GEOFENCING,
    LIGHTS_SETTINGS,
    INTELLIGENT_ASSISTANT,
    OWNERS_INFO,
    REMOTE_KEY_DEACTIVATION,
    REMOTE_SOFTWARE_UPDATE,
    ROUTE_SETTINGS,
    ROUTINES,
    SPA_CONTAINER,
    SPEED_ALERT,
    SUNROOF,
    STOLEN_VEHICLE_HELP,
    TIRE_PRESSURE,
    VALET_PROTECT,
    VEHICLE_ACCESS,
    VEHICLE_DISPLAYS,
    VEHICLE_FINDER,
    VEHICLE_LOCK,
    VEHICLE_SERVICE,
    VEHICLE_SETTINGS,
    CHINA_WALLBOX,
    WALLBOX,
    WINDOWS,
    NEWS_FLASH_SETTINGS,
    ZEV_PRECOND,
    ZEV_VEHICLE_BATTERY,
    FUELING,
    ANDROID_CAR_KEY;

    @IdRes
    @Suppress("ComplexMethod")
    fun getId(): Int = when (this) {
        APP_CONFIGURATOR -> R.id.shortcut_app_configurator
        AUXHEAT -> R.id.shortcut_auxheat
        BETA_PROGRAM -> R.id.shortcut_beta_program
        CAR_ALARM -> R.id.shortcut_caralarm
        CAMERA -> R.id.shortcut_camera
        CHARGING_STATIONS -> R.id.shortcut_charging_stations
        DIGITAL_KEY_HANDOVER -> R.id.shortcut_digitalkey_handover
        // ECO_HOME falls through to the ECO_SCORE branch, so both constants resolve to
        // R.id.shortcut_ecoscore and an id alone cannot tell them apart; trackingId still keeps
        // them distinct.
        ECO_HOME,
        ECO_SCORE -> R.id.shortcut_ecoscore
        ENGINE -> R.id.shortcut_engine
        GEOFENCING -> R.id.shortcut_geofence
        LIGHTS_SETTINGS -> R.id.shortcut_lights_settings
        INTELLIGENT_ASSISTANT -> R.id.shortcut_intelligent_assistant
        OWNERS_INFO -> R.id.shortcut_owners_info
        REMOTE_KEY_DEACTIVATION -> R.id.shortcut_remote_key_deactivation
        REMOTE_SOFTWARE_UPDATE -> R.id.shortcut_remote_software_update
        ROUTE_SETTINGS -> R.id.shortcut_route_settings
        SPA_CONTAINER -> R.id.shortcut_spa_container
        SPEED_ALERT -> R.id.shortcut_speedalert
        SUNROOF -> R.id.shortcut_sunroof
        STOLEN_VEHICLE_HELP -> R.id.shortcut_stolen_vehicle_help
        TIRE_PRESSURE -> R.id.shortcut_tirepressure
        VALET_PROTECT -> R.id.shortcut_valetprotection
        VEHICLE_ACCESS -> R.id.shortcut_vehicleaccess
        VEHICLE_DISPLAYS -> R.id.shortcut_vehicle_display
        VEHICLE_FINDER -> R.id.shortcut_vehiclefinder
        VEHICLE_LOCK -> R.id.shortcut_vehiclelock
        VEHICLE_SERVICE -> R.id.shortcut_vehicleservice
        VEHICLE_SETTINGS -> R.id.shortcut_vehicle_settings
        CHINA_WALLBOX -> R.id.shortcut_china_wallbox
        WINDOWS -> R.id.shortcut_windows
        ZEV_PRECOND -> R.id.shortcut_zev_precond
        ZEV_VEHICLE_BATTERY -> R.id.shortcut_zev_vehiclebattery
        NEWS_FLASH_SETTINGS -> R.id.shortcut_news_flash_settings
        WALLBOX -> R.id.shortcut_wallbox
        FUELING -> R.id.shortcut_fueling_stations
        SPEECH_COMMAND -> R.id.shortcut_speech_command
        ROUTINES -> R.id.shortcut_routines
        ANDROID_CAR_KEY -> R.id.shortcut_android_car_key
    }

    /**
     * A fixed string per constant, recomputed on every read since the property has only a getter.
     * The values cannot be derived from the constant names: ENGINE gives "remoteEngine",
     * VEHICLE_FINDER gives "vehicleSearch", and some carry prefixes such as "rcp_".
     */
    val trackingId: String
        @Suppress("ComplexMethod")
        get() = when (this) {
            APP_CONFIGURATOR -> "appConfigurator"
            AUXHEAT -> "auxHeat"
            BETA_PROGRAM -> "mbux_beta_program"
            CAR_ALARM -> "carAlarm"
            CAMERA -> "camera"
            CHARGING_STATIONS -> "chargingStations"
            DIGITAL_KEY_HANDOVER -> "digitalKeyHandover"
            ECO_HOME -> "ecoHome"
            ECO_SCORE -> "ecoScore"
            ENGINE -> "remoteEngine"
            GEOFENCING -> "geofencing"
            LIGHTS_SETTINGS -> "lightGroup"
            INTELLIGENT_ASSISTANT -> "intelligentAssistant"
            OWNERS_INFO -> "ownersInfo"
            REMOTE_KEY_DEACTIVATION -> "remoteKeyDeactivation"
            REMOTE_SOFTWARE_UPDATE -> "vehicleSoftwareUpdate"
            ROUTE_SETTINGS -> "rcp_routeSettings"
            SPA_CONTAINER -> "spaContainer"
            SPEED_ALERT -> "speedAlert"
            SUNROOF -> "sunroof"
            STOLEN_VEHICLE_HELP -> "stolenVehicleHelp"
            TIRE_PRESSURE -> "tirePressure"
            VALET_PROTECT -> "valetProtect"
            VEHICLE_ACCESS -> "vehicleAccess"
            VEHICLE_DISPLAYS -> "displayGroup"
            VEHICLE_FINDER -> "vehicleSearch"
            VEHICLE_LOCK -> "vehicleLock"
            VEHICLE_SERVICE -> "vehicleService"
            VEHICLE_SETTINGS -> "rcp_vehicleSettings"
            // The two wallbox constants get separate strings, "wallbox_cn" and "wallbox_global",
            // just as they get separate view ids.
            CHINA_WALLBOX -> "wallbox_cn"
            WINDOWS -> "windows"
            ZEV_PRECOND -> "preconditioning"
            ZEV_VEHICLE_BATTERY -> "vehicleBattery"
            NEWS_FLASH_SETTINGS -> "newsFlash"
            WALLBOX -> "wallbox_global"
            FUELING -> "fuelingStations"
            SPEECH_COMMAND -> "speechCommand"
            ROUTINES -> "vehicleRoutines"
            ANDROID_CAR_KEY -> "androidCarKey"
        }
}
