/*
 * Holds four required string fields of encryption data returned alongside a pairing password.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.domain.model

data class DigitalKeyEncryption(
    val version: String,
    val ephemeralPublicKey: String,
    val publicKeyHash: String,
    val mac: String,
)
