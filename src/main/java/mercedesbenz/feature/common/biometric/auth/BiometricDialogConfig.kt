package mercedesbenz.feature.common.biometric.auth

/**
 * The texts of the system's biometric prompt: its title and the label of the button that cancels it.
 */
data class BiometricDialogConfig(
    val title: String,
    val negativeButtonLabel: String
)
