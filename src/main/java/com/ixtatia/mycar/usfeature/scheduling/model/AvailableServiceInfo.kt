/*
 * Holds one offered service or package: opcode defaults to empty, while price, formatted price and
 * descriptions default to null.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

data class AvailableServiceInfo(
    val title: String,
    val isPackage: Boolean = false,
    val opcode: String = "",
    val isRecommended: Boolean = false,
    val price: Double? = null,
    val priceFormatted: String? = null,
    val shortDescription: String? = null,
    val showMoreDescription: String? = null
)
