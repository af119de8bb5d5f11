/*
 * Request body that Moshi serializes as a string-to-string map under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDlCustomImageRequestBody(@Json(name = "value") val value: Map<String, String>)
