package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.login.ProfileLogoutState

/** The host of the profile screen: told of the logout started there. */
interface ProfileCallback {
    fun onLogoutStateChanged(state: ProfileLogoutState)
}
