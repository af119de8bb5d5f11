/*
 * Validates wallbox onboarding input by passing single-field checks to a use case. It also decides
 * whether the whole registration form passes by combining per-field flags, where an optional
 * section counts only when the view state shows it.
 */
package com.ixtatia.mycar.charging_experience.domain.model.validations

import com.ixtatia.mycar.charging_experience.domain.usecases.WallboxFormValidationUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.helper.FormFieldName
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddViewState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxRegistrationState

class WallboxFormValidator(
    private val wallboxFormValidationUseCase: WallboxFormValidationUseCase
) {

    /**
     * passwordToCompare defaults to null and is passed unchanged to the use case.
     */
    fun validate(fieldName: FormFieldName, value: String, passwordToCompare: String? = null): ValidationResult {
        return wallboxFormValidationUseCase.execute(fieldName, value, passwordToCompare)
    }

    fun isRegistrationFormValid(
        state: WallboxOnboardingAddViewState,
        registrationState: WallboxRegistrationState
    ): Boolean {
        // Each optional group is "not (shown and invalid)", so a hidden section never blocks the
        // form; with showQrButton false, isQrCodeValid is true even if both QR flags are false.
        val isQrCodeValid = !(state.showQrButton &&
            (!registrationState.chargingStationIdValid || !registrationState.securityCodeValid))
        val isIdentityValid = !(state.showIdentity && !registrationState.identityValid)
        val isSerialNumberValid = !(state.showSerialNumber && !registrationState.serialNumberValid)
        // When the credential inputs are visible, both the password and its confirmation must be
        // valid.
        val isPasswordsValid = !(state.isCredentialsInputVisible &&
            (!registrationState.passwordValid || !registrationState.confirmPasswordValid))

        // Name and price are required whatever sections are visible.
        val mandatoryFieldsValid =
            registrationState.nameValid &&
            registrationState.priceValid &&
            isQrCodeValid &&
            isIdentityValid &&
            isSerialNumberValid &&
            isPasswordsValid

        return mandatoryFieldsValid
    }
}
