/*
 * Holds the qualifier names for the fueling and wash station creators.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

object CategorySearchCreatorQualifier {
    const val FUELING_STATION_CREATOR_QUALIFIER = "FuelingStationCreator"
    const val WASH_STATION_CREATOR_QUALIFIER = "WashStationCreator"
}
