package com.ixtatia.ris.enterprise.shared.sdkwrapper.user

/** The countries the user can choose, as the SDK lists them. */
data class Countries(
    val countries: List<Country>,
)

data class Country(
    val countryCode: String,
    val countryName: String,
)
