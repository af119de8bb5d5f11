/*
 * Customises how the clustering library draws markers: clusters of two or more items get a
 * centred, layered icon showing their count, and single items take their options from their own
 * map marker. Count icons come from one inflated cluster layout: its text is set, it is drawn to a
 * bitmap, and the descriptor is cached per count bucket, so each bucket is drawn only once. After
 * rendering or updating, a marker's tag holds a MarkerTagContainer that maps the Cluster or
 * GoogleClusterItem class to the object behind the marker. Single items also get their live marker
 * stored on gMapsMarker.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.LayoutDirection
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.text.TextUtilsCompat
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleClusterItem
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapFunctionality
import com.ixtatia.ris.enterprise.mymap.map.google.R
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertToMarkerOption
import com.ixtatia.ris.enterprise.mymap.map.google.extension.MarkerTagContainer
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.common.primitives.Ints
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import java.util.Locale

class MarkerClusterRenderer(
    private val context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<GoogleClusterItem>,
    private val myMap: GoogleMapFunctionality
) :
    DefaultClusterRenderer<GoogleClusterItem>(
        context,
        map,
        clusterManager
    ) {

    companion object {
        /**
         * Z-index for cluster markers, set both at creation and on update, so it controls which
         * markers draw above or below clusters.
         */
        private const val CLUSTER_LAYER_INDEX = 3.5f
        /**
         * Any count at or above this value shares one bucket and one cached icon.
         */
        private const val CLUSTER_BIGGEST_BUCKET = 100
    }

    /**
     * Never cleared; it holds one descriptor for each bucket that has been requested.
     */
    private val clusterIconCache = SparseArray<BitmapDescriptor>()
    /**
     * One view is reused for every icon, so its text has to be set right before each draw.
     */
    private val clusterView: View by lazy {
        val clusterLayoutInflater = LayoutInflater.from(context)
        clusterLayoutInflater.inflate(R.layout.cluster, null)
    }

    /**
     * Built once from the default locale on first use. Right-to-left locales put the plus before
     * the number (+99), and all others put it after (99+).
     */
    private val clusterLabel99Plus: String by lazy {
        when (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
            LayoutDirection.RTL -> "+${99.toLocalizedString()}"
            else -> "${99.toLocalizedString()}+"
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<GoogleClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(createMapMarkerCluster(cluster))
        markerOptions.anchor(.5f, .5f)
        markerOptions.zIndex(CLUSTER_LAYER_INDEX)
    }

    override fun onClusterUpdated(cluster: Cluster<GoogleClusterItem>, marker: Marker) {
        marker.setIcon(createMapMarkerCluster(cluster))
        marker.setAnchor(.5f, .5f)
        marker.zIndex = CLUSTER_LAYER_INDEX
        (marker.tag as? MarkerTagContainer ?: MarkerTagContainer().also { marker.tag = it }).apply {
            // Records the cluster in the marker's tag container, reusing an existing container or
            // attaching a new one, so entries written by other callbacks are kept.
            this.map[Cluster::class] = cluster
        }
    }

    override fun onBeforeClusterItemRendered(
        clusterItem: GoogleClusterItem,
        markerOptions: MarkerOptions
    ) {
        // Copies the item's own marker appearance into the options before the Google marker is
        // created.
        clusterItem.mapMarker.convertToMarkerOption(markerOptions)
    }

    override fun onClusterItemRendered(clusterItem: GoogleClusterItem, marker: Marker) {
        // Gives the item a back-reference to its live marker.
        clusterItem.gMapsMarker = marker
        (marker.tag as? MarkerTagContainer ?: MarkerTagContainer().also { marker.tag = it }).apply {
            this.map[GoogleClusterItem::class] = clusterItem
        }
    }

    @CallSuper
    override fun onClusterRendered(
        cluster: Cluster<GoogleClusterItem>,
        marker: Marker
    ) {
        (marker.tag as? MarkerTagContainer ?: MarkerTagContainer().also { marker.tag = it }).apply {
            this.map[Cluster::class] = cluster
        }
    }

    /**
     * Size-one clusters, including the ones ClusterAlgo splits off, are drawn as plain item
     * markers.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<GoogleClusterItem>) = cluster.size > 1

    fun onClusterClick(cluster: Cluster<*>): Boolean {
        myMap.zoomToMultipleGeoCoordinates(
            cluster.items.map { (it as ClusterItem).position.convertTo() }
        )
        return false
    }

    private fun createMapMarkerCluster(cluster: Cluster<GoogleClusterItem>): BitmapDescriptor {
        // The bucket is the count capped at 100. A cluster of 42 uses bucket 42 and label 42,
        // while clusters of 100 or 250 share bucket 100 and the 99+ label.
        val bucket = Ints.min(cluster.size, CLUSTER_BIGGEST_BUCKET)
        var descriptor = clusterIconCache[bucket]
        if (descriptor == null) {
            val clusterLabel = if (bucket == CLUSTER_BIGGEST_BUCKET) {
                clusterLabel99Plus
            } else {
                bucket.toLocalizedString()
            }
            // If the text view is not found, the view keeps whatever label it had from its last
            // draw.
            clusterView.findViewById<MBSubtitle2TextView>(R.id.cluster_text)?.text = clusterLabel
            descriptor = BitmapDescriptorFactory.fromBitmap(createBitmap(clusterView))
            clusterIconCache.put(bucket, descriptor)
        }
        return descriptor
    }

    private fun createBitmap(view: View): Bitmap {
        // Measuring with UNSPECIFIED lets the view take its natural size, which then sets both the
        // bitmap size and the layout bounds.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        val viewBitmap =
            Bitmap.createBitmap(
                measuredWidth,
                measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(viewBitmap)
        view.layout(0, 0, measuredWidth, measuredHeight)
        view.draw(canvas)
        // Returns a same-size filtered copy so that the drawing bitmap can be recycled immediately
        // afterwards.
        val bitmap = Bitmap.createScaledBitmap(
            viewBitmap,
            viewBitmap.width,
            viewBitmap.height,
            true
        )
        viewBitmap.recycle()
        return bitmap
    }
}
