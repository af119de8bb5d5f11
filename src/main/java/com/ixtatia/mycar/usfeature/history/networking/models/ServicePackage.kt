/*
 * Carries one entry of ServicesResponse.servicePackages; every field is nullable, so absent
 * prices, names or package services must be handled.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class ServicePackage(
    val serviceName: String?,
    val opcode: String?,
    val price: Double?,
    val priceFormatted: String?,
    val comment: Int?,
    val packageServices: List<PackageService>?,
    val title: String?,
    val shortDescription: String?,
    val longDescription: String?
)
