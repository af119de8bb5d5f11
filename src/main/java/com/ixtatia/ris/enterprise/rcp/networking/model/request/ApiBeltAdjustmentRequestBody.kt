/*
 * Wraps a lone boolean that Moshi serializes under the JSON name "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiBeltAdjustmentRequestBody(
    @Json(name = "value") val value: Boolean
)
