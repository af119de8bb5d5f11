/*
 * Wraps a MapMarker as a ClusterItem so the Google Maps clustering utility can place it at the
 * marker's converted coordinate. Title and snippet are always empty, and every item shares one
 * z-index.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertTo
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem

class GoogleClusterItem(val mapMarker: MapMarker) : ClusterItem {

    companion object {
        private const val DEFAULT_TITLE = ""
        private const val DEFAULT_SNIPPET = ""
        /**
         * Markers with a higher z-index draw on top, so these draw above map objects at 3 and
         * below those at 4.
         */
        private const val MARKER_LAYER_INDEX = 3.5.toFloat()
    }

    /**
     * Holds the rendered Google marker, if any. GoogleClusterListMapper removes it from the map
     * when the item is removed.
     */
    var gMapsMarker: Marker? = null
    var shouldCluster = true

    override fun getPosition(): LatLng {
        return mapMarker.coordinate.convertTo()
    }

    override fun getTitle(): String {
        return DEFAULT_TITLE
    }

    override fun getSnippet(): String {
        return DEFAULT_SNIPPET
    }

    override fun getZIndex(): Float {
        return MARKER_LAYER_INDEX
    }
}
