/*
 * Renders a full-screen error state for a failure to load notification settings categories. It
 * draws a padded backdrop in the layer color with a dialog on top, and the dialog's OK button
 * hands control back to the caller through a callback. A preview renders it for each layout
 * direction that a parameter provider supplies.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.settings.R

@Composable
fun ErrorScreenState(
    paddingValues: PaddingValues,
    dismissErrorDialogAction: () -> Unit
) {
    // Padding comes before fillMaxSize and background, so the backdrop color fills only the area
    // inside the caller's insets.
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(colorResource(id = R.color.layer_0))
    ) {
        // Dismiss requests do nothing here, so only the OK button's click reaches the caller's
        // dismiss action.
        MBDialogBuilder(
            onDismiss = {}
        )
            .setTitle(stringResource(id = R.string.notification_settings_load_categories_error_title))
            .setMessage(stringResource(id = R.string.notification_settings_load_categories_error_message))
            .setPositiveButton(
                text = stringResource(id = R.string.general_ok),
                onClick = dismissErrorDialogAction
            )
            .Show()
    }
}

@ThemePreviews
@Composable
private fun ErrorScreenStatePreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection
) {
    // Overriding LocalLayoutDirection lets each preview lay out the screen in the supplied
    // left-to-right or right-to-left direction.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        ErrorScreenState(
            paddingValues = PaddingValues(),
            dismissErrorDialogAction = {}
        )
    }
}
