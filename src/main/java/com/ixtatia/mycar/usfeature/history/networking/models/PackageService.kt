/*
 * Name, description and preformatted price text, each of which may be null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class PackageService(
    val serviceName: String?,
    val serviceDescription: String?,
    val priceFormatted: String?,
)
