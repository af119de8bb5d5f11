package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.login.model.UserVerificationResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Decides after the login whether the user's contact still has to be verified, and keeps whether a
 * started verification is pending (across restarts of the login).
 */
interface CheckVerificationInteractor {

    val pendingVerification: Boolean

    suspend fun loadUserAndCheckVerifications(): AsyncResult<UserVerificationResult, ResponseError<out RequestError>>

    fun checkVerifications(user: User): UserVerificationResult

    fun verificationStarted()

    fun verificationFinished()

    fun clearPendingState()

    fun shouldCheckVerification(isLogin: Boolean, isEmail: Boolean, isWebLogin: Boolean): Boolean
}
