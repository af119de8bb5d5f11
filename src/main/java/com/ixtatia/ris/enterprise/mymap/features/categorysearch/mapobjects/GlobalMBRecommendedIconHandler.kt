/*
 * Marks a station as recommended exactly when its isMbHpcStation flag is set.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

class GlobalMBRecommendedIconHandler: MBRecommendedIconHandler {
    override fun isRecommended(iconData: StationIconData) = iconData.isMbHpcStation
}
