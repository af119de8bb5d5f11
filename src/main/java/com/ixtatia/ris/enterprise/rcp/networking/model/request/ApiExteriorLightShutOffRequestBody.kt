/*
 * Request body that Moshi serializes as a single integer under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiExteriorLightShutOffRequestBody(@Json(name = "value") val value: Int)
