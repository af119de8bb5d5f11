package mercedesbenz.feature.common.login

import mercedesbenz.feature.common.registration.model.LoginUser

/**
 * The host of a TAN step: told when the TAN of [LoginUser] was accepted, or why it was not.
 */
interface MBTanCallback {
    fun onSuccess(user: LoginUser, isRegistration: Boolean)
    fun onError(error: String)
}
