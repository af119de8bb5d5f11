package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

/**
 * Whether a charging station's marker shows the maker's recommendation.
 */
interface MBRecommendedIconHandler {

    fun isRecommended(iconData: StationIconData): Boolean
}
