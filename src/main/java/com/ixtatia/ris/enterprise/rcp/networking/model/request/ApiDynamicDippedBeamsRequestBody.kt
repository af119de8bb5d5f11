/*
 * Request body that Moshi serializes as a single boolean under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDynamicDippedBeamsRequestBody(@Json(name = "value") val value: Boolean)
