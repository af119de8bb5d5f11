/*
 * Logs in through the ingress kit and reports the result to a TAN verification callback: success
 * returns the same credentials, a LoginFailure goes to onVerificationFailure, and any other error
 * is logged and passed on as unknown.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbloggerkit.MBLoggerKit

class CredentialsLoginInteractor(private val ingressKit: MBIngressKit) : TanVerificationInteractor {

    override fun verifyTan(credentials: UserCredentials, callback: TanVerificationInteractor.Callback) {
        ingressKit.login(credentials)
            .onComplete { callback.onVerificationSuccess(credentials) }
            .onFailure {
                // A null error, or one whose requestError is not a LoginFailure, goes to the
                // unknown-error branch.
                val loginFailure = it?.requestError as? LoginFailure
                if (loginFailure != null) {
                    MBLoggerKit.e("Failed to login due to failure: $loginFailure.")
                    callback.onVerificationFailure(loginFailure)
                } else {
                    MBLoggerKit.re("Failed to login.", it)
                    callback.onUnknownError(it)
                }
            }
    }
}
