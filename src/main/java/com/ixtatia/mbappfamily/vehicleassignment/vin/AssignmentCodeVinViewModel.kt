/*
 * Drives a screen where the user enters a 17-character VIN and asks the backend to assign that
 * vehicle. The view writes the text into vin, and assignEnabled is derived from vin and
 * progressVisible so the button is enabled only for a full-length VIN while no request runs. A
 * click checks the length, sets progress, and hands the VIN to the interactor. Its callback either
 * sends the outcome to the coordinator for navigation or raises a one-shot event, and onFinish
 * clears progress.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

class AssignmentCodeVinViewModel(private val vinVacAssignmentInteractor: VinVacAssignmentInteractor,
                                 private val stringProvider: StringProvider,
                                 private val errorMessageProvider: ErrorMessageProvider,
                                 private val assignmentCodeVinCoordinator: AssignmentCodeVinCoordinator,
                                 val startMode: AssignmentMode) : ViewModel() {

  val vin = MutableLiveData<String>()
  val progressVisible = MutableLiveData<Boolean>()
  val assignEnabled = MediatorLiveData<Boolean>()
  /**
   * Fixed at construction, so the later button exists for every start mode except DEFAULT.
   */
  val laterButtonAvailable = startMode != AssignmentMode.DEFAULT

  val invalidVinEvent = MutableLiveUnitEvent()
  val alreadyAssignedEvent = MutableLiveUnitEvent()
  val errorEvent = MutableLiveEvent<String>()

  init {
    setupAssignEnabled()
  }

  /**
   * A progressVisible that was never set (null) counts as not loading.
   */
  private fun isLoading() = progressVisible.value == true

  fun onGenerateCodeClicked() {
    vin.value?.let { generateCode(it) }
  }

  fun onLaterClicked() {
    assignmentCodeVinCoordinator.onCompleteAssignment()
  }

  fun searchMerchant() {
    assignmentCodeVinCoordinator.onSearchRetailer(DealerRole.SALES)
  }

  private fun generateCode(vin: String) {
    // Ignores repeated clicks while a request is running.
    if (isLoading()) {
      return
    }

    // With 16 characters, for example, the message is built from the string resource filled with
    // 17, and no request is sent.
    if (vin.length != VIN_LENGTH) {
      val message = String.format(stringProvider.getString(R.string.assign_code_validation_length), VIN_LENGTH)
      errorEvent.sendEvent(message)
      return
    }

    validateVin(vin)
  }

  private fun isValidVin(vin: String?) = (vin ?: "").length == VIN_LENGTH

  private fun setupAssignEnabled() {
    // Each source change recomputes the flag from both inputs, so 17 characters with progress
    // false gives true, and progress turning true gives false.
    assignEnabled.addSource(vin) { assignEnabled.postValue(isValidVin(it) && !isLoading()) }
    assignEnabled.addSource(progressVisible) { assignEnabled.postValue(isValidVin(vin.value ?: "") && !it) }
  }

  private fun validateVin(vin: String) {
    // Also checks the interactor's own loading flag, so progress is not set again while it has a
    // call in flight.
    if (vinVacAssignmentInteractor.loading) {
      return
    }
    // Progress is set before the call, which disables the assign button through assignEnabled.
    onLoadingStarted()
    vinVacAssignmentInteractor.assignVehicleByVin(
      vin, object : VinVacAssignmentInteractor.VinAssignmentCallback {
        override fun onVinAssignmentFinished(connectivityInfo: ConnectivityInfo) {
          notifyVinValidation(vin, connectivityInfo)
        }

        override fun onVinNotFound() {
          invalidVinEvent.sendEvent()
        }

        override fun onAlreadyAssigned() {
          alreadyAssignedEvent.sendEvent()
        }

        override fun onVinAssignmentFailed(error: ResponseError<out RequestError>) {
          onDefaultError(error)
        }

        // Only this callback clears progress, so assignEnabled turns true again only after
        // onFinish runs.
        override fun onFinish() {
          onLoadingFinished()
        }
      }
    )
  }

  private fun notifyVinValidation(vin: String, connectivityInfo: ConnectivityInfo) {
    // canReceiveVAC is checked first, so a BUILTIN vehicle that can receive a code still takes the
    // code path; only BUILTIN vehicles that cannot receive one reach onNoRifVehicleDetected, and
    // all others are treated as legacy.
    when {
      connectivityInfo.canReceiveVAC -> {
        assignmentCodeVinCoordinator.onVaCodeGenerated(vin)
      }
      connectivityInfo.vehicleConnectivity == VehicleConnectivity.BUILTIN ->
        assignmentCodeVinCoordinator.onNoRifVehicleDetected(vin)
      else -> {
        assignmentCodeVinCoordinator.onLegacyVehicleDetected(vin)
      }
    }
  }

  private fun onDefaultError(error: ResponseError<out RequestError>) {
    val errorMessage = errorMessageProvider.defaultErrorMessage(error)
    errorEvent.sendEvent(errorMessage)
  }

  private fun onLoadingStarted() {
    // postValue lets this run from a callback on any thread; the value is applied later on the
    // main thread.
    progressVisible.postValue(true)
  }

  private fun onLoadingFinished() {
    progressVisible.postValue(false)
  }

  companion object {
    const val VIN_LENGTH = 17
  }
}
