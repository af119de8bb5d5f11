package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories

/**
 * A screen that lists the places of a category and can search around a place a deep link names.
 */
interface CategorySearchDisplay {

    fun zoomInAreaAndSearchFromDeepLink(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    )
}
