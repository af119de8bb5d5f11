package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

/**
 * Model representing a service master.
 */
@JsonClass(generateAdapter = true)
data class ServiceMaster(
    val serviceMasterId: String,
    val name: String,
    val description: List<Description>?,
    val mediaInformation: MediaInformation?
)
