/*
 * Holds the state of the code-validation screen: the raw entered code, two progress flags, a
 * derived flag that enables validation, and a one-shot error event. A validate click trims the
 * code, checks its length and asks the interactor to confirm the assignment. Success or a
 * preconditions error is wrapped in an owner-type VacAssignmentEvent and handed to the
 * coordinator, while a failure becomes an error message. A generate click asks the interactor to
 * assign by VIN and only tracks its progress. Both requests are skipped while the interactor
 * reports loading, and each progress flag is cleared in the matching onFinish callback.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractor
import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection

/**
 * ViewModel for [CodeValidationFragment]
 */
class AssignmentCodeVacViewModel(
    private val vinVacAssignmentInteractor: VinVacAssignmentInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val finOrVin: String,
    private val codeValidationCoordinator: CodeValidationCoordinator,
    private val stringProvider: StringProvider
) : ViewModel() {

    private companion object {
        /**
         * Required length of the trimmed code; for example " abcdefgh " trims to 8 characters and
         * is accepted, while "abc" sends the length error, which includes this number.
         */
        const val VAC_LENGTH = 8
    }

    /**
     * Raw entered text; it is trimmed only when validation is requested, so the stored value may
     * keep surrounding spaces.
     */
    val validationCode = MutableLiveData<String>()
    val validationProgressVisible = MutableLiveData<Boolean>()
    val generateCodeProgressVisible = MutableLiveData<Boolean>()

    // Enabled only when a code is entered and no code generation is in progress
    val validationEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Recomputed when generation starts or stops, reading the current code; for example,
        // progress true with code "12345678" gives false.
        addSource(generateCodeProgressVisible) {
            value = it != true && !validationCode.value.isNullOrBlank()
        }
        // Recomputed on each edit, reading the current generation flag; a blank code such as "   "
        // gives false even when no generation runs. Until either source emits, the value stays
        // null.
        addSource(validationCode) {
            value = !it.isNullOrBlank() && generateCodeProgressVisible.value != true
        }
    }

    /**
     * One-shot error messages, coming from the length check and from failed validation requests.
     */
    val errorEvent = MutableLiveEvent<String>()

    /**
     * Send the current code to the validation process.
     * The trimmed code must have [VAC_LENGTH] characters, otherwise an error is sent.
     */
    fun onValidateCodeClicked() {
        // A null code and a wrong-length code both fall through takeIf to the elvis branch, so
        // both send the same length error.
        validationCode.value?.trim()?.takeIf { it.length == VAC_LENGTH }?.let {
            validateVac(finOrVin, it)
        } ?: errorEvent.sendEvent(stringProvider.getString(R.string.assign_code_validation_length, VAC_LENGTH))
    }

    /**
     * Send a request to generate a new code
     */
    fun onGenerateCodeClicked() {
        // Returns before the progress flag is set, so no spinner is shown for a request that never
        // starts.
        if (vinVacAssignmentInteractor.loading) return

        onGenerateCodeLoadingStarted()
        vinVacAssignmentInteractor.assignVehicleByVin(finOrVin,
            object : VinVacAssignmentInteractor.VinAssignmentCallback {
                // Only the generation progress flag is reset; the other callbacks do nothing here.
                override fun onFinish() = onGenerateCodeLoadingFinished()

                override fun onVinAssignmentFinished(connectivityInfo: ConnectivityInfo) {}

                override fun onVinNotFound() {}

                override fun onAlreadyAssigned() {}

                override fun onVinAssignmentFailed(error: ResponseError<out RequestError>) {}
            })
    }

    /**
     * Notify the coordinator that the last user action has been done
     */
    fun onLaterClicked() {
        codeValidationCoordinator.onCompleteAssignment()
    }

    /**
     * Verify with BE that the current code is valid
     */
    private fun validateVac(finOrVin: String, vac: String) {
        // Shares the interactor's loading flag with code generation, so a validation is not
        // started while either request runs.
        if (vinVacAssignmentInteractor.loading) return

        onValidationLoadingStarted()
        vinVacAssignmentInteractor.confirmAssignmentByVac(
            finOrVin, vac,
            object : VinVacAssignmentInteractor.VacAssignmentCallback {
                override fun onVacAssignmentFinished() {
                    // Success is reported as an owner assignment with no preconditions or vehicle
                    // model.
                    val event = VacAssignmentEvent(finOrVin, vac, AssignmentType.OWNER)
                    codeValidationCoordinator.onVacValidated(event)
                }

                override fun onVacPreconditionsError(vehicleDetection: VehicleDetection) {
                    // A preconditions error is still passed to the coordinator as a validated
                    // event, this time carrying the detected preconditions and vehicle model.
                    val event =
                        VacAssignmentEvent(
                            finOrVin,
                            vac,
                            AssignmentType.OWNER,
                            vehicleDetection.preconditions,
                            vehicleDetection.vehicleModel
                        )
                    codeValidationCoordinator.onVacValidated(event)
                }

                override fun onVacAssignmentFailed(error: ResponseError<out RequestError>) {
                    onDefaultError(error)
                }

                override fun onFinish() {
                    // Runs for both success and failure, clearing the validation spinner.
                    onValidationLoadingFinished()
                }
            })
    }

    private fun onDefaultError(error: ResponseError<out RequestError>) {
        // The provider turns the response error into the message text sent to the screen.
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun onValidationLoadingStarted() {
        validationProgressVisible.value = true
    }

    private fun onGenerateCodeLoadingStarted() {
        generateCodeProgressVisible.value = true
    }

    private fun onValidationLoadingFinished() {
        validationProgressVisible.value = false
    }

    private fun onGenerateCodeLoadingFinished() {
        generateCodeProgressVisible.value = false
    }
}
