package com.ixtatia.mbappfamily.login.model

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/** The signed-in user and what the login still has to do to verify the user's phone. */
data class UserVerificationResult(
    val user: User,
    val requiredAction: VerificationAction
) {
    enum class VerificationAction {
        NONE,
        VERIFY_MOBILE_PHONE,
        ENTER_MOBILE_PHONE_AND_VERIFY
    }
}
