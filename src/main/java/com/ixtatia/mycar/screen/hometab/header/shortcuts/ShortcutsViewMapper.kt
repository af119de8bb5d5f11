/*
 * Turns each ShortcutType into what a shortcut tile shows: a localized caption, a plain icon
 * resource id and a shadowed icon resource id, plus the label of a "more" button. Captions are
 * looked up through the held Context on each call, while icons are returned as drawable ids that
 * the caller loads itself. Two types, REMOTE_KEY_DEACTIVATION and DIGITAL_KEY_HANDOVER, pick their
 * icons by asking the capabilities provider whether the vehicle uses the Star3 architecture, and
 * they ask again on every call. Beyond the two constructor values nothing is stored, so the
 * methods can be called in any order and any number of times.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Holds only the Context used for string lookups and the provider read by the
 * architecture-dependent icon helpers; both come from the constructor and are never reassigned.
 */
class ShortcutsViewMapper(
    val context: Context,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {

    /**
     * Because the when has no else branch and is used as a value, the compiler requires a branch
     * for every ShortcutType, so a new type cannot be added without also giving it a caption here.
     */
    fun mapToCaption(type: ShortcutType): String {

        // The string is fetched from this Context's resources on each call, so the text follows
        // that Context's locale at the moment of the call and is not cached here.
        return context.getString(
            when (type) {
                ShortcutType.SPEED_ALERT -> R.string.mycar_shortcut_item_speed_alert_title
                ShortcutType.AUXHEAT -> R.string.mycar_home_controlbar_auxheat_title
                ShortcutType.ENGINE -> R.string.mycar_home_controlbar_engine_title
                ShortcutType.OWNERS_INFO -> R.string.mycar_shortcut_owners_info_title
                ShortcutType.VALET_PROTECT -> R.string.mycar_shortcut_item_valet_protection_title
                ShortcutType.GEOFENCING -> R.string.mycar_shortcut_item_geofence_title
                ShortcutType.ECO_SCORE -> R.string.mycar_shortcut_item_eco_score_title
                // CHINA_WALLBOX and the later WALLBOX entry map to different title resources, so
                // the two wallbox tiles can carry different captions.
                ShortcutType.CHINA_WALLBOX -> R.string.mycar_home_controlbar_wallbox_title
                ShortcutType.WINDOWS -> R.string.mycar_home_controlbar_windows_title
                ShortcutType.SUNROOF -> R.string.mycar_home_controlbar_sunroof_title
                ShortcutType.VEHICLE_LOCK -> R.string.mycar_home_controlbar_vehiclelock_title
                ShortcutType.VEHICLE_FINDER -> R.string.mycar_shortcut_item_vehicle_finder_title
                ShortcutType.VEHICLE_SERVICE -> R.string.mystar_shortcut_item_vehicleservice_title
                ShortcutType.TIRE_PRESSURE -> R.string.mystar_shortcut_item_tire_pressure
                ShortcutType.ECO_HOME -> R.string.mystar_shortcut_item_eco_home_title
                ShortcutType.CAR_ALARM -> R.string.mystar_shortcut_car_alarm_title
                ShortcutType.VEHICLE_ACCESS -> R.string.mystar_home_shortcut_vehicleaccess_title
                ShortcutType.REMOTE_KEY_DEACTIVATION -> R.string.mystar_shortcut_item_remotekey_title
                ShortcutType.STOLEN_VEHICLE_HELP -> R.string.mystar_shortcut_item_stolen_vehicle_help_title
                ShortcutType.NEWS_FLASH_SETTINGS -> R.string.mystar_shortcut_item_news_flash_title
                ShortcutType.DIGITAL_KEY_HANDOVER -> R.string.mystar_shortcut_item_digital_key_handover_title
                ShortcutType.SPEECH_COMMAND -> R.string.mystar_shortcut_item_speech_command_title
                ShortcutType.ANDROID_CAR_KEY -> R.string.mystar_shortcut_item_android_digital_car_key_title
                ShortcutType.APP_CONFIGURATOR -> R.string.mystar_shortcut_item_app_configurator_title
                ShortcutType.CAMERA -> R.string.mystar_shortcut_item_camera_title
                ShortcutType.REMOTE_SOFTWARE_UPDATE -> R.string.mystar_shortcut_vehicle_software_update_title
                ShortcutType.ZEV_PRECOND -> R.string.mystar_shortcut_item_preconditioning_title
                ShortcutType.ZEV_VEHICLE_BATTERY -> R.string.mystar_shortcut_item_vehiclebattery_title
                ShortcutType.VEHICLE_SETTINGS -> R.string.mystar_leafpage_vehicle_settings_shortcut_title
                ShortcutType.ROUTE_SETTINGS -> R.string.mystar_leafpage_route_settings_shortcut_title
                ShortcutType.LIGHTS_SETTINGS -> R.string.mystar_leafpage_group_light_settings_shortcut_title
                ShortcutType.VEHICLE_DISPLAYS -> R.string.mystar_leafpage_group_vehicle_displays_shortcut_title
                ShortcutType.INTELLIGENT_ASSISTANT -> R.string.mystar_leafpage_leahome_title
                ShortcutType.WALLBOX -> R.string.mystar_leafpage_global_wallbox_shortcut_title
                ShortcutType.ROUTINES -> R.string.mystar_leafpage_routines_title
                ShortcutType.BETA_PROGRAM -> R.string.mystar_leafpage_beta_program_title
                // SPA_CONTAINER takes its caption from the app configurator home page title, not
                // from the APP_CONFIGURATOR shortcut title used above.
                ShortcutType.SPA_CONTAINER -> R.string.mystar_leafpage_app_configurator_home_page_title
                // The last two captions reuse string resources from the map search and
                // fuel-and-pay filter rather than shortcut-specific titles.
                ShortcutType.CHARGING_STATIONS -> R.string.mystar_map_search_categories_charging_stations_tag
                ShortcutType.FUELING -> R.string.mystar_map_fuel_and_pay_filter_fuel_and_pay
            }
        )
    }

    /**
     * Returns a drawable resource id, not a loaded drawable; like the caption mapping, the when
     * has no else branch, so every ShortcutType must have an icon here.
     */
    fun mapToShortcutIcon(type: ShortcutType): Int {
        return when (type) {
            ShortcutType.SPEED_ALERT -> R.drawable.ic_shortcut_speed_alert
            ShortcutType.AUXHEAT -> R.drawable.ic_shortcut_aux_heating
            ShortcutType.ENGINE -> R.drawable.ic_shortcut_engine
            ShortcutType.OWNERS_INFO -> R.drawable.ic_shortcut_owners_info
            ShortcutType.VALET_PROTECT -> R.drawable.ic_shortcut_valet_protect
            ShortcutType.GEOFENCING -> R.drawable.ic_shortcut_geofencing
            ShortcutType.ECO_SCORE -> R.drawable.ic_shortcut_eco_score
            ShortcutType.CHINA_WALLBOX -> R.drawable.ic_shortcut_china_wallbox
            ShortcutType.WINDOWS -> R.drawable.ic_shortcut_windows
            ShortcutType.SUNROOF -> R.drawable.ic_shortcut_sunroof
            ShortcutType.VEHICLE_LOCK -> R.drawable.ic_shortcut_vehicle_lock
            ShortcutType.VEHICLE_FINDER -> R.drawable.ic_shortcut_vehicle_finder
            ShortcutType.VEHICLE_SERVICE -> R.drawable.ic_shortcut_vehicle_service
            ShortcutType.TIRE_PRESSURE -> R.drawable.ic_shortcut_tire_pressure
            ShortcutType.ECO_HOME -> R.drawable.ic_shortcut_eco_home
            ShortcutType.CAR_ALARM -> R.drawable.ic_shortcut_car_alarm
            ShortcutType.VEHICLE_ACCESS -> R.drawable.ic_shortcut_vehicle_access
            ShortcutType.STOLEN_VEHICLE_HELP -> R.drawable.ic_shortcut_stolen_vehicle_help
            ShortcutType.NEWS_FLASH_SETTINGS -> R.drawable.ic_shortcut_news_flash_settings
            // These two types do not use a fixed drawable; the helpers below choose one by the
            // vehicle's architecture each time this runs.
            ShortcutType.REMOTE_KEY_DEACTIVATION -> getRemoteKeyDeactivationIcon()
            ShortcutType.DIGITAL_KEY_HANDOVER -> getDigitalKeyHandoverIcon()
            ShortcutType.SPEECH_COMMAND -> R.drawable.ic_shortcut_speech_command
            // ANDROID_CAR_KEY uses the black digital key drawable here, while the shadow mapping
            // below gives the white one for the same type.
            ShortcutType.ANDROID_CAR_KEY -> R.drawable.ic_digital_key_black
            ShortcutType.APP_CONFIGURATOR -> R.drawable.ic_shortcut_app_configurator
            ShortcutType.CAMERA -> R.drawable.ic_shortcut_vehicle_camera
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> R.drawable.ic_shortcut_software_update
            // ZEV_PRECOND shares the aux heating drawable with AUXHEAT, so both tiles show the
            // same icon; the shadow mapping does the same.
            ShortcutType.ZEV_PRECOND -> R.drawable.ic_shortcut_aux_heating
            ShortcutType.ZEV_VEHICLE_BATTERY -> R.drawable.ic_shortcut_vehicle_battery
            ShortcutType.VEHICLE_SETTINGS -> R.drawable.ic_shortcut_rcp_vehicle_settings
            ShortcutType.ROUTE_SETTINGS -> R.drawable.ic_shortcut_rcp_route_settings
            ShortcutType.LIGHTS_SETTINGS -> R.drawable.ic_shortcut_rcp_light_settings
            ShortcutType.VEHICLE_DISPLAYS -> R.drawable.ic_shortcut_rcp_styles_and_display
            ShortcutType.INTELLIGENT_ASSISTANT -> R.drawable.ic_shortcut_intelligent_assistant
            ShortcutType.WALLBOX -> R.drawable.ic_shortcut_wallbox
            ShortcutType.ROUTINES -> R.drawable.ic_shortcut_routines
            ShortcutType.BETA_PROGRAM -> R.drawable.ic_shortcut_beta_program
            // SPA_CONTAINER shares the China wallbox drawable with CHINA_WALLBOX, and the shadow
            // mapping pairs it with that type's shadow drawable too.
            ShortcutType.SPA_CONTAINER -> R.drawable.ic_shortcut_china_wallbox
            ShortcutType.CHARGING_STATIONS -> R.drawable.ic_shortcut_charging_stations
            ShortcutType.FUELING -> R.drawable.ic_shortcut_fueling
        }
    }

    /**
     * Gives the shadowed counterpart of each icon from mapToShortcutIcon, branch for branch, and
     * is equally exhaustive over ShortcutType.
     */
    fun mapToShortcutIconWithShadow(type: ShortcutType): Int {
        return when (type) {
            ShortcutType.SPEED_ALERT -> R.drawable.ic_shortcut_speed_alert_shadow
            ShortcutType.AUXHEAT -> R.drawable.ic_shortcut_aux_heating_shadow
            ShortcutType.ENGINE -> R.drawable.ic_shortcut_engine_shadow
            // For OWNERS_INFO, SPEECH_COMMAND, ROUTINES and BETA_PROGRAM this mapping returns the
            // same id as mapToShortcutIcon, so those tiles look the same in both variants.
            ShortcutType.OWNERS_INFO -> R.drawable.ic_shortcut_owners_info
            ShortcutType.VALET_PROTECT -> R.drawable.ic_shortcut_valet_protect_shadow
            ShortcutType.GEOFENCING -> R.drawable.ic_shortcut_geofencing_shadow
            ShortcutType.ECO_SCORE -> R.drawable.ic_shortcut_eco_score_shadow
            ShortcutType.CHINA_WALLBOX -> R.drawable.ic_shortcut_china_wallbox_shadow
            ShortcutType.WINDOWS -> R.drawable.ic_shortcut_windows_shadow
            ShortcutType.SUNROOF -> R.drawable.ic_shortcut_sunroof_shadow
            ShortcutType.VEHICLE_LOCK -> R.drawable.ic_shortcut_vehicle_lock_shadow
            ShortcutType.VEHICLE_FINDER -> R.drawable.ic_shortcut_vehicle_finder_shadow
            ShortcutType.VEHICLE_SERVICE -> R.drawable.ic_shortcut_vehicle_service_shadow
            ShortcutType.TIRE_PRESSURE -> R.drawable.ic_shortcut_tire_pressure_shadow
            ShortcutType.ECO_HOME -> R.drawable.ic_shortcut_eco_home_shadow
            ShortcutType.CAR_ALARM -> R.drawable.ic_shortcut_car_alarm_shadow
            ShortcutType.VEHICLE_ACCESS -> R.drawable.ic_shortcut_vehicle_access_shadow
            ShortcutType.STOLEN_VEHICLE_HELP -> R.drawable.ic_shortcut_stolen_vehicle_help_shadow
            ShortcutType.NEWS_FLASH_SETTINGS -> R.drawable.ic_shortcut_news_flash_settings_shadow
            // The shadow helpers test the same isStar3Architecture flag as the plain helpers, so a
            // given vehicle gets a matching plain and shadow pair.
            ShortcutType.REMOTE_KEY_DEACTIVATION -> getRemoteKeyDeactivationShadowIcon()
            ShortcutType.DIGITAL_KEY_HANDOVER -> getDigitalKeyHandoverShadowIcon()
            ShortcutType.SPEECH_COMMAND -> R.drawable.ic_shortcut_speech_command
            ShortcutType.ANDROID_CAR_KEY -> R.drawable.ic_digital_key_white
            ShortcutType.APP_CONFIGURATOR -> R.drawable.ic_shortcut_app_configurator_shadow
            ShortcutType.CAMERA -> R.drawable.ic_shortcut_vehicle_camera_shadow
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> R.drawable.ic_shortcut_software_update_shadow
            ShortcutType.ZEV_PRECOND -> R.drawable.ic_shortcut_aux_heating_shadow
            ShortcutType.ZEV_VEHICLE_BATTERY -> R.drawable.ic_shortcut_vehicle_battery_shadow
            ShortcutType.VEHICLE_SETTINGS -> R.drawable.ic_shortcut_rcp_vehicle_settings_shadow
            ShortcutType.ROUTE_SETTINGS -> R.drawable.ic_shortcut_rcp_route_settings_shadow
            ShortcutType.LIGHTS_SETTINGS -> R.drawable.ic_shortcut_rcp_light_settings_shadow
            ShortcutType.VEHICLE_DISPLAYS -> R.drawable.ic_shortcut_rcp_styles_and_display_shadow
            ShortcutType.INTELLIGENT_ASSISTANT -> R.drawable.ic_shortcut_intelligent_assistant_shadow
            ShortcutType.WALLBOX -> R.drawable.ic_shortcut_wallbox_shadow
            ShortcutType.ROUTINES -> R.drawable.ic_shortcut_routines
            ShortcutType.BETA_PROGRAM -> R.drawable.ic_shortcut_beta_program
            ShortcutType.SPA_CONTAINER -> R.drawable.ic_shortcut_china_wallbox_shadow
            ShortcutType.CHARGING_STATIONS -> R.drawable.ic_shortcut_charging_stations_shadow
            ShortcutType.FUELING -> R.drawable.ic_shortcut_fueling_shadow
        }
    }

    /**
     * Label for the button next to the shortcuts; it is looked up in the Context on each call like
     * the captions.
     */
    fun getMoreText(): String =
        context.getString(R.string.mycar_home_card_shortcuts_more_button_text)

    /**
     * Reads isStar3Architecture on each call, so a change in the provider shows up on the next
     * mapping. Example: with the flag true, mapToShortcutIcon(REMOTE_KEY_DEACTIVATION) returns
     * ic_remotekey_star3; with it false, ic_shortcut_remotekey_deactivation.
     */
    private fun getRemoteKeyDeactivationIcon(): Int {
        return if (vehicleCapabilitiesProvider.isStar3Architecture) {
            R.drawable.ic_remotekey_star3
        } else {
            R.drawable.ic_shortcut_remotekey_deactivation
        }
    }

    /**
     * Same flag check as the remote key helper; the non-Star3 branch returns the drawable named
     * for pre-NTG7 vehicles, so any vehicle not reported as Star3 gets that icon.
     */
    private fun getDigitalKeyHandoverIcon(): Int {
        return if (vehicleCapabilitiesProvider.isStar3Architecture) {
            R.drawable.ic_digital_key_handover_star3
        } else {
            R.drawable.ic_digital_key_handover_pre_ntg7
        }
    }

    /**
     * Shadow counterpart of getRemoteKeyDeactivationIcon; both branches must stay in step with
     * that helper, or one vehicle would show icons from two different sets.
     */
    private fun getRemoteKeyDeactivationShadowIcon(): Int {
        return if (vehicleCapabilitiesProvider.isStar3Architecture) {
            R.drawable.ic_star3_remotekey_shadow
        } else {
            R.drawable.ic_shortcut_remotekey_deactivation_shadow
        }
    }

    /**
     * Shadow counterpart of getDigitalKeyHandoverIcon. Example: with isStar3Architecture false,
     * mapToShortcutIconWithShadow(DIGITAL_KEY_HANDOVER) returns
     * ic_digital_key_handover_pre_ntg7_shadow.
     */
    private fun getDigitalKeyHandoverShadowIcon(): Int {
        return if (vehicleCapabilitiesProvider.isStar3Architecture) {
            R.drawable.ic_digital_key_handover_shadow_star3
        } else {
            R.drawable.ic_digital_key_handover_pre_ntg7_shadow
        }
    }
}
