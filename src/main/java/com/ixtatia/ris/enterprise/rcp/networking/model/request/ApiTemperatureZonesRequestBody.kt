/*
 * Moshi request body that maps string keys to double values under the JSON "value" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiTemperatureZonesRequestBody (
    @Json(name = "value") val value:Map<String,Double>
)
