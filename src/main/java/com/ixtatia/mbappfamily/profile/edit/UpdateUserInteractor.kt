package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Sends the profile's edits: the user's data and adaption values to the user backend, a new
 * mobile phone number or email to the selected vehicle's service prerequisites.
 */
interface UpdateUserInteractor {

    suspend fun updateUser(user: User): AsyncResult<User, ResponseError<RequestError>>

    suspend fun updateAdaptionValues(user: User): AsyncResult<Unit, ResponseError<RequestError>>

    suspend fun updateMobilePhoneNumber(mobilePhone: String): DataResult<Unit?, DataError>

    suspend fun updateEmail(email: String): DataResult<Unit?, DataError>
}
