/*
 * Lets form code read and write WallboxRegistrationState fields by FormFieldName instead of one
 * field at a time. updateField returns a copy holding the new text and its validity flag, and
 * getFieldValue reads the stored text back. MAX_CHARGING_POWER has no stored field here.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state

import com.ixtatia.mycar.charging_experience.domain.usecases.helper.FormFieldName

fun WallboxRegistrationState.updateField(
    fieldName: FormFieldName,
    value: String,
    isValid: Boolean
): WallboxRegistrationState {
    // With no else branch, any new FormFieldName constant must get a case here or this will not
    // compile.
    return when (fieldName) {
        FormFieldName.NAME -> copy(name = value, nameValid = isValid)
        FormFieldName.CHARGING_STATION_ID -> copy(chargingStationId = value, chargingStationIdValid = isValid)
        FormFieldName.SECURITY_CODE -> copy(securityCode = value, securityCodeValid = isValid)
        FormFieldName.SERIAL_NUMBER -> copy(serialNumber = value, serialNumberValid = isValid)
        FormFieldName.IDENTITY -> copy(identity = value, identityValid = isValid)
        FormFieldName.PASSWORD -> copy(password = value, passwordValid = isValid)
        FormFieldName.CONFIRM_PASSWORD -> copy(confirmPassword = value, confirmPasswordValid = isValid)
        FormFieldName.PRICE -> copy(rawPrice = value, priceValid = isValid)
        // Value and isValid are dropped, and the same state is returned.
        FormFieldName.MAX_CHARGING_POWER -> this
    }
}

fun WallboxRegistrationState.getFieldValue(fieldName: FormFieldName): String? {
    return when (fieldName) {
        FormFieldName.NAME -> name
        FormFieldName.CHARGING_STATION_ID -> chargingStationId
        FormFieldName.SECURITY_CODE -> securityCode
        FormFieldName.SERIAL_NUMBER -> serialNumber
        FormFieldName.IDENTITY -> identity
        FormFieldName.PASSWORD -> password
        FormFieldName.CONFIRM_PASSWORD -> confirmPassword
        FormFieldName.PRICE -> rawPrice
        // Returns an empty string, not null, although the return type allows null.
        FormFieldName.MAX_CHARGING_POWER -> ""
    }
}
