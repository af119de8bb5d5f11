package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.login.ProfileLogoutState

/** The family's part of a logout: true when [state] ends the logout (the screen is to be left). */
internal interface LogoutInteractor {
    fun handleLogoutState(state: ProfileLogoutState): Boolean
}
