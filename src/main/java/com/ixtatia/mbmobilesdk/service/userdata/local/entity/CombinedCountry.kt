/*
 * Pairs a country row with its locale rows, which default to an empty list.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class CombinedCountry(
    val country: Country,
    val countryLocale: List<CountryLocale> = emptyList()
)
