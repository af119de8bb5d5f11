package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity

/**
 * Holds user agreements data
 */
data class UserAgreement(
    val id: Int = 0,
    var agreementId: String="",
    val documentId: String = "",
    val url: String? = null,
    val documentVersion: String? = null,
    val displayName: String? = null,
    val locale: String? = null,
    val countryCode: String? = null,
    val contentType: String,
    val filePath: String? = null,
    val acceptedByUser: String,
    val subsystem: String,
    val appId: String?=null,
    val displayOrder: Int? = null,
    val category: String? = null,
    val displayLocation: String? = null,
    val implicitConsent: Boolean? = null,
    val description: String? = null,
    val mandatory: Boolean? = null,
    val language: String? = null,
    val generalUserAgreement: Boolean? = null,
    val checkboxText: String? = null,
	val checkboxTextKey: String = "",
    val titleText: String? = null,
    val isOnboardingRelevant: Boolean = false
)
