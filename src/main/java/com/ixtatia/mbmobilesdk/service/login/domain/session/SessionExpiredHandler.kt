package com.ixtatia.mbmobilesdk.service.login.domain.session

/**
 * Told by the SDK when the session expired, before it logs the user out.
 */
fun interface SessionExpiredHandler {
    fun onSessionExpired(errorCode: Int, errorBody: String?)
}
