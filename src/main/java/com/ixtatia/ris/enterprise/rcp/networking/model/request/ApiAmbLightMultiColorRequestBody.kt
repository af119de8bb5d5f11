/*
 * Moshi turns this one-boolean body into a JSON object keyed "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbLightMultiColorRequestBody(
    @Json(name = "value") val value: Boolean
)
