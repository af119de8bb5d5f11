/*
 * Converts coordinates between the app's map-provider type and HERE's. It also builds HERE
 * bounding boxes: one widened by a fraction of its own size, and one for the default locale's
 * country.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.here.android.mpa.common.GeoBoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.CountryBoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.util.Locale
import com.here.android.mpa.common.GeoCoordinate as HereGeoCoordinate

fun GeoCoordinate.convertTo(): HereGeoCoordinate = HereGeoCoordinate(latitude, longitude)

fun HereGeoCoordinate.convertTo(): GeoCoordinate = GeoCoordinate(latitude, longitude)

/**
 * This box widened on every side by [padding] times its height and width.
 */
fun GeoBoundingBox.addPaddingToBoundingBox(padding: Double): GeoBoundingBox {
    // Top-left is the north-west corner. For example, a box running from 50 down to 48 latitude
    // and from 8 to 10 longitude, with padding 0.1, gives 0.2 on each axis and becomes (50.2, 7.8)
    // to (47.8, 10.2).
    val latitudePadding = (topLeft.latitude - bottomRight.latitude) * padding
    val longitudePadding = (bottomRight.longitude - topLeft.longitude) * padding
    return GeoBoundingBox(
        HereGeoCoordinate(topLeft.latitude + latitudePadding, topLeft.longitude - longitudePadding),
        HereGeoCoordinate(bottomRight.latitude - latitudePadding, bottomRight.longitude + longitudePadding)
    )
}

/**
 * The box of the default locale's country, null for a country without one.
 */
fun getDefaultBoundingBox(): GeoBoundingBox? =
    CountryBoundingBox.getCountryBoundingBoxFrom(Locale.getDefault().isO3Country)?.let {
        // HERE's box takes its top-left corner first, so the north latitude is paired with the
        // west longitude.
        GeoBoundingBox(
            HereGeoCoordinate(it.northeastLatitude, it.southwestLongitude),
            HereGeoCoordinate(it.southwestLatitude, it.northeastLongitude)
        )
    }
