/*
 * A translated name of a country, linked to its country by countryId.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class CountryLocale(
    var id: Int = 0,
    var countryId: String = "",
    val code: String? = null,
    val name: String? = null
)
