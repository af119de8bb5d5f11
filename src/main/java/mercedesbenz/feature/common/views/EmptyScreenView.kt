/*
 * Renders a centred empty-state message: a serif headline title above a subtitle description, both
 * in the theme's primary text colour and separated by a small fixed gap. The preview shows it
 * inside MBUiDesignTheme with sample copy.
 */
package mercedesbenz.feature.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews

@Composable
fun EmptyScreenView(
    title: String,
    description: String,
) {
    // The column fills all available space and centres its children both ways, so the pair of
    // texts sits in the middle of the screen, inset by horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = MBUnit_x6),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MBText(
            text = title,
            style = MBTextStyle.HEADLINE5SERIF,
            color = MBThemeProvider.colorScheme.textPrimary,
        )
        Spacer(Modifier.height(MBUnit_x1))
        // Only the description sets centred alignment, so a description that wraps onto several
        // lines stays centred, while the title sets none.
        MBText(
            text = description,
            style = MBTextStyle.SUBTITLE2,
            color = MBThemeProvider.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

@ThemePreviews
@Composable
private fun EmptyScreenViewPreview() {
    // The composable reads its colours from MBThemeProvider, so the preview wraps it in the
    // design-kit theme.
    MBUiDesignTheme {
        EmptyScreenView(
            "Up for something new?",
            "Begin the fun and explore a universe of Example Motors experience fit for you.",
        )
    }
}
