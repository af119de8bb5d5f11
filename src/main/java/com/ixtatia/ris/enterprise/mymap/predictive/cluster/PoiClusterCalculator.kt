package com.ixtatia.ris.enterprise.mymap.predictive.cluster

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination

/**
 * Groups the stored vehicle destinations into the places the vehicle is parked at again and again.
 */
object PoiClusterCalculator {
    /** A position joins a cluster whose center is at most this far away, in meters. */
    private const val CLUSTER_RADIUS_METERS = 150f

    /** A place counts once the vehicle was parked there this often. */
    private const val MIN_VISITS = 3

    /**
     * The relevant clusters, the most visited first; destinations are taken oldest first, each into the
     * nearest cluster within [CLUSTER_RADIUS_METERS], else into a new one.
     */
    fun clusterPois(destinations: Set<VehicleDestination>): List<Cluster> {
        val clusters = mutableListOf<Cluster>()
        destinations.sortedBy { it.date }.forEach { destination ->
            val position = GeoCoordinate(destination.latitude, destination.longitude)
            val nearest = clusters
                .mapNotNull { cluster -> cluster.clusterCenterLocation?.let { cluster to it.distanceTo(position) } }
                .filter { (_, distance) -> distance <= CLUSTER_RADIUS_METERS }
                .minByOrNull { (_, distance) -> distance }
                ?.first
            nearest?.positions?.add(position) ?: clusters.add(Cluster(mutableListOf(position)))
        }
        return clusters.filter { it.positions.size >= MIN_VISITS }.sortedByDescending { it.positions.size }
    }
}
