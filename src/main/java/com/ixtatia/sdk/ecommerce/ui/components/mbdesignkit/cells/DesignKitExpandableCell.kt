package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.cells.AccordionModel
import com.branovex.mbuidesignkit.components.cells.CellTitleStyle
import com.branovex.mbuidesignkit.components.cells.MBAccordionCell

/**
 * A reusable expandable cell component that wraps [MBAccordionCell].
 *
 * @param titleText The text displayed as the title of the cell.
 * @param isExpanded flag specifies whether expanded or closed
 * @param color The color of the title text (defaults to [EcomThemeProvider.colorScheme.textPrimary]).
 * @param style The style of the title text (defaults to [CellTitleStyle.HEADLINE]).
 * @param subtitle Optional subtitle text displayed below the title.
 * @param description Optional description text displayed below the subtitle.
 * @param onExpandedChange Callback triggered when the expanded state changes.
 * @param showDivider Whether to display a divider below the cell.
 * @param enabled Whether the cell is enabled or not.
 * @param modifier The modifier to apply to this layout.
 * @param content Optional extra composable content inside the expanded section.
 */
@Composable
fun DesignKitExpandableCell(
    titleText: String,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    color: Color = EcomThemeProvider.colorScheme.textPrimary,
    style: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String? = null,
    description: String? = null,
    showDivider: Boolean = true,
    enabled: Boolean = true,
    onExpandedChange: (Boolean) -> Unit = {},
    content: @Composable (() -> Unit)? = null,
) {
    // The model is rebuilt from the current arguments on every recomposition, so changes to the
    // title, texts or content show up at once. A null style is the headline style; a null content is passed on.
    val model =
        AccordionModel(
            heading = titleText,
            headingColor = color,
            headingStyle = style ?: CellTitleStyle.HEADLINE,
            subheading = subtitle,
            description = description,
            content = content,
        )
    // This wrapper keeps no expanded state of its own, so the caller owns it: isExpanded is passed
    // straight through, and onExpandedChange only reports the requested value. With the default
    // no-op callback, the caller never hears of a toggle.
    MBAccordionCell(
        modifier = modifier,
        model = model,
        isEnabled = enabled,
        isExpanded = isExpanded,
        onStateChanged = onExpandedChange,
    )
}

/**
 * Compose preview for the [DesignKitExpandableCell].
 *
 * Displays one expandable cell that starts collapsed and toggles its expanded state.
 */
@Preview
@Composable
fun DesignKitExpandableCellPreview() {
    // remember keeps the flag across recompositions, so the preview can open and close the cell.
    var isExpanded by remember { mutableStateOf(false) }

    EcomPreview {
        // The lambda writes the new value back, which closes the state loop for this cell.
        DesignKitExpandableCell(
            titleText = "Expand for more info",
            isExpanded = isExpanded,
            modifier = Modifier.padding(horizontal = 16.dp),
            description = "description",
            onExpandedChange = { isExpanded = it },
        )
    }
}
