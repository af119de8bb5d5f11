package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

/**
 * The fueling session token's attributes for a signed-in user (grant type authorization code).
 * The repository builds it from the station's id and coordinates (the secondary constructor).
 */
@JsonClass(generateAdapter = true)
data class FuelingTokenAuthCodeAttributes(
    val grantType: String = "authorization_code",
    val accessContext: String = "fueling",
    val poiId: String,
    val paymentToken: PaymentToken,
    val lat: String,
    val lng: String
) {
    constructor(poiId: String, paymentToken: PaymentToken, poiLat: String, poiLon: String) :
        this(poiId = poiId, paymentToken = paymentToken, lat = poiLat, lng = poiLon)
}
