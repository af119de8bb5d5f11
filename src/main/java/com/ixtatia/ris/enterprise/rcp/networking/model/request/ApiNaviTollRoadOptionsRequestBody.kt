package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for toll road options for navi */
data class ApiNaviTollRoadOptionsRequestBody(@Json(name = "value") val value: Map<String, Boolean>)
