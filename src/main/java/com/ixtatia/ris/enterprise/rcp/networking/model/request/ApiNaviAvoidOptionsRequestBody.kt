package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for navi avoid options */
data class ApiNaviAvoidOptionsRequestBody(@Json(name = "value") val value: Map<String, Boolean>)
