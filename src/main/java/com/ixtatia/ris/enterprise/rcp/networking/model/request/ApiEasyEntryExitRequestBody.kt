/*
 * Request body that Moshi serializes as a single string under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiEasyEntryExitRequestBody(@Json(name = "value") val value: String)
