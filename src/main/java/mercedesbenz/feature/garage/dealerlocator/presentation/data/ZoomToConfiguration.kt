package mercedesbenz.feature.garage.dealerlocator.presentation.data

import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate

/** Where the map zooms to: a point, the zoom level and whether it animates. */
data class ZoomToConfiguration(
    val geoCoordinate: GeoCoordinate,
    val zoomLevel: Double,
    val animate: Boolean,
)
