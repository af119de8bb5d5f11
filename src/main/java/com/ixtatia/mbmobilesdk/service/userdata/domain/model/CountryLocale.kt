/*
 * One locale a country offers, given by its code and its name.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

data class CountryLocale(
    val code: String,
    val name: String
)
