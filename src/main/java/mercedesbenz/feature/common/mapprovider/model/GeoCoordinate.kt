package mercedesbenz.feature.common.mapprovider.model

/** A point on the map, in degrees. */
data class GeoCoordinate(
    val latitude: Double,
    val longitude: Double,
)
