/*
 * Wraps typed attributes with an id and a type string, serialized by Moshi under fixed JSON keys.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPatchBodyValue<T>(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "attributes")
    val attributes: T
)
