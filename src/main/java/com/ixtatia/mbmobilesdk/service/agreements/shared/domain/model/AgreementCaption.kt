package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * A text shown with the terms of use that the user does not tick.
 */
data class AgreementCaption(
    val id: String,
    val content: AgreementContent
)
