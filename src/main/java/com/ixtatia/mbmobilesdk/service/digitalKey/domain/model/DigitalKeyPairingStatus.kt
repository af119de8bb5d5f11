/*
 * The two pairing states carried in DigitalKeyPairingStatusResponse.pairingStatus.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.domain.model

enum class DigitalKeyPairingStatus {
    NOT_PAIRED,
    PAIRED
}
