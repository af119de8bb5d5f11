/*
 * Lets Moshi carry UUIDs as their standard hyphenated string. fromString throws
 * IllegalArgumentException on malformed text.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }


    @FromJson
    fun fromJson(uuid: String): UUID {
        return UUID.fromString(uuid)
    }
}
