package com.ixtatia.ris.enterprise.mymap.predictive.cluster

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail

/**
 * Stored vehicle positions that lie close together: a place the vehicle is often parked at. Its center is the
 * mean of the positions, null while it has none.
 */
class Cluster(val positions: MutableList<GeoCoordinate> = mutableListOf()) {

    val clusterCenterLocation: GeoCoordinate?
        get() = positions.takeIf { it.isNotEmpty() }?.let { list ->
            GeoCoordinate(list.map { it.latitude }.average(), list.map { it.longitude }.average())
        }

    /** The place as a search suggestion at the cluster's center. */
    fun convertToPoiDetail(name: String, address: String?): PoiDetail? =
        clusterCenterLocation?.let { PoiDetail(name = name, coordinate = it, address = address) }
}
