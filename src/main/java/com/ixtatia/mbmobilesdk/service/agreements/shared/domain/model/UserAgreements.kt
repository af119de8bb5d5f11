package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The documents of one subsystem for a locale and a country.
 */
data class UserAgreements<T : UserAgreement>(
    val locale: String? = null,
    val country: String? = null,
    val value: List<T> = emptyList()
) {
    val agreements: List<T>
        get() = value

    val countryCode: String?
        get() = country
}
