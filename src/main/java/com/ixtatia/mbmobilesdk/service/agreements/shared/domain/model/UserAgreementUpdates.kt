package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The acceptances and rejections the user gave.
 */
data class UserAgreementUpdates(
    val updates: List<UserAgreementUpdate>
)
