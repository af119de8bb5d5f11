/*
 * Keeps the GoogleClusterItem objects known to the map in a thread-safe list and finds them again
 * by their MapMarker. Adds and removes are synchronized, so each contains check and the change
 * that follows run together. Removing an item also takes its rendered marker off the map. Lookups
 * read the copy-on-write list without locking.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import java.util.concurrent.CopyOnWriteArrayList

class GoogleClusterListMapper {

    private val clusterItems = CopyOnWriteArrayList<GoogleClusterItem>()

    @Synchronized
    fun addItems(items: List<GoogleClusterItem>) {
        // Duplicates are found with equals, which for GoogleClusterItem is identity. So a new
        // wrapper around the same MapMarker is added again.
        items.forEach { poi ->
            if (!clusterItems.contains(poi)) {
                clusterItems.add(poi)
            }
        }
    }

    @Synchronized
    fun removeItems(items: List<GoogleClusterItem>) {
        items.forEach { marker ->
            if (clusterItems.contains(marker)) {
                clusterItems.remove(marker)
                // The Google marker is removed only for items that were in the list.
                marker.gMapsMarker?.remove()
            }
        }
    }

    /**
     * Returns the items whose mapMarker equals any of the given markers, or an empty list when
     * none are passed.
     */
    fun getItemsByMarker(vararg mapMarker: MapMarker): List<GoogleClusterItem> {
        return clusterItems.filter { item -> mapMarker.contains(item.mapMarker) }
    }

    fun contains(marker: MapObject): Boolean {
        return get(marker) != null
    }

    /**
     * Returns the first item whose mapMarker equals the given object, or null if there is none.
     * contains depends on this.
     */
    operator fun get(marker: MapObject): GoogleClusterItem? {
        return clusterItems.find { item -> item.mapMarker == marker }
    }
}
