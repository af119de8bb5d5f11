/*
 * Drives the quick-onboarding step of stolen-vehicle help. It asks for the user's PIN through a
 * popup, validates it, opens a theft case for the vehicle and then navigates to the case builder
 * dialog. Control passes through nested callbacks: a confirmed PIN goes to validatePin, a
 * validated PIN goes to the private initTheftCase, and a duplicate-case failure goes to
 * handleDuplicateError, which reuses a case it can load. Success, cancel and any non-PIN error
 * each call onCompleted once. An invalid PIN only shows the invalid-PIN dialog and does not call
 * onCompleted.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpEvent
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class StolenVehicleHelpQuickOnboardViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val viewMapper: StolenVehicleHelpQuickOnboardViewMapper,
    private val myCarProvider: MyCarProvider,
) : BaseDialogViewModel(myCarProvider) {

    override val ignoreBlockingStateStatusLine = true

    /**
     * Starts the quick-onboarding flow. When vehicleNumber is null, no PIN is requested and
     * onCompleted is called straight away.
     */
    fun initTheftCase(
        onCompleted: () -> Unit,
    ) {
        // The start event is tracked before the null check, so it is reported even when no PIN is
        // requested.
        StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.START_SEARCH, "stolenVehicleHelpQuickOnboard").trackEvent()
        vehicleNumber?.let { finOrVin ->
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                // Called by the popup with the entered PIN. Each confirmation is tracked and then
                // validated through the repository.
                override suspend fun confirmPin(pin: String) {
                    StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.ENTER_PIN, "stolenVehicleHelpQuickOnboard").trackEvent()
                    // On success, the validated PIN is passed on to the three-argument private
                    // overload that creates the case.
                    stolenVehicleHelpRepository.validatePin(
                        finOrVin,
                        pin,
                        onPinValidated = { initTheftCase(finOrVin, onCompleted, pin) },
                        onFailure = { error ->
                            if (error?.isPinInvalidError() == true) {
                                // This branch shows only the invalid-PIN dialog and does not call
                                // onCompleted.
                                StolenVehiclePopupPinProvider.showInvalidPinDialog()
                            } else {
                                showErrorDialog(onCompleted, error)
                            }
                        }
                    )
                }

                // Cancelling the PIN entry ends the flow without any error popup.
                override fun cancel(cause: PinRequestResult.Error) {
                    onCompleted()
                    MyStarLogger.e("Pin enter canceled by user")
                }

                override fun getPurpose(): String? = null
            })
        } ?: onCompleted()
    }

    /**
     * Creates the theft case inside viewModelScope, so the work is cancelled if the ViewModel is
     * cleared.
     */
    private fun initTheftCase(
        finOrVin: String,
        onCompleted: () -> Unit,
        pin: String,
    ) {
        viewModelScope.launch {
            // Success opens the case builder as a child of the current dialog and then ends the
            // flow. A duplicate-case error is sent to recovery instead of being shown.
            stolenVehicleHelpRepository.initTheftCase(
                finOrVin,
                pin,
                onSuccess = { tc: TheftCase? ->
                    commandQueue.send(Command.Navigation.LeafPage.StolenVehicleCaseBuilderDialog(hasParentDialog = true))
                    onCompleted()
                },
                onFailure = { error: StolenVehicleError? ->
                    if (error?.isDuplicateError() == true) {
                        handleDuplicateError(finOrVin, onCompleted, error)
                    } else {
                        showErrorDialog(onCompleted, error)
                    }
                }
            )
        }
    }

    /**
     * Recovers from a duplicate-case error by loading the case already stored for this vehicle. A
     * loaded case leads to the same navigation as a new one, while null falls back to the error
     * popup with the original duplicate error.
     */
    private fun handleDuplicateError(
        finOrVin: String,
        onCompleted: () -> Unit,
        error: StolenVehicleError
    ) {
        viewModelScope.launch {
            val tc = stolenVehicleHelpRepository.loadTheftCase(finOrVin)
            if (tc != null) {
                commandQueue.send(Command.Navigation.LeafPage.StolenVehicleCaseBuilderDialog(hasParentDialog = true))
                onCompleted()
            } else {
                showErrorDialog(onCompleted, error)
            }
        }
    }

    /**
     * Queues an error popup with the generic title and text that the mapper builds from error,
     * which is null by default. It then ends the flow, so callers need no separate onCompleted
     * call.
     */
    private fun showErrorDialog(
        onCompleted: () -> Unit,
        error: StolenVehicleError? = null
    ) {
        commandQueue.send(
            Command.PopUp.Error(
                text = viewMapper.mapToErrorMessage(error),
                titleRes = R.string.mystar_leafpage_svh_error_generic_title
            )
        )
        onCompleted()
    }
}
