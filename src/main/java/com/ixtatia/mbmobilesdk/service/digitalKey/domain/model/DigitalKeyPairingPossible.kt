/*
 * Lists the three readiness states carried in DigitalKeyPairingStatusResponse.pairingPossible.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.domain.model

enum class DigitalKeyPairingPossible {
    WRONG_PREPARATION_STATE,
    OUTDATED_PAIRING_PASSWORD,
    READY_FOR_PAIRING
}
