package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * LIGHT_SETTINGS gathers three pages. The route, vehicle and temperature lists hold one page each.
 */
val VEHICLE_DISPLAYS_LEAF_PAGES_GROUP = listOf(LeafPage.STYLE_AND_DISPLAY, LeafPage.TIME_AND_DATE, LeafPage.FAVORITES, LeafPage.PERSONAL_BACKGROUND_IMAGES)

val LIGHT_SETTINGS_LEAF_PAGES_GROUP = listOf(LeafPage.AMBIENT_LIGHT,LeafPage.DIGITAL_LIGHTS, LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS)

val ROUTE_SETTINGS_LEAF_PAGES_GROUP = listOf(LeafPage.ROUTE_SETTINGS)

val VEHICLE_SETTINGS_LEAF_PAGES_GROUP = listOf(LeafPage.VEHICLE_SETTINGS)

val TEMPERATURE_ZONES_LEAF_PAGES_GROUP = listOf(LeafPage.TEMPERATURE_ZONES)

/**
 * The supported leaf pages by the group they are listed under, in the groups' order.
 */
data class AvailableLeafPagesGroups(val groups: Map<LeafPageGroup, List<LeafPage>>)
