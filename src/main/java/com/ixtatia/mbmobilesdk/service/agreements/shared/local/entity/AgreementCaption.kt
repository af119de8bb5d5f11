package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class AgreementCaption(
    val id: String,
    val agreementId: String,
    val caption: String
)
