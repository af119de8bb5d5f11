package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

/**
 * A country in which a theft case can be opened, by its ISO code as the backend lists it.
 */
data class SupportedCountry(
    val countryCode: String
)
