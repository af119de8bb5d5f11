package com.ixtatia.mbmobilesdk.service.login.domain.login

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * Why a sign-in or the check of a one-time password failed.
 */
enum class LoginFailure : RequestError {
    UNABLE_TO_EXCHANGE_TOKEN,
    WRONG_CREDENTIALS,
    AUTHORIZATION_FAILED,
    USER_NAME_ALREADY_TAKEN,
    INVALID_CREDENTIALS,
    ONE_TIME_PASSWORD_INCORRECT,
    ACCOUNT_ALREADY_TAKEN,
    ONE_TIME_PASSWORD_ALREADY_EXPIRED,
    ONE_TIME_PASSWORD_ALREADY_USED,
    TOO_MANY_FAILED_ATTEMPTS,
    MISSING_USER_ACCOUNT
}
