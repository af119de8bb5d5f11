package com.ixtatia.mbappfamily.login.interactor

/**
 * Signs out a user whose required verification was not finished, so that the login starts anew.
 */
interface VerificationLogoutInteractor {
    suspend fun forceLogout()
}
