/*
 * Formats Japanese addresses from the largest unit down: marked postal code, state and city, then
 * street and house number, joined through the Han-aware separator. The full format prefers the
 * provider's formattedAddressText and otherwise falls back to this ordered join.
 */
package com.ixtatia.mycar.mapproviderapi.address.formatter

import com.ixtatia.mycar.mapproviderapi.address.Address

class JapanAddressFormatter : HanCharacterAddressFormatter() {

    /**
     * For JAPAN :
     * postal Code, state, city, street, house Number
     */
    override fun getStreetPostalAndCity(address: Address): String {
        return joinAddressParts(
            *getPostalCodeStateCityList(address).toTypedArray(), address.street, address.houseNumber
        )
    }

    // postal code, state and city joined by the separator
    override fun getCityAndPostalCode(address: Address): String {
        return joinAddressParts(*getPostalCodeStateCityList(address).toTypedArray())
    }

    override fun getFormatted(
        address: Address,
        withLineBreak: Boolean
    ): String {
        // Neither branch adds the country name.
        return if (address.formattedAddressText.isNullOrEmpty()) {
            getStreetPostalAndCity(address)
        } else {
            address.formattedAddressText.orEmpty()
        }
    }

    private fun getPostalCodeStateCityList(address: Address): List<String?> {
        return listOf(getPostalCodeWithSuffix(address), address.state, address.city)
    }

    // Japan Postal Code needs to be prefixed with the postal mark "\u3012"
    private fun getPostalCodeWithSuffix(address: Address): String? {
        // A postal code that already starts with the mark is returned unchanged, so the mark is
        // not doubled. A missing or empty code gives null, which joinAddressParts skips, and any
        // other code gets the mark prepended.
        if (address.postalCode?.startsWith(JP_POSTAL_CODE_SUFFIX) == true) {
            return address.postalCode.orEmpty()
        }
        return if (address.postalCode.isNullOrEmpty()) {
            null
        } else {
            "$JP_POSTAL_CODE_SUFFIX${address.postalCode}"
        }
    }

    companion object {
        private const val JP_COUNTRY_CODE_THREE = "JPN"
        private const val JP_COUNTRY_CODE_TWO = "JP"
        private const val JP_POSTAL_CODE_SUFFIX = "\u3012"
    }

    /**
     * Both the three-letter and two-letter codes are listed because FormatterFactory matches codes
     * by exact string.
     */
    override fun supportsCountries(): List<String> {
        return listOf(
            JP_COUNTRY_CODE_THREE,
            JP_COUNTRY_CODE_TWO
        )
    }
}
