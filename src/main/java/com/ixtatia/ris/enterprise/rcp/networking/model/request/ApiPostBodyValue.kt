/*
 * Generic Moshi wrapper that serializes any payload under a JSON "data" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPostBodyValue<T>(
    @Json(name = "data") val data: T)
