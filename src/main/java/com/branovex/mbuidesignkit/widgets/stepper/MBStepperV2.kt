/*
 * Lays out a minus button, the current number and a plus button in one row, and reports each press
 * through onCounterUpdated. The caller's value is clamped to 0..maxValue. The number is a plain
 * local rather than Compose state and is rebuilt from initialValue on every composition. So the
 * displayed value changes only when the caller passes the reported number back as a new
 * initialValue. Each button is disabled at its own bound, and both buttons share one style.
 */
package com.branovex.mbuidesignkit.widgets.stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.localizedString
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTertiaryFAB
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Example: initialValue 5 with maxValue 3 shows 3 and disables plus, while initialValue -2 shows 0
 * and disables minus. A negative maxValue makes coerceIn throw, because the range 0..maxValue is
 * empty.
 */
@Composable
fun MBStepperV2(
    modifier: Modifier = Modifier,
    initialValue: Int,
    maxValue: Int = Int.MAX_VALUE,
    onCounterUpdated: (Int) -> Unit
) {
    // Recomputed from initialValue on every composition; the caller owns the value
    var count = initialValue.coerceIn(0, maxValue)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = MBUnit_x3,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MBBaseTertiaryFAB(
            icon = MBIconDefaults.iconResource(
                id = R.drawable.ic_minus,
                contentDescription = stringResource(id = R.string.minus_icon_desc)
            ),
            style = getControlButtonStyle(),
            enabled = count > 0
        ) {
            // Keeps the value from going below zero even if a click arrives at zero, and
            // onCounterUpdated is still called with the unchanged 0.
            if (count > 0) {
                count--
            }
            onCounterUpdated(count)
        }
        MBText(
            count.localizedString(),
            style = MBTextStyle.BODY,
            modifier = Modifier.widthIn(min = MBUnit_x7),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        MBBaseTertiaryFAB(
            icon = MBIconDefaults.iconResource(
                id = R.drawable.ic_add,
                contentDescription = stringResource(id = R.string.add_icon_desc)
            ),
            style = getControlButtonStyle(),
            enabled = count < maxValue,
            onClick = {
                if (count < maxValue) {
                    // The bound check also prevents overflow when maxValue is left at its default
                    // of Int.MAX_VALUE.
                    count++
                }
                onCounterUpdated(count)
            }
        )
    }
}

/**
 * Each call builds a fresh style, so both buttons get the same minimum size and padding.
 */
private fun getControlButtonStyle() = MBCommonButtonStyle(
    minHeight = MBUnit_x8,
    minWidth = MBUnit_x8,
    contentPadding = PaddingValues(MBUnit_x4)
)
