/*
 * Changes the clusters that the view-based non-hierarchical algorithm returns. At zoom 18 and
 * above, every item becomes a one-item cluster at its own position. Below that zoom, the base
 * clusters are rebuilt: GoogleClusterItem entries with shouldCluster false move into one-item
 * clusters at their own positions, and the remaining items stay together at the original cluster's
 * position. MarkerClusterRenderer draws one-item clusters as plain item markers, because it
 * renders a cluster only when its size is above one.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.cluster

import com.ixtatia.ris.enterprise.mymap.map.google.GoogleClusterItem
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.clustering.algo.StaticCluster

internal class ClusterAlgo<T : ClusterItem>(
    screenWidth: Int,
    screenHeight: Int
) : NonHierarchicalViewBasedAlgorithm<T>(screenWidth, screenHeight) {

    companion object {
        private const val NO_CLUSTERING_ZOOM_LEVEL = 18f
    }

    override fun getClusters(zoom: Float): Set<Cluster<T>> {
        if (zoom >= NO_CLUSTERING_ZOOM_LEVEL) {
            val staticClusters = hashSetOf<Cluster<T>>()
            items.forEach {
                staticClusters.add(StaticCluster<T>(it.position).also { staticCluster ->
                    staticCluster.add(it)
                })
            }

            return staticClusters
        } else {
            val clusters = super.getClusters(zoom)
            val nonClusterableItems = hashSetOf<T>()
            val clusterableClusters = hashSetOf<Cluster<T>>()

            clusters.forEach { cluster: Cluster<T> ->
                val clusterableItems = hashSetOf<T>()

                cluster.items.forEach {
                    // Items of any other ClusterItem type always count as clusterable.
                    if (it is GoogleClusterItem && !it.shouldCluster) {
                        nonClusterableItems.add(it)
                    } else {
                        clusterableItems.add(it)
                    }
                }

                // A base cluster whose items all opted out is dropped, so no empty cluster is
                // returned. For example, 3 items with one opted out become a 2-item cluster plus a
                // 1-item cluster.
                if (clusterableItems.isNotEmpty()) {
                    clusterableClusters.add(
                        StaticCluster<T>(cluster.position).apply {
                            clusterableItems.forEach { t: T -> add(t) }
                        }
                    )
                }
            }
            nonClusterableItems.forEach {
                clusterableClusters.add(StaticCluster<T>(it.position).apply { add(it) })
            }

            return clusterableClusters
        }
    }
}
