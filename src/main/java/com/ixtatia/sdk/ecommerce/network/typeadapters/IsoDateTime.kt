package com.ixtatia.sdk.ecommerce.network.typeadapters

import com.squareup.moshi.JsonQualifier

/**
 * Qualifier for the JSON custom adapter responsible for [java.time.LocalDateTime] objects.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class IsoDateTime
