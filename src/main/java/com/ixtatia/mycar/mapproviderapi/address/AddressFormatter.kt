package com.ixtatia.mycar.mapproviderapi.address

/**
 * Writes an address the way its country does (FormatterFactory picks one by country code).
 */
interface AddressFormatter {

    /** The country codes this formatter writes addresses for. */
    fun supportsCountries(): List<String> = emptyList()

    fun getStreetPostalAndCity(address: Address): String

    fun getStreetAndNumber(address: Address): String

    fun getCityAndPostalCode(address: Address): String

    fun getFormatted(address: Address, withLineBreak: Boolean): String

    fun getShortText(address: Address): String

    fun getCityPostalAndCountry(address: Address): String

    fun getPoiDetails(address: Address, withLineBreak: Boolean): String
}
