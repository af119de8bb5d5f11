/*
 * Draws an empty-state block as one centered column: an optional icon, a required title, an
 * optional subtitle, then a row holding up to two text buttons. Each nullable argument leaves its
 * element out of the layout when it is null, so callers get only the pieces they pass. Colors and
 * text styles come from MBThemeProvider, and spacing comes from the MBUnit constants.
 */
package com.branovex.mbuidesignkit.components.emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun MBEmptyState(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: MBIcon? = null,
    primaryAction: ActionText? = null,
    secondaryAction: ActionText? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is forced to MBUnit_x12 whatever the parent allows. Its own tint wins, and only
        // a null tint falls back to the theme's default icon color.
        icon?.let {
            ShowIcon(
                icon = it,
                modifier = Modifier
                    .padding(bottom = MBUnit_x4)
                    .requiredSize(MBUnit_x12),
                tint = icon.tint ?: MBThemeProvider.colorScheme.iconDefault
            )
        }
        // Filling the width lets TextAlign.Center center every wrapped line, not just center a
        // narrow text box.
        MBText(
            text = title,
            style = MBTextStyle.TITLE2_BOLD,
            modifier = Modifier.fillMaxWidth(),
            color = MBThemeProvider.colorScheme.textDefault,
            textAlign = TextAlign.Center,
        )
        // The small top padding sits on the subtitle itself, so it leaves no gap when the subtitle
        // is absent.
        subtitle?.let {
            MBText(
                text = it,
                style = MBTextStyle.BODY,
                modifier = Modifier
                    .padding(top = MBUnit_x0_5)
                    .fillMaxWidth(),
                color = MBThemeProvider.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        // The row is composed even with no actions; it then has no children.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons carry weight(1f), so two buttons split the width equally and a lone
            // button takes all of it. The top spacing is on each button, so an empty row adds
            // none.
            secondaryAction?.let {
                MBSecondaryTextButton(
                    modifier = Modifier
                        .padding(top = MBUnit_x4)
                        .weight(1f),
                    text = it.text,
                    onClick = it.onClick
                )
            }
            // Declared after the secondary button, so the primary one comes second in layout
            // order.
            primaryAction?.let {
                MBPrimaryTextButton(
                    modifier = Modifier
                        .padding(top = MBUnit_x4)
                        .weight(1f),
                    text = it.text,
                    onClick = it.onClick
                )
            }
        }
    }
}
