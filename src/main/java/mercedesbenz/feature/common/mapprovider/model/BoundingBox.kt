package mercedesbenz.feature.common.mapprovider.model

/** A map area between its north-west and its south-east corner. */
data class BoundingBox(
    val northWest: GeoCoordinate,
    val southEast: GeoCoordinate,
)
