/*
 * Closed set of three singleton authentication states; name holds each state's simple class name.
 */
package com.ixtatia.mbmobilesdk.service.login.business

sealed class AuthState {
    val name: String = javaClass.simpleName

    object LOGGEDOUT : AuthState()
    object LOGGEDIN : AuthState()
    object AUTHORIZED : AuthState()
}
