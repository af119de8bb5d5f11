/*
 * Moshi reads brand JSON, mapping its "display_name" key onto FillingStationBrand's displayName.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Backend model for [FillingStationBrand].
 */
@JsonClass(generateAdapter = true)
data class ApiFillingStationBrand(val id: String, @Json(name = "display_name") override val displayName: String) : FillingStationBrand {
    /**
     * Returns the deserialized id field through the interface method.
     */
    override fun id() = id
}
