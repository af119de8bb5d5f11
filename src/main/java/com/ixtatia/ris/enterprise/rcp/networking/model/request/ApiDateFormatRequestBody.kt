package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for date format */
data class ApiDateFormatRequestBody(@Json(name = "value") val value: String)
