package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity

/**
 * Holds single agreement entry
 */
data class AgreementEntry(
    val id: Int = 0,
    val agreementCaptionId: String? = null,
    val agreementCheckboxId: String? = null,
    val displayName: String,
    val documentId: String
)
