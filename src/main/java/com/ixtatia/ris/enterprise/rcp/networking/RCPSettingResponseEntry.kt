package com.ixtatia.ris.enterprise.rcp.networking

import com.squareup.moshi.Json

/**
 * The answer to one operation of a settings patch: its HTTP status.
 */
data class RCPSettingResponseEntry(@Json(name = "status") val status: Int)
