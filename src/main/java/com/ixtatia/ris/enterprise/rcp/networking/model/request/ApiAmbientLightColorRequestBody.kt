/*
 * Integer-keyed string map under "value"; JSON object names are strings, so keys go out as text.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbientLightColorRequestBody(
    @Json(name = "value") val value: Map<Int, String>
)
