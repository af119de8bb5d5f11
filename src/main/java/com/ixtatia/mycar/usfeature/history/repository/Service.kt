/*
 * Describes a service offering with an optional opcode, numeric and formatted price, comment and
 * category.
 */
package com.ixtatia.mycar.usfeature.history.repository

data class Service(
    val name: String?,
    val description: String? = null,
    val opcode: String? = null,
    val price: Double? = null,
    val priceFormatted: String? = null,
    val comment: String? = null,
    val serviceCategoryId: String? = null,
    val serviceCategoryName: String? = null,
    val isPackage: Boolean = false
)
