/*
 * Formats Korean and Taiwanese addresses from the largest unit down, reusing the Han-aware
 * joining: postal code, country name, state and city, then street and house number. The full
 * format returns formattedAddressText when it is present and otherwise builds this ordered join.
 */
package com.ixtatia.mycar.mapproviderapi.address.formatter

import com.ixtatia.mycar.mapproviderapi.address.Address

class KoreaTaiwanAddressFormatter : HanCharacterAddressFormatter() {

    override fun getStreetPostalAndCity(address: Address): String {
        return joinAddressParts(*getPostalCodeStateCityList(address).toTypedArray(), address.street, address.houseNumber)
    }

    override fun getCityAndPostalCode(address: Address): String {
        // The country name sits inside this list, so the city format here includes it.
        return joinAddressParts(*getPostalCodeStateCityList(address).toTypedArray())
    }

    override fun getFormatted(
        address: Address,
        withLineBreak: Boolean
    ): String {
        return if (address.formattedAddressText.isNullOrEmpty()) {
            getStreetPostalAndCity(address)
        } else {
            address.formattedAddressText.orEmpty()
        }
    }

    private fun getPostalCodeStateCityList(address: Address): List<String?> {
        // Null or empty entries are skipped by joinAddressParts, so any subset of these fields
        // joins without stray separators.
        return listOf(address.postalCode, address.countryName, address.state, address.city)
    }

    companion object {
        private const val TW_COUNTRY_CODE_THREE = "TWN"
        private const val TW_COUNTRY_CODE_TWO = "TW"

        private const val KOR_COUNTRY_CODE_THREE = "KOR"
        private const val KOR_COUNTRY_CODE_TWO = "KR"
    }

    override fun supportsCountries(): List<String> {
        return listOf(
            TW_COUNTRY_CODE_THREE,
            TW_COUNTRY_CODE_TWO,
            KOR_COUNTRY_CODE_THREE,
            KOR_COUNTRY_CODE_TWO
        )
    }
}
