package com.ixtatia.mycar.usfeature.history.networking.models

/**
 * All fields are nullable; loanerAvailable is null when the response omits it.
 */
internal data class TransportType(
    val transportType: String?,
    val label: String?,
    val loanerAvailable: Boolean?
)
