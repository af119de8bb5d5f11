package com.ixtatia.mycar.usfeature.history.repository

/**
 * Model for service package.
 */
data class ServicePackage(
    val name: String?,
    val opcode: String?,
    val price: Double? = null,
    val priceFormatted: String? = null,
    val comment: Int?,
    val services: List<Service>,
    val title: String?,
    val shortDescription: String?,
    val longDescription: String?
)
