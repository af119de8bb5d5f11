/*
 * Pagination metadata mapped by kotlinx.serialization: page number, page size, and total counts.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiPage(
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
