/*
 * Declares the read-only values that asPoi needs to build a Poi: an identifier, the main address
 * geolocation, the entry geolocations, the localized names and the pool details.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

/**
 * This interface describes the minimum details needed to create a Poi.
 */
interface EMSP2BasicPoiProtocol {
    val identifier: String
    val addressGeoLocation: EMSP2AddressGeoLocation
    /**
     * asPoi casts this value to PoiDetails and passes it on as the Poi details.
     */
    val details: ChargingStationPool
    val entryGeoLocations: List<EMSP2AddressGeoLocation>
    val localizedNames: List<EMSP2LocalizedText>
}
