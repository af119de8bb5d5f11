/*
 * Wraps one boolean flag for Moshi, emitted as the only field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbLightFollowDisplayStyleRequestBody(
    @Json(name = "value") val value: Boolean
)
