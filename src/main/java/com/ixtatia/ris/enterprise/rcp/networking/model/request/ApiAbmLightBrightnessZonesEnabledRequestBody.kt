/*
 * Serializes one boolean through Moshi as a JSON object under the key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAbmLightBrightnessZonesEnabledRequestBody(
    @Json(name = "value") val value: Boolean
)
