/*
 * Gathers SettingType constants into fixed, ordered lists, one per settings area, and defines
 * AvailableLeafPages, which holds the supported pages in display order. Every SettingType appears
 * in exactly one list except AMB_LIGHT_CLIMATE_EFFECT, AMBIENT_LIGHT_SCENARIOS,
 * AMB_LIGHT_WELCOME_EFFECT and TRIGGER_SYNCHRONIZATION, which appear in none.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType

/**
 * AMB_LIGHT_FOLLOW_DISPLAY_STYLE belongs to this group rather than AMBIENT_LIGHT_GROUP, despite
 * its prefix.
 */
val STYLE_AND_DISPLAY_GROUP = listOf(SettingType.DISPLAY_STYLE,
                                    SettingType.AMB_LIGHT_FOLLOW_DISPLAY_STYLE)

/**
 * Seven ambient light settings, ordered as written here rather than by their order in SettingType.
 */
val AMBIENT_LIGHT_GROUP = listOf(SettingType.AMBIENT_LIGHT_COLOR,
                                SettingType.AMBIENT_LIGHT_COLOR_PROGRAM,
                                SettingType.AMBIENT_LIGHT_EFFECTS,
                                SettingType.AMB_LIGHT_BRIGHTNESS_ZONES,
                                SettingType.AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED,
                                SettingType.AMB_LIGHT_MULTICOLOR,
                                SettingType.AMB_LIGHT_MULTICOLOR_ANIMATION)

val TIME_AND_DATE_GROUP = listOf(SettingType.TIME_FORMAT, SettingType.DATE_FORMAT)

val ROUTE_SETTINGS_GROUP = listOf(SettingType.NAVI_AVOID_OPTIONS,
                                SettingType.NAVI_LANE_OPTIONS,
                                SettingType.NAVI_TOLL_ROAD_OPTIONS,
                                SettingType.NAVI_VIGNETTE_ROAD_OPTIONS)

/**
 * Eight settings, the largest group in this file.
 */
val VEHICLE_SETTINGS_GROUP = listOf(SettingType.ACOUSTIC_LOCK,
                                SettingType.AUTOMATIC_LOCKING,
                                SettingType.BELT_ADJUSTMENT,
                                SettingType.EASY_ENTRY_EXIT,
                                SettingType.AUTO_FOLD_IN_MIRRORS,
                                SettingType.PANEL_HEATING,
                                SettingType.AUTO_REVERSE_CAMERA,
                                SettingType.BOOT_LID_OPEN_LIMITER)

val LIGHTS_SETTINGS_GROUP = listOf(SettingType.EXTERIOR_LIGHT_SHUT_OFF,
                                  SettingType.INTERIOR_LIGHT_SHUT_OFF,
                                  SettingType.SURROUND_LIGHTING)

val DIGITAL_LIGHTS_GROUP = listOf(SettingType.LOCKING_PROJECTION,
                                 SettingType.DL_CUSTOM_IMAGE,
                                 SettingType.DYNAMIC_DIPPED_BEAMS,
                                 SettingType.DRIVING_PROJECTION)

/**
 * This group and the next three each hold a single setting, wrapped in a list so they share the
 * List<SettingType> type of the larger groups.
 */
val AUTOMATIC_SYNCHRONIZATION_GROUP = listOf(SettingType.AUTOMATIC_SYNCHRONIZATION)

val FAVORITES_GROUP = listOf(SettingType.FAVORITES)

val TEMPERATURE_ZONES_GROUP = listOf(SettingType.TEMPERATURE_ZONES)

val PERSONAL_BACKGROUND_IMAGES_GROUP = listOf(SettingType.PERSONAL_BACKGROUND_IMAGES)

/**
 * The leaf pages of vehicle settings that the vehicle supports, in the order they are shown.
 */
data class AvailableLeafPages(val availableLeafPages: List<LeafPage>)
