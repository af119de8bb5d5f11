/*
 * Wraps Material 3's ModalBottomSheet so that its shape, container colour, elevation and scrim
 * come from the kit's sheet style and theme, and places the optional title above the caller's
 * content.
 */
package com.branovex.mbuidesignkit.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.components.bottomsheet.styles.SheetContentWithTitle
import com.branovex.mbuidesignkit.components.bottomsheet.styles.mbBottomSheetStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

/**
 * The default sheet state is remembered even while the sheet is hidden, so it survives visibility
 * toggles.
 */
@Composable
fun MBModalBottomSheet(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    title: String? = null,
    onDismiss: () -> Unit,
    visible: Boolean = false,
    blackdropScrim: Boolean = true,
    windowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    // Nothing here clears visible, so the sheet leaves composition only when the caller passes
    // false.
    if (visible) {

        val style = mbBottomSheetStyle()

        // With blackdropScrim false, the stock Material scrim replaces the theme's backdrop
        // colour.
        val scrimColor = if (blackdropScrim) {
            MBThemeProvider.colorScheme.utilitiesBlackdrop
        } else {
            BottomSheetDefaults.ScrimColor
        }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = state,
            shape = style.sheetShape,
            containerColor = style.sheetColor,
            tonalElevation = style.sheetElevation,
            scrimColor = scrimColor,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = windowInsets
        ) {
            // A null title is passed through as is to SheetContentWithTitle.
            SheetContentWithTitle(title, sheetContent)
        }
    }
}
