package com.ixtatia.mycar.mapproviderapi.address.formatter

/** French addresses: the postal code before the town, as the default writes them. */
class FranceAddressFormatter : DefaultAddressFormatter() {

    override fun supportsCountries(): List<String> = listOf("FR", "FRA")
}
