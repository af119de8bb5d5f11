/*
 * Metadata holding the resource's last-modified time as a nullable Calendar.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import java.util.Calendar

data class CommonApiMetadata(
    @Json(name = "last-modified") val lastModified: Calendar?
) : RcpApiMetadata()
