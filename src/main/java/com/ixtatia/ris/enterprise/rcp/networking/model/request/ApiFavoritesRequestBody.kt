package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiFavoritesEntry
import com.squareup.moshi.Json

/** Body for patch for favorites */
data class ApiFavoritesRequestBody(@Json(name = "value") val value: List<ApiFavoritesEntry.ApiFavoritesItem>)
