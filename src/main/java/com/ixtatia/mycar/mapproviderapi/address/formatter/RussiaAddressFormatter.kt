package com.ixtatia.mycar.mapproviderapi.address.formatter

/** Russian addresses: the postal code before the town, as the default writes them. */
class RussiaAddressFormatter : DefaultAddressFormatter() {

    override fun supportsCountries(): List<String> = listOf("RU", "RUS")
}
