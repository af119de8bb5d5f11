/*
 * Serves the repository's user StateFlow through UserDataInteractor, obtaining it once and reusing
 * it.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

internal class UserDataInteractorImpl(
    private val userDataRepository: UserDataRepositoryInternal
) : UserDataInteractor {

    /**
     * The repository is asked only on the first getUser call, and runBlocking blocks that caller's
     * thread until getUserFlow returns. Every later call returns the same flow.
     */
    private val userFlow: StateFlow<DataResult<User, DataError>> by lazy {
        runBlocking { userDataRepository.getUserFlow() }
    }

    override fun getUser(): StateFlow<DataResult<User, DataError>> = userFlow
}
