/*
 * Renders an informational line as a basic card containing an icon followed by body text. The type
 * picks one style object, which styles the card and supplies the icon resource, its description,
 * size and tint, and the text colour. Ripple configuration is overridden around the card, and
 * visibility is left to the card itself.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * A component that displays an informational line with text and an icon.
 *
 * @param text The information text to display.
 * @param type The style of the info line, defaulted to [InfoLineType.DEFAULT].
 * @param modifier The modifier to be applied to the component.
 * @param isVisible Whether the card is shown, defaulted to true.
 */
@Composable
fun MBInfoLine(
    text: String,
    modifier: Modifier = Modifier,
    type: InfoLineType = InfoLineType.DEFAULT,
    isVisible: Boolean = true,
) {
    // The style is computed once, and the same object feeds the card and every icon and text
    // setting below, so both stay consistent for a given type.
    val style = getInfoLineStyle(type)

    // Everything composed inside, MBBasicCard included, reads NoRippleConfiguration instead of the
    // ripple configuration from the caller's tree.
    CompositionLocalProvider(
        LocalRippleConfiguration provides NoRippleConfiguration,
    ) {
        // The caller's modifier goes to the card rather than the inner row, and isVisible is only
        // forwarded, so hiding depends entirely on MBBasicCard.
        MBBasicCard(
            modifier = modifier,
            visible = isVisible,
            style = style,
        ) {
            // Top alignment keeps the icon at the first line when the text wraps, and the text's
            // small top padding shifts it down relative to the icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MBUnit_x4, vertical = MBUnit_x3),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(MBUnit_x2_5, Alignment.Start),
                content = {
                    ShowIcon(
                        icon = MBIconDefaults.iconResource(
                            id = style.iconId,
                            contentDescription = stringResource(id = style.iconDescId),
                            modifier = Modifier.requiredSize(style.iconSize),
                            tint = style.iconColor,
                        ),
                    )
                    MBText(
                        text = text,
                        style = MBTextStyle.BODY,
                        color = style.colors.contentColor,
                        modifier = Modifier.padding(top = MBUnit_x0_5),
                    )
                },
            )
        }
    }
}
