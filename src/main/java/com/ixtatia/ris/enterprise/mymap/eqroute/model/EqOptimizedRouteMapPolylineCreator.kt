/*
 * Wraps route points in a MapPolyline drawn in the route line colour, with its width read from
 * resources.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.model

import android.content.Context

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.route.R

class EqOptimizedRouteMapPolylineCreator constructor(private val context: Context) {

    /**
     * eqLineWidth is an integer resource id, not a pixel value.
     */
    fun createMapPolyline(shapes: List<GeoCoordinate>, eqLineWidth: Int): MapPolyline {
        return MapPolyline(
            shapes,
            context.resources.getInteger(eqLineWidth),
            R.color.eq_route_line_color
        )
    }
}
