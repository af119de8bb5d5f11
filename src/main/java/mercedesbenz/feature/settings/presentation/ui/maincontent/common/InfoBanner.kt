/*
 * Draws a rounded, tinted banner row with an icon, a description and a one-line tappable action
 * label, picking its background and icon colours from the status type and the system dark-mode
 * setting. The public composable works out both colours first, then lays out the icon beside a
 * text column. The preview renders three banners inside the design theme, under the layout
 * direction supplied by its preview parameter.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.Red300
import com.branovex.mbuidesignkit.mbdesigntheme.color.Red500_Alpha08
import com.branovex.mbuidesignkit.mbdesigntheme.color.Yellow300
import com.branovex.mbuidesignkit.mbdesigntheme.color.Yellow500_Alpha08
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.settings.R

/**
 * Reusable informational banner
 *
 * Layout:
 * - Icon
 * - Description text
 * - Action button
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    type: StatusType = StatusType.DEFAULT,
    description: String,
    buttonText: String,
    onClick: () -> Unit = {},
    icon: MBIcon,
) {
    // This reads the device's dark-mode setting, not the theme provided by MBUiDesignTheme, so the
    // tint follows the system even when the app theme differs.
    val isDarkTheme = isSystemInDarkTheme()
    // Only CRITICAL gets red; every other StatusType, DEFAULT included, falls to yellow. For
    // example, DEFAULT in light mode gives Yellow500_Alpha08, while CRITICAL in dark mode gives
    // Red300 at 8% alpha, built during composition.
    val containerColor = if (type == StatusType.CRITICAL) {
        if (isDarkTheme) {
            Red300.copy(alpha = 0.08f)
        } else {
            Red500_Alpha08
        }
    } else {
        if (isDarkTheme) {
            Yellow300.copy(alpha = 0.08f)
        } else {
            Yellow500_Alpha08
        }
    }
    // The tint has the same two-way split, so every non-CRITICAL banner shows
    // statusMediumAccessible. In the preview, the second and third banners therefore differ only
    // in text and icon.
    val iconTint = if (type == StatusType.CRITICAL){
        MBThemeProvider.colorScheme.statusWarning
    } else{
        MBThemeProvider.colorScheme.statusMediumAccessible
    }
    // The caller's modifier comes first, so its size and padding wrap the tinted shape. Background
    // is applied before padding, so the tint also covers the MBUnit_x3 inset around the content.
    Row(
        modifier = modifier
            .background(containerColor, shape = RoundedCornerShape(MBUnit_x2_5))
            .padding(MBUnit_x3),
        horizontalArrangement = Arrangement.spacedBy(MBUnit_x2_5),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // requiredSize keeps the icon at MBUnit_x6 even under tighter parent constraints.
        // align(Top) overrides the row's CenterVertically, so the icon stays level with the first
        // line of a multi-line description.
        Icon(
            painter = icon.getPainterResource(),
            contentDescription = icon.contentDesc,
            modifier = Modifier
                .requiredSize(MBUnit_x6)
                .align(Alignment.Top),
            tint = iconTint
        )
        // weight(1f) gives the column all the width left after the icon and spacing, so long
        // descriptions wrap instead of pushing out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MBText(
                text = description,
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textPrimary
            )
            // Remembering the source keeps one instance across recompositions. It is paired with
            // indication = null below, so taps show no ripple.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            // fillMaxWidth makes the whole column width tappable, not just the glyphs. maxLines =
            // 1 keeps a long label from growing the banner vertically.
            MBText(
                text = buttonText,
                style = MBTextStyle.BUTTON2,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // With the default empty onClick, the label still takes taps but does
                        // nothing.
                        onClick.invoke()
                    },
                color = MBThemeProvider.colorScheme.accentPrimary,
                maxLines = 1
            )
        }
    }
}

@ThemePreviews
@Composable
private fun NotificationSettingsScreenPreview(@PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection) {
    // Overriding the layout direction lets the preview show the mirrored arrangement, since Row
    // order and Alignment.Start follow it.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            Column() {
                InfoBanner(
                    description = stringResource(id = R.string.common_info_banner_critical_title),
                    buttonText = stringResource(id = R.string.common_info_banner_critical_button_text),
                    type = StatusType.CRITICAL,
                    icon = MBIconDefaults.iconResource(
                        id = R.drawable.ic_warning_24dp
                    )
                )
                // No type is passed here, so this banner takes DEFAULT.
                InfoBanner(
                    description = stringResource(id = R.string.common_info_banner_medium_title),
                    buttonText = stringResource(id = R.string.common_info_banner_medium_button_text),
                    icon = MBIconDefaults.iconResource(
                        id = R.drawable.ic_warning_24dp
                    )
                )
                InfoBanner(
                    description = stringResource(id = R.string.common_info_banner_default_title),
                    buttonText = stringResource(id = R.string.settings),
                    type = StatusType.DEFAULT,
                    icon = MBIconDefaults.iconResource(
                        id = R.drawable.ic_settings
                    )
                )
            }
        }
    }
}
