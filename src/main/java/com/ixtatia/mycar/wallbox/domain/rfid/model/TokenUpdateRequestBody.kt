package com.ixtatia.mycar.wallbox.domain.rfid.model

/**
 * A changed token name; the backend mappers read it as [reference].
 */
data class TokenUpdateRequestBody(
    val referenceName: String,
) {
    val reference: String get() = referenceName
}
