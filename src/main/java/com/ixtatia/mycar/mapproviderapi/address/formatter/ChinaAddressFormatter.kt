package com.ixtatia.mycar.mapproviderapi.address.formatter

/** Chinese addresses, in the order of the Han character scripts. */
class ChinaAddressFormatter : HanCharacterAddressFormatter() {

    override fun supportsCountries(): List<String> = listOf("CN", "CHN")
}
