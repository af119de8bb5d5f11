package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * Something that belongs to a charging station, named by the station's id.
 */
interface StationIdentifiable {

    val relatedStationId: String
}
