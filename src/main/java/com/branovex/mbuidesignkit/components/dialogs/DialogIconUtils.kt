/*
 * Draws round close buttons for dialogs, each calling onDismiss when tapped. CloseIconForHeader
 * chooses between two private styles based on whether MBUIDesignKit reports the default theme,
 * while DialogCloseIcon wraps the glyph in a Material IconButton instead. Every variant draws the
 * same CloseIcon, so the icon, its label and its tint are set in one place.
 */
package com.branovex.mbuidesignkit.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6

@Composable
fun CloseIconForHeader(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // The default theme gets the bordered, shadowed style and any other theme gets the flat filled
    // one; both keep the caller's modifier and callback.
    if (MBUIDesignKit.isDefaultTheme()) {
        CloseIconV1(modifier, onDismiss)
    } else {
        CloseIconV2(modifier, onDismiss)
    }
}

@Composable
fun DialogCloseIcon(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // IconButton handles the click and its own indication, unlike the Box variants below;
    // requiredSize keeps it at MBUnit_x6 even when the parent's constraints differ.
    IconButton(
        modifier = modifier.requiredSize(MBUnit_x6),
        onClick = onDismiss,
    ) {
        CloseIcon()
    }
}

@Composable
private fun CloseIconV1(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Modifiers apply in the order written, so reordering background, border and shadow changes
    // how they layer; clickable with a null indication shows no ripple on tap.
    Box(
        modifier = modifier
            .requiredSize(MBUnit_x6)
            .background(
                color = MBThemeProvider.colorScheme.surface2,
                shape = CircleShape,
            )
            .border(
                width = CommonDp_1,
                color = MBThemeProvider.colorScheme.grey3,
                shape = CircleShape,
            )
            .shadow(
                elevation = MBUnit_x2,
                shape = CircleShape,
            )
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        CloseIcon()
    }
}

@Composable
private fun CloseIconV2(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Same size and click handling as the default-theme style, but only a filled circle, with no
    // border or shadow.
    Box(
        modifier = modifier
            .requiredSize(MBUnit_x6)
            .background(
                color = MBThemeProvider.colorScheme.bgFillDefault,
                shape = CircleShape,
            )
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        CloseIcon()
    }
}

@Composable
private fun CloseIcon() {
    // The string resource gives screen readers a label for the dismiss action, and the tint comes
    // from the active theme's colour scheme.
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(R.string.dialog_dismiss),
        tint = MBThemeProvider.colorScheme.iconDefault,
    )
}
