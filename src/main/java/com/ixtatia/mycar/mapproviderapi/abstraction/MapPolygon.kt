/*
 * A closed shape made from a coordinate list. Its line width is 4 by default, its colors are
 * resource ids, and it has no pattern unless one is set.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import com.ixtatia.mycar.mapproviderapi.R

class MapPolygon(
        var shape: List<GeoCoordinate>,
        var lineWidth: Int = 4,
        var fillColor: Int = R.color.accuracy_fill,
        var lineColor: Int = R.color.accuracy_outline,
        polygonStyle: PolygonStyle = PolygonStyle.NO_PATTERN,
        onClicked: (() -> Unit)? = null,
        tag: String? = null
) : MapPolyObject(tag,shape,polygonStyle,onClicked)
