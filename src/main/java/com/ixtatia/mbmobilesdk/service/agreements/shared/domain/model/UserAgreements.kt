package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The documents of one subsystem for a locale and a country.
 */
data class UserAgreements<T : UserAgreement>(
    val locale: String? = null,
    val country: String? = null,
    val value: List<T> = emptyList(),
    /** The consents and texts shown with the documents (terms of use only). */
    val checkboxes: List<AgreementCheckbox>? = null,
    val captions: List<AgreementCaption>? = null
) {
    val agreements: List<T>
        get() = value

    val countryCode: String?
        get() = country
}
