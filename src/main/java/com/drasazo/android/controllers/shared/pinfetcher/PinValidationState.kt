/*
 * Closed set of states a PinValidationHandler can receive: Valid, Invalid carrying a
 * remaining-attempts count, Blocked and Cancel. Because the interface is sealed, an exhaustive
 * when over it needs no else branch.
 */
package com.drasazo.android.controllers.shared.pinfetcher

@Deprecated(message = "Not used by SDK, will be removed in future releases")
sealed interface PinValidationState {
    @Deprecated(message = "Not used by SDK, will be removed in future releases")
    data object Valid : PinValidationState

    /**
     * remainingAttempts is stored exactly as given, and no range is enforced.
     */
    @Deprecated(message = "Not used by SDK, will be removed in future releases")
    data class Invalid(val remainingAttempts: Int) : PinValidationState

    @Deprecated(message = "Not used by SDK, will be removed in future releases")
    data object Blocked : PinValidationState

    @Deprecated(message = "Not used by SDK, will be removed in future releases")
    data object Cancel : PinValidationState
}
