package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

/** Patch for locking projection setting */
data class ApiLockingProjectionRequestBody(@Json(name = "value") val value: String)
