/*
 * Callback type held by RequestPinResult, receiving a PinValidationState for the entered PIN.
 */
package com.drasazo.android.controllers.shared.pinfetcher

@Deprecated(message = "Not used by SDK, will be removed in future releases")
typealias PinValidationHandler = (PinValidationState) -> Unit
