/*
 * Result of the pairing status query; each field defaults to null, so callers must handle any of
 * them being absent.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.domain.model

data class DigitalKeyPairingStatusResponse(
    val pairingStatus: DigitalKeyPairingStatus? = null,
    val pairingPossible: DigitalKeyPairingPossible? = null,
    val ownerKeyName: String? = null,
    val ownerKeyId: String? = null,
    val preparationPhaseStatus: DigitalKeyPreparationPhaseStatus? = null,
)
