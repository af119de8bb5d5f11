/*
 * Shows a pending vehicle assignment notice as one design-kit info line, choosing between a full
 * and a short description string and padding it horizontally while it fills the available width.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.assignment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

@Composable
fun PendingAssignmentItem(
    modifier: Modifier = Modifier,
    showFullDescription: Boolean = false,
) {
    // The short text is the default, so callers must pass true to get the full description.
    val description = if (showFullDescription) {
        stringResource(id = R.string.garage_pending_vehicle_assignment_description)
    } else {
        stringResource(id = R.string.garage_pending_vehicle_assignment_short_description)
    }

    MBInfoLine(
        text = description,
        modifier = modifier
            .padding(horizontal = MBUnit_x4)
            .fillMaxWidth(),
    )
}

@Composable
@ThemePreviews
private fun PendingAssignmentItemPreview() {
    // The preview covers only the short description branch.
    MBUiDesignTheme { PendingAssignmentItem(showFullDescription = false) }
}
