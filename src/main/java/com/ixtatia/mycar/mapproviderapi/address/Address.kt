package com.ixtatia.mycar.mapproviderapi.address

/**
 * An address as the map provider gives it; [formattedAddressText] is the provider's own one-line
 * text of it, where it has one, and [countryCode] picks the formatter of its country.
 */
data class Address(
    val city: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val district: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val state: String? = null,
    val formattedAddressText: String? = null,
    val addressText: String? = null,
) {
    /** The formatter of the address's country ([FormatterFactory]). */
    val addressFormatter: AddressFormatter
        get() = FormatterFactory.getSuitableFormatter(countryCode.orEmpty())

    val shortText: String
        get() = addressFormatter.getShortText(this)

    val cityPostalAndCountry: String
        get() = addressFormatter.getCityPostalAndCountry(this)

    val streetPostalAndCity: String
        get() = addressFormatter.getStreetPostalAndCity(this)

    val poiDetails: String
        get() = getPoiDetails(false)

    fun getPoiDetails(withLineBreak: Boolean): String = addressFormatter.getPoiDetails(this, withLineBreak)

    fun getFormatted(withLineBreak: Boolean = false): String = addressFormatter.getFormatted(this, withLineBreak)

    fun getStreetAndNumber(): String = addressFormatter.getStreetAndNumber(this)

    fun getCityAndPostalCode(): String = addressFormatter.getCityAndPostalCode(this)

    companion object Factory {
        /**
         * An address from its parts in the order the callers pass them: [country] is the country's
         * name, [addressFormatted] the provider's one-line text of the address.
         */
        fun create(
            city: String? = null,
            countryCode: String? = null,
            country: String? = null,
            district: String? = null,
            houseNumber: String? = null,
            postalCode: String? = null,
            street: String? = null,
            addressFormatted: String? = null,
            state: String? = null,
            addressText: String? = null,
        ): Address = Address(
            city = city,
            countryCode = countryCode,
            countryName = country,
            district = district,
            houseNumber = houseNumber,
            postalCode = postalCode,
            street = street,
            state = state,
            formattedAddressText = addressFormatted,
            addressText = addressText,
        )
    }
}
