/*
 * Maps string keys to boolean flags, serialized together as one JSON object under "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbientLightEffectsRequestBody(
    @Json(name = "value") val value: Map<String, Boolean>
)
