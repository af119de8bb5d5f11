package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.api

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationResult
import com.ixtatia.ris.enterprise.mymap.features.fueling.api.FuelingApiResult

/**
 * Gives the fueling stations of a map area, and one station by its id.
 */
interface FuelingStationsProvider {
    suspend fun getFuelingStations(boundingBox: BoundingBox): FuelingApiResult<FuelingStationResult>

    suspend fun getStationById(id: String): FuelingStation?
}
