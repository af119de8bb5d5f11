/*
 * A closed set of events for adding a connected wallbox: edit events carry a field's new raw text,
 * a toggle carries its checked state, and payload-free objects signal per-field validation or a
 * click.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected

/**
 * Being sealed, every subtype lives in this file, so a `when` that names them all needs no else
 * branch and won't compile once a new event is added but left unhandled.
 */
sealed interface WallboxAddViewEvent {
    data class OnChargingStationIdChanged(val chargingStationId: String) : WallboxAddViewEvent
    data class OnNameValueChanged(val name: String) : WallboxAddViewEvent
    data class OnSerialNumberChanged(val serialNumber: String) : WallboxAddViewEvent
    data class OnIdentityChanged(val identity: String) : WallboxAddViewEvent
    data class OnPasswordChanged(val password: String) : WallboxAddViewEvent
    data class OnConfirmPasswordChanged(val confirmPassword: String) : WallboxAddViewEvent
    data class OnSecurityCodeChanged(val securityCode: String) : WallboxAddViewEvent
    /**
     * Price arrives as a String like the other fields, so any numeric parsing is up to the event's
     * handler.
     */
    data class OnPriceValueChanged(val price: String) : WallboxAddViewEvent
    data class OnAutomaticSoftwareUpdateToggle(val isChecked: Boolean) : WallboxAddViewEvent
    /**
     * Validate events hold no value, so a handler must read the field's current text from state it
     * keeps elsewhere.
     */
    data object OnNameValidate : WallboxAddViewEvent
    data object OnChargingStationIdValidate : WallboxAddViewEvent
    data object OnPriceValidate : WallboxAddViewEvent
    data object OnSerialNumberValidate : WallboxAddViewEvent
    data object OnIdentityValidate : WallboxAddViewEvent
    data object OnPasswordValidate : WallboxAddViewEvent
    data object OnConfirmPasswordValidate : WallboxAddViewEvent
    data object OnSecurityCodeValidate : WallboxAddViewEvent
    data object OnPrimaryButtonClicked : WallboxAddViewEvent
    data object OnSecondaryButtonClicked : WallboxAddViewEvent
    /**
     * Error-state buttons have their own events, so handlers can treat them apart from the normal
     * primary and secondary clicks.
     */
    data object OnPrimaryButtonErrorClicked : WallboxAddViewEvent
    data object OnSecondaryButtonErrorClicked : WallboxAddViewEvent
    data object OnScanQrClicked : WallboxAddViewEvent
    data object OnAddWallboxClicked : WallboxAddViewEvent
}
