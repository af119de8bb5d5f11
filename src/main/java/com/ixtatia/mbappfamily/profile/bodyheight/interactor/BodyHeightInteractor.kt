package com.ixtatia.mbappfamily.profile.bodyheight.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * The stored body height of the user, its unit and its update, as the body height screen's view model uses them.
 */
interface BodyHeightInteractor {

    /** The stored body height, or null when none is set. */
    suspend fun getCurrentHeight(): Int?

    suspend fun getLengthUnit(): UnitPreferences.LengthUnit

    /** Stores [bodyHeight] (null clears it) and answers the updated user. */
    suspend fun updateBodyHeight(bodyHeight: Int?): AsyncResult<User, ResponseError<out RequestError>>
}
