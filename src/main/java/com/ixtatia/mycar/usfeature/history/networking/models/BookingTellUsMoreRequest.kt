/*
 * Request body pairing an opcode with a free-text comment; both are required.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class BookingTellUsMoreRequest(
    val opcode: String,
    val comment: String,
)
