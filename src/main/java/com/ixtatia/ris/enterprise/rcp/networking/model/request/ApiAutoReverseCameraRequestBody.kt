/*
 * Boolean payload under "value"; the trailing comma after the property does not change
 * serialization.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAutoReverseCameraRequestBody(
    @Json(name = "value") val value: Boolean,
)
