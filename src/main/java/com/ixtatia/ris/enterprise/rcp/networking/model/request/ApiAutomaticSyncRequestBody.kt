/*
 * Request body with only a boolean, sent as the JSON field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAutomaticSyncRequestBody(
    @Json(name = "value") val value: Boolean
)
