/*
 * Result of requesting a device pairing password; every field defaults to null, so any may be
 * absent.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.domain.model

data class DigitalKeyPairingPasswordDeviceResponse(
    val pairingPasswordDevice: String? = null,
    val encryption: DigitalKeyEncryption? = null,
    val region: String? = null,
    val vehicleId: String? = null,
)
