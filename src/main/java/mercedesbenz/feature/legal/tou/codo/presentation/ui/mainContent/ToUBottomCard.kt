/*
 * Draws a full-width card with square corners holding a divider, a caption and two full-width
 * secondary buttons stacked with a spacer between them. The card keeps no state of its own: the
 * caller passes in the enabled flag and both loading flags, and each button's click is passed
 * straight on to the matching callback. A themed preview shows it in its idle state.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui.mainContent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.legal.R

/**
 * The single enabled flag governs both buttons together, while each button gets its own loading
 * flag, so one button can show progress while the other does not; any change must come from the
 * caller recomposing with new values.
 */
@Composable
internal fun ToUBottomCard(
    enabled: Boolean,
    isAcceptAllLoading: Boolean,
    isSaveSelectedLoading: Boolean,
    acceptAllAction: () -> Unit,
    saveSelectionAction: () -> Unit,
) {
    MBBasicCard(
        modifier = Modifier.fillMaxWidth(),
        style = mbBasicCardStyle().copy(
            shape = RoundedCornerShape(MBUnit_x0),
        ),
    ) {
        // No top padding is set, so the divider sits right at the top edge of the content.
        Column(
            modifier = Modifier.padding(start = MBUnit_x4, end = MBUnit_x4, bottom = MBUnit_x4),
        ) {
            MBDivider()
            MBText(
                text = stringResource(R.string.agreements_mandatory),
                style = MBTextStyle.CAPTION,
                modifier = Modifier.padding(vertical = MBUnit_x2_5),
            )
            MBSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.agreements_accept_all_button),
                enabled = enabled,
                isProcessing = isAcceptAllLoading,
                onClick = { acceptAllAction() },
            )
            MBSpacer(MBUnit_x3)
            MBSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.agreements_accept_selected_button),
                enabled = enabled,
                isProcessing = isSaveSelectedLoading,
                onClick = { saveSelectionAction() },
            )
        }
    }
}

/**
 * The preview only covers the enabled, non-loading case with no-op callbacks.
 */
@ThemePreviews
@Composable
private fun CodoBottomCardPreview() {
    MBUiDesignTheme {
        ToUBottomCard(
            enabled = true,
            isAcceptAllLoading = false,
            isSaveSelectedLoading = false,
            acceptAllAction = {},
            saveSelectionAction = {},
        )
    }
}
