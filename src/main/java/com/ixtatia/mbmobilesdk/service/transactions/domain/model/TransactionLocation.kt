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

/** The address in one line: street, then postal code and city (e.g. "Main St. 1, 10115 Berlin"); null without any. */
fun TransactionLocation.formatAddress(): String? =
    listOf(address, listOfNotNull(postalCode, city).joinToString(" ")).filterNot { it.isNullOrBlank() }
        .joinToString(", ").ifEmpty { null }
