/*
 * Moshi request body that maps string keys to booleans under a JSON "value" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPanelHeatingRequestBody(
    @Json(name = "value") val value: Map<String,Boolean>)
