package com.ixtatia.ris.enterprise.shared.utils

/**
 * The map and navigation settings kept as booleans in [SettingsPreferences], each under its key.
 */
enum class SettingsBooleanKey(val key: String) {
    EQ_OPTIMIZED_ROUTE_PREFERENCE("eq_optimized_route_preference"),
    EQ_OPTIMIZED_START_SOC_SWITCH("eq_optimized_start_soc_switch"),
    KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN("electric_range_never_show_again"),
    KEY_SWITCH_INCIDENTS("switch_incidents"),
    KEY_SWITCH_ON_STREET_PARKING("switch_on_street_parking"),
    KEY_SWITCH_POI_SHOW_ALL("switch_poi_show_all"),
    KEY_SWITCH_RANGE("switch_range"),
    KEY_SWITCH_SATELLITE_VIEW("switch_satellite_view"),
    KEY_SWITCH_SYNC_MY_PLACES("switch_sync_my_places"),
    KEY_SWITCH_SYNC_PROFILE_DATA("switch_sync_profile_data"),
    KEY_SWITCH_TRAFFIC("switch_traffic"),
    MERCEDES_ME_CHARGE_ONLY_PREFERENCE("mercedes_me_charge_only_preference"),
    OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE("over_sized_navigation_route_preference"),
    OVN_TRAILER_PARAMETER_SAVE_CLICKED("ovn_trailer_parameter_save_clicked"),
}

/**
 * The map and navigation settings kept as whole numbers in [SettingsPreferences], each under its key.
 */
enum class SettingsIntKey(val key: String) {
    SOC_CHARGING_STATION_PREFERENCE("soc_charging_station_preference"),
    SOC_DESTINATION_PREFERENCE("soc_destination_preference"),
    START_SOC_PREFERENCE("start_soc_preference"),
}
