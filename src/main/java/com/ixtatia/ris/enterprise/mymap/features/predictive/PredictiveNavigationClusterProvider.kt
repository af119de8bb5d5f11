package com.ixtatia.ris.enterprise.mymap.features.predictive

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail

/**
 * The places the vehicle is often parked at, as search suggestions, and their removal.
 */
interface PredictiveNavigationClusterProvider {
    fun getNavigationDestinations(): FutureTask<List<PoiDetail>, Any>

    fun deleteData(poiDetail: PoiDetail)
}
