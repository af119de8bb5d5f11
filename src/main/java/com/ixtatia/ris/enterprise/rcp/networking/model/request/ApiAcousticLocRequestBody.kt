/*
 * Request body that Moshi writes as a single-field JSON object, e.g. {"value":true}.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAcousticLocRequestBody(
    @Json(name = "value") val value: Boolean
)
