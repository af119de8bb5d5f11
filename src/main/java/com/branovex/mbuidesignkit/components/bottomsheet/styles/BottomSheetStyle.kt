/*
 * Builds the bottom-sheet style from the current theme and supplies the drag handle and title
 * composables that draw with it. It also provides two peek-height helpers whose sums copy the
 * paddings and sizes used by those composables. Each composable reads the style afresh from
 * MBThemeProvider during composition, so no state is shared between them. The height helpers must
 * be kept in step whenever those paddings or sizes change.
 */
package com.branovex.mbuidesignkit.components.bottomsheet.styles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.textView.MBText

/**
 * Reads shapes and colours from MBThemeProvider, so it must run inside composition. titleStyle and
 * titleAlign are not passed here, so they come from whatever MBBottomSheetStyle itself provides.
 */
@Composable
fun mbBottomSheetStyle(): MBBottomSheetStyle {
    return MBBottomSheetStyle(
        sheetShape = MBThemeProvider.shape.bottomSheetShape,
        sheetColor = MBThemeProvider.colorScheme.bgSurfaceDefault,
        dragHandleShape = MBThemeProvider.shape.bottomSheetDragHandleShape,
        dragHandleColor = MBThemeProvider.colorScheme.bottomSheetDragHandleColor,
        titleColor = MBThemeProvider.colorScheme.textDefault
    )
}


/**
 * The caller's modifier is applied to the inner bar, not the outer box, so it cannot change the
 * full-width row or its padding.
 */
@Composable
internal fun BottomSheetDragHandle(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val style = mbBottomSheetStyle()

    // This outer box is 1.5 + 1 + 0.5 units tall (top padding, bar height, bottom padding), the
    // same sum that getPeekHeightWithDragHandle returns.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = MBUnit_x1_5, bottom = MBUnit_x0_5)
            .semantics { contentDescription = context.getString(R.string.drag_handle_desc) },
        contentAlignment = Alignment.Center

    ) {
        Box(
            modifier = modifier
                .width(MBUnit_x6)
                .height(MBUnit_x1)
                .background(style.dragHandleColor, style.dragHandleShape)
        )
    }
}

@Composable
fun SheetContentWithTitle(
    title: String?,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val style = mbBottomSheetStyle()
        // A null or blank title draws nothing. The elvis fallback only gives MBText a non-null
        // String.
        if(title.isNotNullOrBlank()) {
            // heightIn comes before padding, so the x8 minimum applies inside the padding. The row
            // is therefore at least x2 + x8 + x4 tall.
            MBText(
                text = title ?: "",
                style = style.titleStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = MBUnit_x8)
                    .padding(start = MBUnit_x4, top = MBUnit_x2, end = MBUnit_x4, bottom = MBUnit_x4),
                color = style.titleColor,
                textAlign = style.titleAlign
            )
        }
        // The content is drawn directly below the title, or at the top when there is no title.
        sheetContent()
    }
}

fun getPeekHeightWithDragHandle(): Dp {
    return MBUnit_x1_5 + MBUnit_x1 + MBUnit_x0_5
}

/**
 * Calculates [getPeekHeightWithDragHandle] plus [MBUnit_x2] + [MBUnit_x4] + [MBUnit_x8] (title with min height).
 * Use when a title is displayed.
 */
fun getPeekHeightWithTitle(): Dp {
    // This is a lower bound: a title that wraps past the x8 minimum makes the real header taller
    // than this value.
    return getPeekHeightWithDragHandle() + MBUnit_x2 + MBUnit_x4 + MBUnit_x8
}
