package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Body for set the "projection for driving" setting */
data class ApiDrivingProjectionRequestBody(@Json(name = "value") val value: Map<String, Boolean>)
