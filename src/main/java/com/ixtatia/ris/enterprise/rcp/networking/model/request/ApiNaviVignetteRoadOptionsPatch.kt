package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for vignette road options value */
data class ApiNaviVignetteRoadOptionsPatch(@Json(name = "value") val value: Map<String, Boolean>)
