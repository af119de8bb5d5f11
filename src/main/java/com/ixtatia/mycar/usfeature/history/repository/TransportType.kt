package com.ixtatia.mycar.usfeature.history.repository

/**
 * Data class to hold transport type loan info.
 */
data class TransportType(
    val type: String?,
    val label: String?,
    val loanerAvailable: Boolean
)
