package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedAgreementCheckbox(
    val agreementCheckbox: AgreementCheckbox,
    val entries: List<AgreementEntry>
)
