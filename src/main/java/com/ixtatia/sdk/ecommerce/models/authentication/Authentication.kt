/*
 * Pairs a token string with an expiration LocalDateTime; the annotation sends the date through the
 * IsoDateTime-qualified adapter when JSON is read.
 */
package com.ixtatia.sdk.ecommerce.models.authentication

import com.ixtatia.sdk.ecommerce.network.typeadapters.IsoDateTime
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
internal data class Authentication(@IsoDateTime val expirationDate: LocalDateTime, val token: String)
