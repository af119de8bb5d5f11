package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.logic.UserProvider

/** Loads the signed-in user from the backend, so that what follows reads the current user. */
interface UserInteractor {
    /** The fetched user, or null when the fetch failed or no user is signed in. */
    suspend fun loadUserAsync(): User?
}

internal class UserInteractorImpl(
    private val userProvider: UserProvider
) : UserInteractor {
    override suspend fun loadUserAsync(): User? = userProvider.getUser(refresh = true)
}
