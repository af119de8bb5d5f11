package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * A marker showing a drawable resource; [widthDp] 0 keeps the drawable's own size.
 */
class DrawableMapMarker(
    latitude: Double,
    longitude: Double,
    var resource: Int,
    val widthDp: Int = 0,
    relativeXAnchor: Float = 0.5f,
    relativeYAnchor: Float = 0.5f,
    clicked: ((GeoCoordinate) -> Unit)? = null
) : MapMarker(latitude, longitude, relativeXAnchor, relativeYAnchor, clicked) {

    /** Shows another drawable; the map takes it on the marker's next update. */
    @JvmName("changeResource")
    fun setResource(resource: Int) {
        this.resource = resource
    }
}
