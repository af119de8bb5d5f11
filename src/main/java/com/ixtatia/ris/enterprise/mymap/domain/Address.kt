/*
 * Models a postal address and builds display strings from its parts. The Factory chooses a
 * country-specific subclass from the country code, or DefaultAddress for any other code.
 * Subclasses supply the street-and-number and city-and-postal-code pieces. The shared formatters
 * here join those pieces with separators, so the output changes by country without repeating the
 * joining logic.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable

abstract class Address(
    val city: String?,
    val countryCode: String?,
    val countryName: String?,
    val district: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val street: String?,
    private val addressText: String? = null
) : Serializable {
    companion object Factory {
        fun create(
            city: String? = null,
            countryCode: String? = null,
            countryName: String? = null,
            district: String? = null,
            houseNumber: String? = null,
            postalCode: String? = null,
            street: String? = null,
            addressText: String? = null,
            state: String? = null,
            formattedAddressText: String? = null
        ): Address {
            // Matching is exact and case-sensitive, so "kr" or a null code gives DefaultAddress.
            // Not every subclass receives every argument: KoreaAddress gets no addressText,
            // UsAddress gets no formattedAddressText, and DefaultAddress ignores both state and
            // formattedAddressText.
            return when (countryCode) {
                "KR", "KOR" -> KoreaAddress(
                    city,
                    countryCode,
                    countryName,
                    district,
                    houseNumber,
                    postalCode,
                    street,
                    state = state,
                    formattedAddressText = formattedAddressText
                )

                "US", "USA" -> UsAddress(
                    city,
                    countryCode,
                    countryName,
                    district,
                    houseNumber,
                    postalCode,
                    street,
                    addressText,
                    state = state
                )

                else -> DefaultAddress(
                    city,
                    countryCode,
                    countryName,
                    district,
                    houseNumber,
                    postalCode,
                    street,
                    addressText
                )
            }
        }
    }

    /**
     * Builds a first part from addressText or the street, then the city and postal code, then the
     * country. For example, addressText "Main St 5, Springfield", postal code "12345" and country
     * "X" give "Main St 5", a line break, the subclass's city-and-postal string, ", X".
     */
    open fun getFormatted(withLineBreak: Boolean = true): String {
        val address = StringBuilder()
        if (!addressText.isNullOrEmpty()) {
            // Only the text before the first comma is kept. If there is no comma, the whole text
            // is used.
            address.append(addressText.substringBefore(","))
        } else if (!street.isNullOrEmpty()) {
            address.append(getStreetAndNumber())
        }
        val hasLaterPart = !postalCode.isNullOrEmpty() || !countryName.isNullOrEmpty()
        // The separator is added only when there is both a first part and a later part, so no
        // address starts or ends with it.
        if (hasLaterPart && (!addressText.isNullOrEmpty() || !street.isNullOrEmpty())) {
            address.append(if (!withLineBreak) ", " else "\n")
        }
        if (!postalCode.isNullOrEmpty()) {
            address.append(getCityAndPostalCode())
        }
        if (!countryName.isNullOrEmpty()) {
            // The comma goes in only if the city-and-postal part was written, which happens only
            // when the postal code is non-empty.
            if (!postalCode.isNullOrEmpty()) {
                address.append(", ")
            }
            address.append(countryName)
        }
        return address.toString()
    }

    /**
     * Gives the street part, then ", " (only if the street part is non-empty), then the city part,
     * with surrounding whitespace trimmed.
     */
    fun getShortText(): String = StringBuilder()
        .append(getStreetAndNumber())
        .apply {
            if (isNotEmpty()) {
                append(", ")
            }
        }
        .append(getCityAndPostalCode())
        .toString()
        .trim()

    abstract fun getStreetAndNumber(): String

    abstract fun getCityAndPostalCode(): String

    abstract fun getStreetPostalAndCity(): String

    /**
     * Unlike getFormatted, this shows the country even when the postal code is empty. The comma
     * goes in only when both sides are non-empty.
     */
    fun getCityPostalAndCountry(): String {
        val address = StringBuilder(getCityAndPostalCode())
        if (!countryName.isNullOrEmpty()) {
            if (address.isNotEmpty()) {
                address.append(", ")
            }
            address.append(countryName)
        }
        return address.toString()
    }

}
