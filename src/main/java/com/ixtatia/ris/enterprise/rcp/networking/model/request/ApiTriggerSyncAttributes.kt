/*
 * Moshi attributes object that serializes a vin string under the JSON "vin" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiTriggerSyncAttributes (
    @Json(name = "vin") val vin:String
)
