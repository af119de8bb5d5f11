package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for lane options for navi */
data class ApiNaviLaneOptionsRequestBody(@Json(name = "value") val value: String)
