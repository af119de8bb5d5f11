package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The values of [User.accountIdentifier]: what identifies the account when signing in.
 */
object AccountIdentifier {
    const val EMAIL = "EMAIL"
    const val MOBILE = "MOBILE"
    const val EMAIL_AND_MOBILE = "EMAIL_AND_MOBILE"
}
