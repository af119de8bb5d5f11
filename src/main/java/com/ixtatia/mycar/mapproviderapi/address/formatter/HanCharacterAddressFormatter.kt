/*
 * Base for formatters whose addresses may contain Han characters. Parts are joined with no
 * separator whenever any part contains a Han code point, and otherwise with the default separator;
 * street and number are built through that same join.
 */
package com.ixtatia.mycar.mapproviderapi.address.formatter

import com.ixtatia.mycar.mapproviderapi.address.Address

abstract class HanCharacterAddressFormatter : DefaultAddressFormatter() {

    override fun getCityPostalAndCountry(address: Address): String {
        return getCityAndPostalCode(address)
    }

    override fun getStreetAndNumber(address: Address): String {
        return joinAddressParts(address.street, address.houseNumber)
    }

    override fun getSeparator(vararg parts: String?, withLineBreak: Boolean): String {
        for (part in parts) {
            // A single Han part removes the separator between all parts, including Latin ones.
            if (part.orEmpty().containsHanScript()) return ""
        }
        return super.getSeparator(*parts, withLineBreak = withLineBreak)
    }

    private fun String.containsHanScript(): Boolean {
        return this.codePoints()
            .anyMatch {
                try {
                    Character.UnicodeScript.of(it) == Character.UnicodeScript.HAN
                } catch (exception: IllegalArgumentException) {
                    false
                }
            }
    }
}
