package mercedesbenz.feature.common.mapprovider.provider

import android.graphics.Rect
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import mercedesbenz.feature.common.mapprovider.model.BoundingBox
import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.common.mapprovider.model.Movement

/**
 * The map that the app hands to its features (e.g. the garage's dealer locator): it shows itself, holds markers,
 * tells how it moves and where it and the user are, and zooms.
 */
interface MBSdkMapProvider {

    val mapMovementEvents: Flow<Movement>

    val defaultBoundingBox: BoundingBox?

    @Composable
    fun MapView()

    fun addMarker(marker: Marker)

    fun addMarkers(markers: List<Marker>)

    fun removeMarker(marker: Marker)

    fun clearAllMarkers()

    fun updateMarkers(markers: List<Marker>)

    fun getCurrentCenter(): GeoCoordinate

    fun getUserPosition(): GeoCoordinate?

    fun getVisibleArea(): BoundingBox

    /** The part of the map that is not covered, in pixels. */
    fun setVisibleClipping(rect: Rect)

    fun zoomTo(target: GeoCoordinate, zoomLevel: Double, animate: Boolean)

    fun zoomToArea(boundingBox: BoundingBox, animate: Boolean)
}
