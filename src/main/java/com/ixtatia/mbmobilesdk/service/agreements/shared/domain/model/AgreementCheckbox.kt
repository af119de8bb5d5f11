package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * A consent of the terms of use that the user ticks; one with [consentRequired] must be ticked to
 * go on.
 */
data class AgreementCheckbox(
    val id: String,
    val content: AgreementContent,
    val consentRequired: Boolean
)
