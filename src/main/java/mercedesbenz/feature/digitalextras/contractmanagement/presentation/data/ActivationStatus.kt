package mercedesbenz.feature.digitalextras.contractmanagement.presentation.data

/**
 * State of a contract's RFID charging card: usable, locked (action required), or not yet activated.
 */
enum class ActivationStatus {
    OK,
    ACTION_REQUIRED,
    ACTIVATION_REQUIRED
}
