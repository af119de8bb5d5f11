/*
 * Draws a save panel pinned to the bottom of the available space, with an optional error message
 * above a full-width primary button on a surface1 background. Callers decide whether it shows and
 * whether the button is enabled, and they receive button clicks and link clicks through callbacks.
 * Two previews render it with and without an error.
 */
package mercedes.privacycenter.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import mercedes.privacycenter.R
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.errors.ErrorMessage
import mercedes.privacycenter.ui.common.text.MBPrimaryButtonView

/**
 * Both branches give Unit. When isVisible is false, the empty else branch draws nothing, so the
 * panel takes no space. isEnabled defaults to false, so the button stays disabled unless the
 * caller turns it on.
 */
@Composable
fun SaveButtonView(
    message: ErrorMessage? = null,
    buttonText: String,
    isVisible: Boolean = true,
    isEnabled: Boolean = false,
    onSaveButtonClicked: () -> Unit,
    onUrlClicked: (String) -> Unit = {}
) = if (isVisible) {
    // zIndex 1 draws this box above siblings in the same parent that keep the default zIndex 0, so
    // the panel sits over the screen content.
    Box(Modifier.zIndex(1f)) {
        // Filling the whole size and arranging to Bottom pushes the Row down to the bottom edge.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .background(MBThemeProvider.colorScheme.surface1),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.padding(MBUnit_x4),
                    verticalArrangement = Arrangement.spacedBy(MBUnit_x2),
                    horizontalAlignment = Alignment.Start
                ) {

                    message?.let {
                        // A resource id takes priority. When messageId is set, the localized
                        // string is wrapped in a UrlWithText that carries only text. When it is
                        // null, message.text is shown as it is.
                        val text = when (it.messageId == null) {
                            true -> it.text
                            else -> UrlWithText(text = stringResource(it.messageId))
                        }
                        // Inside onUrlClick, it is the clicked URL string rather than the message,
                        // and it is passed on to onUrlClicked.
                        ErrorMessageView(Modifier.testTag("ErrorText"), text = text, onUrlClick = { onUrlClicked(it) })
                    }
                    MBPrimaryButtonView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("SaveButton"),
                        text = buttonText,
                        enabled = isEnabled,
                        onClick = onSaveButtonClicked
                    )
                }
            }
        }
    }
} else {
}

@Preview(showBackground = true)
@Composable
fun SaveButtonViewPreviewWithoutError() = MBUiDesignTheme {
    // With no message, only the button shows, and it is disabled by default.
    SaveButtonView(buttonText = "Save", isVisible = true, onSaveButtonClicked = {})
}

@Preview(showBackground = true)
@Composable
fun SaveButtonViewPreviewWithError() = MBUiDesignTheme {
    // The message comes from a string resource, so this preview shows the messageId branch.
    SaveButtonView(
        message = ErrorMessage(R.string.error_feature_not_available),
        buttonText = "Save",
        isVisible = true,
        onSaveButtonClicked = {})
}
