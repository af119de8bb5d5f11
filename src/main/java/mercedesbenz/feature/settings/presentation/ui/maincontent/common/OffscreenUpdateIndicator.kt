/*
 * Stacks two tinted icons vertically on a glass-surface background, with an up arrow above a
 * priority marker. The column wraps its content, so the background covers only the icons. Both
 * icons use required sizes and share the MBUnit_x9 width, so they line up in the column. Their
 * tints come from MBThemeProvider's color scheme, and the preview wraps the indicator in
 * MBUiDesignTheme to provide that theme.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9

import mercedesbenz.feature.common.utils.ThemePreviews

@Composable
fun OffscreenUpdateIndicator() {
    // Arrangement.Top and Alignment.Start pin both icons to the top leading corner. This only
    // matters if a parent gives the column more room than the wrapped content.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(colorResource(id = mercedesbenz.feature.settings.R.color.bg_surface_glass)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Required height and width ignore the parent's constraints. If the parent offers less
        // than MBUnit_x9 of width, the icon keeps its size and overflows instead of shrinking.
        Icon(
            painter = painterResource(id = mercedesbenz.feature.settings.R.drawable.ic_arrow_up),
            contentDescription = "Up arrow",
            modifier = Modifier
                .requiredHeight(MBUnit_x6_5)
                .requiredWidth(MBUnit_x9),
            tint = MBThemeProvider.colorScheme.contrast
        )
        // This icon is taller than the arrow (x8_5 against x6_5) but just as wide. It takes the
        // medium status tint instead of the contrast tint.
        Icon(
            painter = painterResource(id = mercedesbenz.feature.settings.R.drawable.ic_priority_indicator),
            contentDescription = "Priority indicator",
            modifier = Modifier
                .requiredHeight(
                    MBUnit_x8_5
                ).requiredWidth(MBUnit_x9),
            tint = MBThemeProvider.colorScheme.statusMediumAccessible
        )
    }
}

@Composable
@ThemePreviews
private fun OffscreenUpdateIndicatorPreview() {
    MBUiDesignTheme {
        OffscreenUpdateIndicator()
    }
}
