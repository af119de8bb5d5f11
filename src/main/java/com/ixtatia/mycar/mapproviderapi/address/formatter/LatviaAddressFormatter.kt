package com.ixtatia.mycar.mapproviderapi.address.formatter

/** Latvian addresses: the postal code before the town, as the default writes them. */
class LatviaAddressFormatter : DefaultAddressFormatter() {

    override fun supportsCountries(): List<String> = listOf("LV", "LVA")
}
