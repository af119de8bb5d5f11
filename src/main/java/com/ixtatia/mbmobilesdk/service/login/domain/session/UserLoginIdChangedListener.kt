package com.ixtatia.mbmobilesdk.service.login.domain.session

/**
 * Told when a login gave the user a new login id.
 */
fun interface UserLoginIdChangedListener {
    fun onIdChanged(userLoginId: String)
}
