package com.ixtatia.mbmobilesdk.service.transactions.domain.model

/** Where a transaction took place. */
data class TransactionLocation(
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
