/*
 * Moshi request body that pairs an operation and a path with a generic value; the operation is
 * "PATCH" unless the caller passes another.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPatchVehicleSettingsRequestBody<T>(
    @Json(name = "op") val operation: String = "PATCH",
    @Json(name = "path") val path: String,
    @Json(name = "value") val value: ApiPatchBodyValue<T>
)
