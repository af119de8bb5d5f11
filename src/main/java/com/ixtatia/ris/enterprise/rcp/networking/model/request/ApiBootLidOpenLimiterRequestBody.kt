/*
 * Boolean carried as "value"; Moshi emits it like every other single-flag body.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiBootLidOpenLimiterRequestBody(
    @Json(name = "value") val value: Boolean
)
