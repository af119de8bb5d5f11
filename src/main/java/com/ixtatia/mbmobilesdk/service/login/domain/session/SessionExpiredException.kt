package com.ixtatia.mbmobilesdk.service.login.domain.session

/**
 * The refresh token was rejected: the session is over and the user must log in again.
 */
class SessionExpiredException(val code: Int, val body: String?) :
    Exception("Session expired ($code): $body")
