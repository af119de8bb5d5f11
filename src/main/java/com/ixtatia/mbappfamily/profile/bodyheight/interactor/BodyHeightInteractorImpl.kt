/*
 * Reads and saves the user's body height through a user data repository, working on the user's
 * adaption values. An update copies the current values with the new height and preAdjustment set
 * to true, saves them with the user's length unit, and on success returns a freshly fetched user
 * carrying those values. Each helper fetches the user again, so one update fetches it several
 * times.
 */
package com.ixtatia.mbappfamily.profile.bodyheight.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class BodyHeightInteractorImpl(private val userDataRepository: UserDataRepository) : BodyHeightInteractor {

    override suspend fun getCurrentHeight(): Int? = getCurrentAdaptionValues().bodyHeight

    override suspend fun getLengthUnit(): UnitPreferences.LengthUnit = currentUser().unitPreferences.unitOfLength

    override suspend fun updateBodyHeight(bodyHeight: Int?): AsyncResult<User, ResponseError<out RequestError>> {
        val updatedValues = updateAdaptionValues(bodyHeight)
        // A null height is sent to the repository as 0, while the returned user keeps null.
        val valuesToBeSaved = updatedValues.setBodyHeightToZeroIfNeeded()
        val bodyHeightResult = userDataRepository.updateAdaptionValuesAwait(valuesToBeSaved, getLengthUnit())
        // The success value is built from a new fetch plus the unzeroed values, ignoring the value
        // the save returned.
        return bodyHeightResult.mapSuccess { currentUser().copy(adaptionValues = updatedValues) }
    }

    private suspend fun getCurrentAdaptionValues() = currentUser().adaptionValues

    /**
     * If the fetch gives no value, a default User is used, so reads here never yield a null user.
     */
    private suspend fun currentUser() = userDataRepository.fetchUser().value ?: User()

    private suspend fun updateAdaptionValues(bodyHeight: Int?): UserAdaptionValues =
        getCurrentAdaptionValues().copy(bodyHeight = bodyHeight, preAdjustment = true)

    private fun UserAdaptionValues.setBodyHeightToZeroIfNeeded() =
        if (bodyHeight == null) this.copy(bodyHeight = 0, preAdjustment = true) else this
}
