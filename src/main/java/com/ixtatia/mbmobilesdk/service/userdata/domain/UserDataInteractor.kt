package com.ixtatia.mbmobilesdk.service.userdata.domain

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import kotlinx.coroutines.flow.StateFlow

/**
 * The stored user together with the state of the latest fetch.
 */
interface UserDataInteractor {
    fun getUser(): StateFlow<DataResult<User, DataError>>
}
