/*
 * Holds constants shared by the UI code, covering map, search, loading placeholder and text length
 * settings, which are inlined at each use.
 */
package com.ixtatia.mycar.charging_experience.ui.common

object UiConstants {
    const val MAP_ZOOM_LEVEL = 17.0
    const val MAP_RADIUS = 100.0
    const val MAX_STEPS = 2
    const val SEARCH_DEBOUNCE_MS = 500L
    const val MIN_QUERY_LEN = 2
    const val SHIMMER_ITEM_COUNT = 6

    const val MAX_NAME_LENGTH = 30
    const val MAX_PASSWORD_LENGTH = 20
    const val MAX_PRICE_LENGTH = 14
}
