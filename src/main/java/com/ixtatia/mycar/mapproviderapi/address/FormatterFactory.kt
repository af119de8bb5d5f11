/*
 * Picks an address formatter for a country code by scanning the fixed list of country formatters
 * in order and returning the first whose supportsCountries() contains the code, or else one shared
 * DefaultAddressFormatter. Every formatter is created once, when the object is first used, and is
 * reused across calls.
 */
package com.ixtatia.mycar.mapproviderapi.address

import com.ixtatia.mycar.mapproviderapi.address.formatter.ChinaAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.DefaultAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.FranceAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.JapanAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.KoreaTaiwanAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.LatviaAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.RussiaAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.UkAddressFormatter
import com.ixtatia.mycar.mapproviderapi.address.formatter.UsCanadaAddressFormatter

object FormatterFactory {

    private val formatter: List<AddressFormatter> = listOf(
        UkAddressFormatter(),
        FranceAddressFormatter(),
        LatviaAddressFormatter(),
        RussiaAddressFormatter(),
        UsCanadaAddressFormatter(),
        ChinaAddressFormatter(),
        KoreaTaiwanAddressFormatter(),
        JapanAddressFormatter()
    )

    private val defaultFormatter = DefaultAddressFormatter()

    fun getSuitableFormatter(countyCode: String): AddressFormatter {
        // Matching is exact string equality, so case and code length must equal a listed entry. An
        // earlier formatter in the list wins over a later one.
        return formatter.firstOrNull {
            it.supportsCountries().contains(countyCode)
        } ?: defaultFormatter
    }
}
