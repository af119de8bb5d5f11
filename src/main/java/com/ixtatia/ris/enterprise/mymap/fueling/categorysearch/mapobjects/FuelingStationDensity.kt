package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects

/**
 * How crowded the visible map is with fuel stations; few stations get the full marker, more a compact one. The tree
 * names no limits: up to [LOW_LIMIT] stations count as low, up to [MEDIUM_LIMIT] as medium.
 */
enum class FuelingStationDensity {
    HIGH,
    MEDIUM,
    LOW;

    companion object {
        private const val LOW_LIMIT = 10
        private const val MEDIUM_LIMIT = 30

        fun fromNumberOfStations(numberOfStations: Int): FuelingStationDensity = when {
            numberOfStations <= LOW_LIMIT -> LOW
            numberOfStations <= MEDIUM_LIMIT -> MEDIUM
            else -> HIGH
        }
    }
}
