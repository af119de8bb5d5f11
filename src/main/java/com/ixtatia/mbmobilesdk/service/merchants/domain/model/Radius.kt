package com.ixtatia.mbmobilesdk.service.merchants.domain.model

/**
 * The radius of a merchant search; [unit] is the unit of [value], for example km.
 */
data class Radius(
    val value: String,
    val unit: String
)
