package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class CountryLocale(
    var countryLocaleId: Int = 0,
    var countryId: String = "",
    val code: String? = null,
    val name: String? = null
)
