/*
 * Suspending source of the fueling stations inside a bounding box, with every outcome reported as
 * a FuelingApiResult.
 */
package com.ixtatia.ris.enterprise.mymap.features.fueling.api

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox

interface FuelingStationsProvider {

    suspend fun getFuelingStations(boundingBox: BoundingBox): FuelingApiResult<List<FuelingStation>>
}
