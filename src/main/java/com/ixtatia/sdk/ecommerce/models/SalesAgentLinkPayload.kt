/*
 * Immutable model of a sales agent link. It holds a list of entries, each pairing a product id
 * with a vehicle VIN, plus one referrer. Moshi reads and writes it through the matching adapter
 * classes.
 */
package com.ixtatia.sdk.ecommerce.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sales agent link payload with its entries and referrer.
 */
@JsonClass(generateAdapter = true)
class SalesAgentLinkPayload(
    val entries: List<Entry>,
    val referrer: Referrer
) {
    /**
     * In JSON the id is keyed productId, while Kotlin code reads it as variantOptionId.
     */
    @JsonClass(generateAdapter = true)
    class Entry(
        @Json(name = "productId") val variantOptionId: String,
        val vehicleInfo: VehicleInfo,
    )

    @JsonClass(generateAdapter = true)
    class VehicleInfo(
        val vin: String
    )

    @JsonClass(generateAdapter = true)
    class Referrer(
        val actingId: String,
        val campaignId: String,
        val referrerType: String,
    )
}
