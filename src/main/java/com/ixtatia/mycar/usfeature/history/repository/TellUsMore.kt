package com.ixtatia.mycar.usfeature.history.repository

/**
 * Model for tell us more.
 */
data class TellUsMore(
    val serviceName: String?,
    val opcode: String?,
    val priceFormatted: String?,
    val comment: Int?,
    val serviceCategoryId: String?,
    val serviceCategoryName: String?,
    val info: String?
)
