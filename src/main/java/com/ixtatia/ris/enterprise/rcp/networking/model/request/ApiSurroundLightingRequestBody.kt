/*
 * Moshi request body that carries a single boolean under the JSON "value" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiSurroundLightingRequestBody (
    @Json(name = "value") val value:Boolean
)
