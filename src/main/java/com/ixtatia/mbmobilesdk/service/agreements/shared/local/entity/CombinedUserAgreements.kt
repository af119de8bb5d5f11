package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedUserAgreements(
    val agreements: UserAgreements,
    val userAgreements: List<UserAgreement>,
    val agreementContent: List<CombinedAgreementCaption>,
    val agreementCheckbox: List<CombinedAgreementCheckbox>
)
