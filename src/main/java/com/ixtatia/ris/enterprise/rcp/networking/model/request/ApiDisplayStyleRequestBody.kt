package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for display style */
data class ApiDisplayStyleRequestBody(@Json(name = "value") val value: String)
