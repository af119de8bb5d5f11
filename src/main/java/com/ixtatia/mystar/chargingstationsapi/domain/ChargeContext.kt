package com.ixtatia.mystar.chargingstationsapi.domain

/**
 * Who asks the charging station APIs: the car's VIN, the user's CIAM id and the user's access token.
 */
data class ChargeContext(
    val vin: String,
    val ciamId: String,
    val token: String
)
