/*
 * Single boolean request payload, written by Moshi as the field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAutoFoldInMirrorsRequestBody(
    @Json(name = "value") val value: Boolean
)
