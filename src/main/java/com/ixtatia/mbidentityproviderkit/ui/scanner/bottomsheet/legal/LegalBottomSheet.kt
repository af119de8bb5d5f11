/*
 * Presents legal hints in a modal bottom sheet. LegalHintBottomSheet passes sheet state and
 * visibility to the design-kit sheet and fills it with LegalHintBottomSheetContent only when hints
 * are present. That content stacks a header (centred title plus close button), a divider and a
 * pager over the hints. One onDismiss callback is shared by the sheet's own dismissal, the close
 * button and the pager's button, so all three end in the same caller-side handling.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.scanner.composeable.LegalHintViewpager
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.LocalisedLegalHint
import com.branovex.mbuidesignkit.components.bottomsheet.MBModalBottomSheet
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * Provides a bottom sheet to show the legal hint details.
 *
 * @param localisedHints [LocalisedLegalHint] - List of localised legal hints.
 * @param sheetState [SheetState] State of the bottom sheet.
 * @param isVisible Whether the bottom sheet is shown.
 * @param onDismiss Callback on bottom sheet being dismissed.
 */
@Composable
fun LegalHintBottomSheet(
    localisedHints: List<LocalisedLegalHint>?,
    sheetState: SheetState,
    isVisible: Boolean,
    onDismiss: () -> Unit
) {
    MBModalBottomSheet(
        state = sheetState,
        onDismiss = onDismiss,
        visible = isVisible
    ) {
        // A null list still lets the sheet open, but with an empty body. An empty list is not
        // filtered out here and reaches the pager as is.
        localisedHints?.let { hints ->
            LegalHintBottomSheetContent(hints, onDismiss)
        }
    }
}

/**
 * Expects a non-null list, because the null check is done by LegalHintBottomSheet before calling.
 */
@Composable
internal fun LegalHintBottomSheetContent(
    hints: List<LocalisedLegalHint>,
    onDismiss: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier.padding(top = MBUnit_x2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two full-width Boxes overlap. The inner one centres the title across the whole
            // row, and the IconButton, drawn after it, sits at the start edge on top. This keeps
            // the title centred whatever the button's width.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.verification_document_type),
                        color = MBIdentityKitTheme.colors.textPrimary,
                        style = MBThemeProvider.typography.mbSubtitle1Text
                    )
                }

                IconButton(
                    onClick = onDismiss,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                )
            }
        }

        MBDivider()

        // The pager gets the whole list unchanged, and its button reuses onDismiss rather than a
        // separate action.
        LegalHintViewpager(
            localisedHints = hints,
            onButtonClick = onDismiss
        )
    }
}

@Preview
@Composable
private fun LegalHintBottomSheetContentPreview() {
    MBIdentityKitTheme {
        // Uses no hints and a no-op dismiss, so the preview shows the header and divider plus
        // whatever the pager draws for an empty list.
        LegalHintBottomSheetContent(emptyList(), {})
    }
}
