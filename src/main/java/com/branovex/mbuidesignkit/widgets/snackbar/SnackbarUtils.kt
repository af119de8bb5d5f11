/*
 * Converts snackbar durations to millisecond timeouts and builds the style for the snackbar's
 * action button. The button style starts from the primary text button style, then is adjusted by
 * theme. The default theme keeps its colours and only widens the padding, while any other theme
 * recolours the content with the caller's colour.
 */
package com.branovex.mbuidesignkit.widgets.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.buttons.styles.getDynamicColor

/**
 * Short maps to 4000 ms and Long to 10000 ms, while Indefinite maps to Long.MAX_VALUE so there is
 * no practical timeout.
 */
internal fun SnackbarDuration.toMillis(): Long {
    return when (this) {
        SnackbarDuration.Long -> 10000
        SnackbarDuration.Short -> 4000
        SnackbarDuration.Indefinite -> Long.MAX_VALUE
    }
}

/**
 * The color argument is used only outside the default theme; under the default theme it is
 * ignored.
 */
@Composable
internal fun getSnackbarActionButtonStyle(color: Color): MBCommonButtonStyleSDK {
    val textButtonStyle = ButtonStyle(
        category = ButtonCategory.PRIMARY,
        size = DisplaySize.DEFAULT,
        orientation = Orientation.HORIZONTAL,
        subCategory = ButtonSubCategory.TEXT
    ).getStyle()

    return if (MBUIDesignKit.isDefaultTheme()) {
        textButtonStyle.copy(contentPadding = PaddingValues(horizontal = MBUnit_x2_5))
    } else {
        // Resting, pressed and disabled all get the same colour, so the text keeps one colour
        // across states, and the padding is removed.
        textButtonStyle.copy(
            contentColor = ColorSet(
                resting = color,
                pressed = color,
                disabled = color,
            ),
            contentColorState = getDynamicColor(color),
            contentPadding = PaddingValues(MBUnit_x0)
        )
    }
}
