/*
 * Holds the immutable UI state for adding a connected wallbox. It has flags for which inputs,
 * buttons and dialogs show, the step list, backend progress, and the nested registration form
 * state that updateField edits.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state

import com.ixtatia.mycar.charging_experience.domain.helper.WbErrorCodes
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails

data class WallboxOnboardingAddViewState (
    val modelDetails: GetModelDetails? = null,
    val isAddButtonEnabled: Boolean = false,
    val target: Float = 0.5f,
    val isCredentialsInputVisible: Boolean = false,
    val showQrButton: Boolean = false,
    val showSerialNumber: Boolean = false,
    val showIdentity: Boolean = false,
    val hideCredentialsProfile3: Boolean = false,
    val shouldShowAuthCodeField: Boolean = false,
    val shouldShowChargingStationIdField: Boolean = false,
    val shouldShowSecurityCodeField: Boolean = false,
    val isAutomaticUpdatesEnabled: Boolean = false,
    val registrationState: WallboxRegistrationState = WallboxRegistrationState(),
    val steps : List<WallboxOnboardingAddStep> = listOf(),
    val showSuccessDialog : Boolean = false,
    val showErrorDialog: Boolean = false,
    val isBackendProcessing: Boolean = false,
    val errorStatus: WbErrorCodes = WbErrorCodes.CONNECTION_FAILED,

    val isStationRfidSupported: Boolean = false
)
