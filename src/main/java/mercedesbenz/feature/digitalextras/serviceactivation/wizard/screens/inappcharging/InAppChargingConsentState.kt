package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.graphics.Bitmap
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CheckboxData

/**
 * Represents the state of the *InAppCharging Consent* screen within the service activation wizard.
 *
 * @property bitmapLight Bitmap image set in light mode
 * @property bitmapDark Bitmap image set in dark mode
 * @property title Title of the screen
 * @property description Description of the screen
 * @property checkboxItems Data structure containing the checkboxes data to be displayed on the screen
 * @property generalError General error message to be shown, if any
 */
data class InAppChargingConsentState(
    val bitmapLight: Bitmap? = null,
    val bitmapDark: Bitmap? = null,
    val title: String = "",
    val description: String = "",
    val checkboxItems: Map<String, CheckboxData> = emptyMap(),
    val generalError: String? = null
)
