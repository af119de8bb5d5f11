/*
 * Sends a single integer under "value"; no range check happens before serialization.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbientLightColorProgramRequestBody(
    @Json(name = "value") val value: Int
)
