package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * A map object drawn along a list of coordinates (a line or an area), with its line pattern, an
 * optional click handler and a tag that identifies it.
 */
abstract class MapPolyObject(
    val tag: String?,
    val coordinates: List<GeoCoordinate>,
    val polygonStyle: PolygonStyle,
    val onClicked: (() -> Unit)?,
)

/** The line pattern of a poly object: solid or dashed. */
enum class PolygonStyle {
    NO_PATTERN,
    DASH_PATTERN,
}
