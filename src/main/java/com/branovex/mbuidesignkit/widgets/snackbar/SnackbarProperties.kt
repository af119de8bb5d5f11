package com.branovex.mbuidesignkit.widgets.snackbar

import androidx.compose.material3.SnackbarDuration

import com.branovex.mbuidesignkit.utils.MBIcon

/** Snackbar Properties data class
 * @property headerText set the title of snack bar
 * @property bodyText set the message of snack bar
 * @property icon set the leading icon of the snackbar message
 * @property actionText set title of the snackbar action button
 * @property onActionClick click event of snackbar action button
 * @property actionOnNewLine check to show the snack bar action button on a new line
 * @property snackbarPosition check to show the snack bar on Top or Bottom position
 * @property snackbarDuration Display duration of the snackbar
 */
data class SnackbarProperties(
    val headerText: String?,
    val bodyText: String,
    val icon: MBIcon?,
    val actionText: String?,
    val onActionClick: () -> Unit,
    val actionOnNewLine: Boolean,
    val snackbarPosition: SnackBarPosition,
    val snackbarDuration: SnackbarDuration
)
