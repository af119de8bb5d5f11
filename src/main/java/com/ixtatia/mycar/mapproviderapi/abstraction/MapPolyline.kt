/*
 * Describes a polyline drawn through a list of coordinates with its own width and color.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * Shape, pattern style, click callback and tag go to MapPolyObject; pattern defaults to none.
 */
class MapPolyline(
    var shape: List<GeoCoordinate>,
    var lineWidth: Int,
    var lineColor: Int,
    polygonStyle: PolygonStyle = PolygonStyle.NO_PATTERN,
    clicked: (() -> Unit)? = null,
    tag: String? = null
) : MapPolyObject(tag, shape, polygonStyle, clicked)
