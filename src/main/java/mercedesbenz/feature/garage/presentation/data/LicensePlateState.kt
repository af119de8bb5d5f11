/*
 * Bundles a license plate field's text, its error and progress flags, and its callbacks; each
 * callback defaults to doing nothing when a caller leaves it out.
 */
package mercedesbenz.feature.garage.presentation.data

import androidx.compose.ui.Modifier

data class LicensePlateState(
    val text: String?,
    val hasError: Boolean = false,
    val isUpdating: Boolean = false,
    val isPendingAssignment: Boolean = false,
    val dismissKeyboardModifier: Modifier = Modifier,
    val onTextChange: (String, String) -> Unit = { _, _ -> },
    val onDoneActionClicked: (String) -> Unit = { _ -> }
)
