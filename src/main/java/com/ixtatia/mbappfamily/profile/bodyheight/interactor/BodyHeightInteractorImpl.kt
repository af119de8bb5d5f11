package com.ixtatia.mbappfamily.profile.bodyheight.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserBodyHeight
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class BodyHeightInteractorImpl(private val userDataRepository: UserDataRepository) : BodyHeightInteractor {

    override suspend fun getCurrentHeight(): Int? = getCurrentAdaptionValues().bodyHeight?.bodyHeight

    override suspend fun getLengthUnit(): UnitPreferences.LengthUnit = userDataRepository.fetchUser().value.unitPreferences.unitOfLength

    override suspend fun updateBodyHeight(bodyHeight: Int?): AsyncResult<User, ResponseError<out RequestError>> {
        val updatedValues = updateAdaptionValues(bodyHeight)
        // Only the copy sent to the repository has 0 in place of null.
        val valuesToBeSaved = updatedValues.setBodyHeightToZeroIfNeeded()
        // getLengthUnit fetches the user again.
        val bodyHeightResult = userDataRepository.updateAdaptionValuesAwait(valuesToBeSaved, getLengthUnit())
        // The returned user carries updatedValues, so a cleared height stays null here although 0
        // was sent; the update's own success value goes unused.
        return bodyHeightResult.mapSuccess { userDataRepository.fetchUser().value.copy(adaptionValues = updatedValues) }
    }

    private suspend fun getCurrentAdaptionValues() = userDataRepository.fetchUser().value.adaptionValues

    /**
     * The new height is always flagged true, whatever the stored flag was.
     */
    private suspend fun updateAdaptionValues(bodyHeight: Int?): UserAdaptionValues =
        getCurrentAdaptionValues().copy(bodyHeight = UserBodyHeight(bodyHeight, true))

    private fun UserAdaptionValues.setBodyHeightToZeroIfNeeded() =
        if (bodyHeight?.bodyHeight == null) this.copy(bodyHeight = UserBodyHeight(0, true)) else this
}
