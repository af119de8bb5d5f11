package com.ixtatia.mycar.usfeature.history.repository

/**
 * isLoaner carries the response's loaner flag unchanged, so it may be null.
 */
data class Valet(
    val pickupAddress: String,
    val dropOffAddress: String,
    val comments: String?,
    val isLoaner: Boolean?
)
