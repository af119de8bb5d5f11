package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate

/**
 * The terms the user consented to during registration.
 */
data class RegistrationUserAgreementUpdates(
    val updates: List<UserAgreementUpdate>
)
