/*
 * Updates a user's profile data. The full user record and the adaption values go to the user data
 * repository. Mobile phone and email changes go through the vehicle service as prerequisite
 * updates for the currently selected vehicle. Every method suspends until the remote call finishes
 * and returns a result wrapper. The two contact updates also log success or failure.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.onFailureContinue
import com.ixtatia.mbmobilesdk.service.shared.onSuccessContinue
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

class UpdateUserInteractorImpl(
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val userDataRepository: UserDataRepository,
    private val vehicleServiceInteractor: VehicleServiceInteractor
) : UpdateUserInteractor {

    override suspend fun updateUser(user: User): AsyncResult<User, ResponseError<RequestError>> {
        return userDataRepository.updateUserAwait(user)
    }

    override suspend fun updateAdaptionValues(user: User): AsyncResult<Unit, ResponseError<RequestError>> {
        val adaptionValues = user.adaptionValues
        // The adaption values are sent together with the user's unit-of-length preference, so both
        // must be set on the passed user.
        return userDataRepository.updateAdaptionValuesAwait(adaptionValues, user.unitPreferences.unitOfLength)
    }

    /**
     * If no vehicle is selected, orEmpty turns the null id into an empty string instead of
     * skipping the call.
     */
    override suspend fun updateMobilePhoneNumber(mobilePhone: String): DataResult<Unit?, DataError> =
        vehicleServiceInteractor.updatePrerequisitesStateAwait(
            finOrVin = vehicleSelectionInteractor.getSelectedVehicleId().value.orEmpty(),
            mobilePhone = mobilePhone
        ).onSuccessContinue { MBLoggerKit.d("Sent mobile phone: $mobilePhone as new mobile phone number.") }.onFailureContinue {
            // Failure logs include the phone number and the failure's errorCode.
            MBLoggerKit.e("Failed to send mobile phone: $mobilePhone as new mobile phone number: $errorCode")
        }

    /**
     * Only email is passed by name, so any other prerequisite parameters take their declared
     * defaults.
     */
    override suspend fun updateEmail(email: String): DataResult<Unit?, DataError> =
        vehicleServiceInteractor.updatePrerequisitesStateAwait(
            finOrVin = vehicleSelectionInteractor.getSelectedVehicleId().value.orEmpty(),
            email = email
        ).onSuccessContinue { MBLoggerKit.d("Sent email: $email as new email address.") }.onFailureContinue { MBLoggerKit.e("Failed to send email: $email as new email address: $errorCode") }
}
