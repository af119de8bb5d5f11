package com.branovex.mbuidesignkit.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.components.bottomsheet.styles.BottomSheetDragHandle
import com.branovex.mbuidesignkit.components.bottomsheet.styles.SheetContentWithTitle
import com.branovex.mbuidesignkit.components.bottomsheet.styles.mbBottomSheetStyle

/**
 * Composable that displays a fixed bottom sheet overlay on top of provided content.
 *
 * This component is responsible for rendering default content for any bottom sheet -
 * in particular, a title (optional) and the provided sheet content.
 * Visual style and drag handle are defined by the design kit's bottom sheet style.
 *
 * @param modifier Optional [Modifier] applied to the scaffold.
 * @param dragHandleModifier Optional [Modifier] applied to the drag handle custom positioning.
 * @param sheetState State object controlling the expanded/collapsed value of the sheet.
 * @param sheetPeekHeight Height of the partially visible sheet below the content, if any.
 * @param sheetSwipeEnabled Whether the sheet can be expanded by swiping.
 * @param sheetTitle Optional text displayed at the visible top of the sheet content.
 * @param sheetContent Content to display within the bottom sheet.
 * @param topBar The top app bar of the app screen. Determined by the developer for each screen.
 * @param snackbarHost Hosts the snackbar shown by the sheet. Determined by the developer for each screen.
 * @param content Main content to display above the sheet.
 */
@Composable
fun MBBottomSheetScaffold(
    modifier: Modifier = Modifier,
    dragHandleModifier: Modifier = Modifier,
    sheetState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    sheetSwipeEnabled: Boolean = true,
    sheetTitle: String? = null,
    sheetContent: @Composable ColumnScope.() -> Unit,
    topBar: @Composable (() -> Unit)? = null,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    content: @Composable (PaddingValues) -> Unit
) {
    // ### Fetch user defined style ###
    val style = mbBottomSheetStyle()
    // ### Default values for the propertirs that are not supposed to be changed by the user ###
    val sheetShape = style.sheetShape
    // The sheet container color comes only from the design kit style and is not a parameter, so
    // callers cannot change it per screen. It is used together with the style's shape and
    // elevation, so a new style needs to keep these three values consistent.
    val sheetColor = style.sheetColor
    // One style value feeds both the tonal and the shadow elevation of the sheet, so changing it
    // in the style changes the sheet's tint layer and its shadow depth together. No parameter
    // overrides it, so every scaffold built here uses the same elevation.
    val sheetElevation = style.sheetElevation

    // ### The main visualization component. ###
    BottomSheetScaffold(
        sheetContent = { SheetContentWithTitle(sheetTitle, sheetContent) },
        modifier = modifier,
        sheetSwipeEnabled = sheetSwipeEnabled,
        sheetTonalElevation = sheetElevation,
        sheetShadowElevation = sheetElevation,
        sheetDragHandle = { BottomSheetDragHandle(dragHandleModifier) },
        scaffoldState = sheetState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = sheetShape,
        sheetContainerColor = sheetColor,
        topBar = topBar,
        snackbarHost = snackbarHost,
        content = content
    )
}
