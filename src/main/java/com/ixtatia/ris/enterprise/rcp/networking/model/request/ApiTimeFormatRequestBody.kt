/*
 * Moshi request body that carries one string under the JSON "value" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiTimeFormatRequestBody (
    @Json(name = "value") val value:String
)
