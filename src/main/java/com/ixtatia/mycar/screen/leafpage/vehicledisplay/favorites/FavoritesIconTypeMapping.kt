/*
 * Maps each FavoritesIconType to the string resource of its fallback name and to one of six
 * drawables by function group. Both functions are when expressions with no else branch, so a
 * constant added to FavoritesIconType stops the build until it has a branch in each. The icon
 * branches follow the order of the name list, with one exception: SPORT, CLASSIC and PROGRESSIVE
 * come after the three settings entries in the name list but join the car group in getIcon.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType

/**
 * The name a favourite shows when the user gave it no alias.
 */
@StringRes
fun FavoritesIconType.getDisplayName(): Int = when (this) {
    // Every string is named mystar_leafpage_favorites_option_ plus the constant in lower case. A
    // new branch follows that pattern, and its string must exist in the resources for the R
    // reference to compile.
    FavoritesIconType.SEAT -> R.string.mystar_leafpage_favorites_option_seat
    // SEAT and the 26 entries after it, down to the one just before DISPLAY_TOGGLE, are the first
    // 27 of the 30 constants that getIcon maps to the car icon, listed there in this same order.
    FavoritesIconType.MASSAGE_DRIVER -> R.string.mystar_leafpage_favorites_option_massage_driver
    FavoritesIconType.MASSAGE_PASSENGER -> R.string.mystar_leafpage_favorites_option_massage_passenger
    FavoritesIconType.CONSUMPTION -> R.string.mystar_leafpage_favorites_option_consumption
    FavoritesIconType.ENERGY_FLOW -> R.string.mystar_leafpage_favorites_option_energy_flow
    FavoritesIconType.ENERGY -> R.string.mystar_leafpage_favorites_option_energy
    FavoritesIconType.TOW_AWAY_ALARM -> R.string.mystar_leafpage_favorites_option_tow_away_alarm
    // The alarm and the two sensor-named entries share the car icon, so in this file only their
    // strings set them apart.
    FavoritesIconType.INTERIOR_MOTION_SENSOR -> R.string.mystar_leafpage_favorites_option_interior_motion_sensor
    FavoritesIconType.MOTION_SENSOR_TOW_AWAY -> R.string.mystar_leafpage_favorites_option_motion_sensor_tow_away
    FavoritesIconType.PARKPILOT_RVC -> R.string.mystar_leafpage_favorites_option_parkpilot_rvc
    // The two FULLSCREEN_ entries also share the car icon and differ only in their strings.
    FavoritesIconType.FULLSCREEN_VISUALISATION -> R.string.mystar_leafpage_favorites_option_fullscreen_visualisation
    FavoritesIconType.FULLSCREEN_ENGINE_DATA -> R.string.mystar_leafpage_favorites_option_fullscreen_engine_data
    FavoritesIconType.AMBIENT_LIGHT_COLOR -> R.string.mystar_leafpage_favorites_option_ambient_light_color
    FavoritesIconType.ROOF_LIGHT -> R.string.mystar_leafpage_favorites_option_roof_light
    FavoritesIconType.ENTER_SPV_CONTENT -> R.string.mystar_leafpage_favorites_option_enter_spv_content
    // These eleven entries, ENERGIZING_COMFORT to POWER_NAP, all take the car icon as well.
    FavoritesIconType.ENERGIZING_COMFORT -> R.string.mystar_leafpage_favorites_option_energizing_comfort
    FavoritesIconType.REFRESHMENT -> R.string.mystar_leafpage_favorites_option_refreshment
    // ACTIVATION and ACTIVE_RELAXATION_MUSCLE_ACTIVATION are separate constants with separate
    // strings, so match on the whole constant when editing, not on the shared word.
    FavoritesIconType.ACTIVATION -> R.string.mystar_leafpage_favorites_option_activation
    FavoritesIconType.ACTIVE_RELAXATION -> R.string.mystar_leafpage_favorites_option_active_relaxation
    FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_ACTIVATION -> R.string.mystar_leafpage_favorites_option_active_relaxation_muscle_activation
    FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_RELAXATION -> R.string.mystar_leafpage_favorites_option_active_relaxation_muscle_relaxation
    FavoritesIconType.ACTIVE_RELAXATION_BALANCE -> R.string.mystar_leafpage_favorites_option_active_relaxation_balance
    FavoritesIconType.WHOLESOME_WARMTH -> R.string.mystar_leafpage_favorites_option_wholesome_warmth
    FavoritesIconType.ENJOYMENT -> R.string.mystar_leafpage_favorites_option_enjoyment
    FavoritesIconType.WELL_BEING -> R.string.mystar_leafpage_favorites_option_well_being
    FavoritesIconType.POWER_NAP -> R.string.mystar_leafpage_favorites_option_power_nap
    FavoritesIconType.AMG_PERFORMANCE -> R.string.mystar_leafpage_favorites_option_amg_performance
    // DISPLAY_TOGGLE, PROFILE and VOICE_AMPLIFICATION are the only three constants that getIcon
    // maps to the settings icon.
    FavoritesIconType.DISPLAY_TOGGLE -> R.string.mystar_leafpage_favorites_option_display_toggle
    FavoritesIconType.PROFILE -> R.string.mystar_leafpage_favorites_option_profile
    FavoritesIconType.VOICE_AMPLIFICATION -> R.string.mystar_leafpage_favorites_option_voice_amplification
    // SPORT, CLASSIC and PROGRESSIVE follow the settings entries here, yet getIcon puts them last
    // in its car branch. Moving them in either list changes nothing at run time, since each branch
    // matches its own constants.
    FavoritesIconType.SPORT -> R.string.mystar_leafpage_favorites_option_sport
    FavoritesIconType.CLASSIC -> R.string.mystar_leafpage_favorites_option_classic
    FavoritesIconType.PROGRESSIVE -> R.string.mystar_leafpage_favorites_option_progressive
    // The twelve entries from DESTINATION_NAME to SHOW_ROUTE_OVERVIEW map to the navigation icon
    // in getIcon, in this order.
    FavoritesIconType.DESTINATION_NAME -> R.string.mystar_leafpage_favorites_option_destination_name
    FavoritesIconType.ROUTE_NAME -> R.string.mystar_leafpage_favorites_option_route_name
    FavoritesIconType.ASSIGN_DESTINATION -> R.string.mystar_leafpage_favorites_option_assign_destination
    FavoritesIconType.MY_ADDRESS -> R.string.mystar_leafpage_favorites_option_my_address
    FavoritesIconType.MY_WORK -> R.string.mystar_leafpage_favorites_option_my_work
    FavoritesIconType.REPEAT -> R.string.mystar_leafpage_favorites_option_repeat
    FavoritesIconType.ADR_ON_OFF -> R.string.mystar_leafpage_favorites_option_adr_on_off
    FavoritesIconType.TRAFFIC -> R.string.mystar_leafpage_favorites_option_traffic
    FavoritesIconType.POIS -> R.string.mystar_leafpage_favorites_option_pois
    FavoritesIconType.QIBLA -> R.string.mystar_leafpage_favorites_option_qibla
    FavoritesIconType.HIGHWAY_INFO_ON_OFF -> R.string.mystar_leafpage_favorites_option_highway_info_on_off
    FavoritesIconType.SHOW_ROUTE_OVERVIEW -> R.string.mystar_leafpage_favorites_option_show_route_overview
    // The eight entries from RADIO to SIMILAR take the media source icon.
    FavoritesIconType.RADIO -> R.string.mystar_leafpage_favorites_option_radio
    FavoritesIconType.TV -> R.string.mystar_leafpage_favorites_option_tv
    FavoritesIconType.SOUND -> R.string.mystar_leafpage_favorites_option_sound
    FavoritesIconType.VIP_SOUND_MENU -> R.string.mystar_leafpage_favorites_option_vip_sound_menu
    FavoritesIconType.TAGGED -> R.string.mystar_leafpage_favorites_option_tagged
    FavoritesIconType.TRACKS -> R.string.mystar_leafpage_favorites_option_tracks
    FavoritesIconType.MEDIUM -> R.string.mystar_leafpage_favorites_option_medium
    FavoritesIconType.SIMILAR -> R.string.mystar_leafpage_favorites_option_similar
    // CONTACT_NAME and SPECIFIC_NAME are the two constants that take the phone icon.
    FavoritesIconType.CONTACT_NAME -> R.string.mystar_leafpage_favorites_option_contact_name
    FavoritesIconType.SPECIFIC_NAME -> R.string.mystar_leafpage_favorites_option_specific_name
    // The last constant is alone in its group and takes the other apps icon.
    FavoritesIconType.MERCEDES_BENZ_APPS -> R.string.mystar_leafpage_favorites_option_mercedes_benz_apps
}

/**
 * The icon of a favourite: the icon of the kind of function it starts (vehicle, settings, navigation, media, phone
 * or apps).
 */
@DrawableRes
fun FavoritesIconType.getIcon(): Int = when (this) {
    // Thirty constants share the car icon: the first 27 of the name list, plus SPORT, CLASSIC and
    // PROGRESSIVE at the end.
    FavoritesIconType.SEAT,
    FavoritesIconType.MASSAGE_DRIVER,
    FavoritesIconType.MASSAGE_PASSENGER,
    FavoritesIconType.CONSUMPTION,
    FavoritesIconType.ENERGY_FLOW,
    FavoritesIconType.ENERGY,
    FavoritesIconType.TOW_AWAY_ALARM,
    FavoritesIconType.INTERIOR_MOTION_SENSOR,
    FavoritesIconType.MOTION_SENSOR_TOW_AWAY,
    FavoritesIconType.PARKPILOT_RVC,
    FavoritesIconType.FULLSCREEN_VISUALISATION,
    FavoritesIconType.FULLSCREEN_ENGINE_DATA,
    FavoritesIconType.AMBIENT_LIGHT_COLOR,
    FavoritesIconType.ROOF_LIGHT,
    FavoritesIconType.ENTER_SPV_CONTENT,
    FavoritesIconType.ENERGIZING_COMFORT,
    FavoritesIconType.REFRESHMENT,
    FavoritesIconType.ACTIVATION,
    FavoritesIconType.ACTIVE_RELAXATION,
    FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_ACTIVATION,
    FavoritesIconType.ACTIVE_RELAXATION_MUSCLE_RELAXATION,
    FavoritesIconType.ACTIVE_RELAXATION_BALANCE,
    FavoritesIconType.WHOLESOME_WARMTH,
    FavoritesIconType.ENJOYMENT,
    FavoritesIconType.WELL_BEING,
    FavoritesIconType.POWER_NAP,
    FavoritesIconType.AMG_PERFORMANCE,
    FavoritesIconType.SPORT,
    FavoritesIconType.CLASSIC,
    FavoritesIconType.PROGRESSIVE -> R.drawable.ic_car_icon
    // Only these three constants get the settings icon.
    FavoritesIconType.DISPLAY_TOGGLE,
    FavoritesIconType.PROFILE,
    FavoritesIconType.VOICE_AMPLIFICATION -> R.drawable.ic_settings
    // Twelve navigation constants, in the same order as in getDisplayName.
    FavoritesIconType.DESTINATION_NAME,
    FavoritesIconType.ROUTE_NAME,
    FavoritesIconType.ASSIGN_DESTINATION,
    FavoritesIconType.MY_ADDRESS,
    FavoritesIconType.MY_WORK,
    FavoritesIconType.REPEAT,
    FavoritesIconType.ADR_ON_OFF,
    FavoritesIconType.TRAFFIC,
    FavoritesIconType.POIS,
    FavoritesIconType.QIBLA,
    FavoritesIconType.HIGHWAY_INFO_ON_OFF,
    FavoritesIconType.SHOW_ROUTE_OVERVIEW -> R.drawable.ic_navigation
    // Eight media constants, in the same order as in getDisplayName.
    FavoritesIconType.RADIO,
    FavoritesIconType.TV,
    FavoritesIconType.SOUND,
    FavoritesIconType.VIP_SOUND_MENU,
    FavoritesIconType.TAGGED,
    FavoritesIconType.TRACKS,
    FavoritesIconType.MEDIUM,
    FavoritesIconType.SIMILAR -> R.drawable.ic_media_source
    // Only two constants get the phone icon.
    FavoritesIconType.CONTACT_NAME,
    FavoritesIconType.SPECIFIC_NAME -> R.drawable.ic_phone
    // A one-constant branch, and the only use of the other apps drawable in this file.
    FavoritesIconType.MERCEDES_BENZ_APPS -> R.drawable.ic_other_apps
}
