/*
 * Wraps a list of countries.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

data class Countries(
    val countries: List<Country>
)
