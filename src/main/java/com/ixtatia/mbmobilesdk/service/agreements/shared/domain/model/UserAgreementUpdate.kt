package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The user's decision on one document in one version and language.
 */
data class UserAgreementUpdate(
    val documentId: String,
    val documentVersion: String,
    val documentLang: String,
    val consentGiven: Boolean
)
