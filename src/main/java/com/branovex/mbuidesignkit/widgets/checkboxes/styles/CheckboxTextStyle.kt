package com.branovex.mbuidesignkit.widgets.checkboxes.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * How a checkbox draws its plain label.
 */
data class CheckboxTextStyle(
    val style: MBTextStyle,
    val color: Color,
    val maxLines: Int,
    val overflow: TextOverflow,
    val alignment: Alignment.Vertical,
    val padding: PaddingValues,
)

/**
 * The label of a checkbox on a screen: body text in full.
 */
@Composable
fun checkboxTextStyle() = CheckboxTextStyle(
    style = MBTextStyle.BODY,
    color = MBThemeProvider.colorScheme.textPrimary,
    maxLines = Int.MAX_VALUE,
    overflow = TextOverflow.Clip,
    alignment = Alignment.CenterVertically,
    padding = PaddingValues(horizontal = MBUnit_x3),
)

/**
 * The label of a checkbox in a widget: one line of footnote text, cut with an ellipsis.
 */
@Composable
fun checkboxWidgetTextStyle() = CheckboxTextStyle(
    style = MBTextStyle.FOOTNOTE,
    color = MBThemeProvider.colorScheme.textPrimary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
    alignment = Alignment.CenterVertically,
    padding = PaddingValues(horizontal = MBUnit_x2),
)
