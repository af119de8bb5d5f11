/*
 * Builds display strings from an Address's street, house number, postal code, city, country and
 * free address text. Each public format assembles a few fragments and hands them to
 * joinAddressParts, which skips null or empty fragments and puts a separator only between the
 * remaining ones. The separator comes from the overridable getSeparator, and the fragment methods
 * are open too, so subclass overrides flow into the inherited formats.
 */
package com.ixtatia.mycar.mapproviderapi.address.formatter

import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.address.AddressFormatter

open class DefaultAddressFormatter : AddressFormatter {

    companion object {
        const val SEPARATOR = ", "
        const val ADDRESS_TEXT_CUT_OFF = ","
        const val EMPTY_VALUE = ""
        const val LINE_BREAK = "\n"
    }

    override fun getStreetPostalAndCity(address: Address): String {
        return joinAddressParts(
            getStreetAndNumber(address), getCityAndPostalCode(address)
        )
    }

    override fun getStreetAndNumber(address: Address): String {
        val builder = StringBuilder()
        // The street gets a trailing space so the number can follow it, and trim removes that
        // space when there is no number: street "Main St" alone gives "Main St", and with number
        // "5" it gives "Main St 5".
        if (!address.street.isNullOrEmpty()) {
            builder.append(
                "${address.street} "
            )
        }
        if (!address.houseNumber.isNullOrEmpty()) {
            builder.append(address.houseNumber.toString())
        }
        return builder.toString().trim()
    }

    override fun getCityAndPostalCode(address: Address): String {
        // A postal code without a city yields the empty string, so the postal code is never shown
        // on its own.
        return if (address.city.isNullOrEmpty()) {
            EMPTY_VALUE
        } else {
            val builder = StringBuilder()
            if (!address.postalCode.isNullOrEmpty()) {
                builder.append(
                    "${address.postalCode} "
                )
            }
            builder.append(address.city).toString()
        }
    }

    override fun getFormatted(
        address: Address,
        withLineBreak: Boolean
    ): String {
        return joinAddressParts(
            mayUseAddressByPreFormattedText(address),
            getCityAndPostalCode(address),
            address.countryName,
            withLineBreak = withLineBreak
        )
    }

    override fun getShortText(address: Address): String {
        return joinAddressParts(
            getStreetAndNumber(address), getCityAndPostalCode(address)
        )
    }

    override fun getCityPostalAndCountry(address: Address): String {
        return StringBuilder().apply {
            append(getCityAndPostalCode(address))
            if (!address.countryName.isNullOrEmpty()) {
                // The separator is added only after a non-empty city part, so an address with only
                // a country gives just the country name.
                if (this.isNotEmpty()) {
                    append(SEPARATOR)
                }
                append(address.countryName)
            }
        }.toString()
    }

    override fun getPoiDetails(address: Address, withLineBreak: Boolean): String {
        return joinAddressParts(
            checkAvailableData(address),
            getCityAndPostalCode(address),
            address.countryName,
            withLineBreak = withLineBreak
        )
    }

    private fun checkAvailableData(address: Address): String {
        // Street and number are used only when both are present. Otherwise the text before the
        // first comma of addressText is used, or the whole text if it has no comma: "Main St 5,
        // 10115 Berlin" gives "Main St 5".
        if (!address.street.isNullOrEmpty() && !address.houseNumber.isNullOrEmpty()) {
            return getStreetAndNumber(address)
        }
        if (!address.addressText.isNullOrEmpty()) {
            return address.addressText.substringBefore(ADDRESS_TEXT_CUT_OFF)
        }
        return EMPTY_VALUE
    }

    @Suppress("SpreadOperator")
    protected fun joinAddressParts(vararg parts: String?, withLineBreak: Boolean = false): String {
        val builder = StringBuilder()
        // The separator is chosen once from all parts, including empty ones. Null or empty parts
        // never cause a separator: ("Main St 5", "", "Berlin") gives "Main St 5, Berlin".
        val separator = getSeparator(*parts, withLineBreak = withLineBreak)
        parts.forEach { part ->
            if (!part.isNullOrEmpty() && builder.isNotEmpty()) {
                builder.append(separator)
            }
            if (!part.isNullOrEmpty()) {
                builder.append(part)
            }
        }
        return builder.toString()
    }

    private fun mayUseAddressByPreFormattedText(address: Address): String {
        // Unlike checkAvailableData, the free address text wins over street and number whenever it
        // is present.
        return if (!address.addressText.isNullOrEmpty()) {
            address.addressText.substringBefore(ADDRESS_TEXT_CUT_OFF).toString()
        } else {
            getStreetAndNumber(address)
        }
    }

    open fun getSeparator(vararg parts: String?, withLineBreak: Boolean): String {
        return if (withLineBreak) LINE_BREAK else SEPARATOR
    }
}
