package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** A dealer's address; [address] is the street line. */
data class DealerAddress(
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val countryIsoCode: String? = null
) {
    val street: String?
        get() = address
}
