package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A place of a pool: the pool itself, an entry or an exit.
 */
@JsonObject
data class EMSP2AddressGeoLocation(
    val locationType: GenericEnum<EMSP2LocationType>,
    val geoLocation: EMSP2GeoLocation,
    val address: EMSP2Address? = null
)
