/*
 * Holds a single boolean that Moshi serializes as {"value":false} or {"value":true}.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbLightMultiColorAnimationRequestBody(
    @Json(name = "value") val value: Boolean
)
