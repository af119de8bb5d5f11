/*
 * Draws a 48 dp high selectable tab whose row holds caller-supplied text followed by an icon, with
 * its content color animated between selected and unselected values. TrailingIconTab builds the
 * row and its selection and focus modifiers, then wraps them in TabTransition, which animates the
 * color from the selected flag and hands it down through LocalContentColor. One interaction source
 * feeds selectable, keyboardFocusable and the focus-state read, so the focus border follows focus
 * events from that source. A preview renders one selected tab.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0

@Composable
fun TrailingIconTab(
    selected: Boolean,
    onClick: () -> Unit,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedColor: Color = LocalContentColor.current,
    unselectedColor: Color = selectedColor,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
) {

    // Collected from the same source passed to selectable and keyboardFocusable, so a focus change
    // recomposes the tab and updates the border flag.
    val isFocused by interactionSource.collectIsFocusedAsState()

    TabTransition(
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        selected = selected,
    ) {
        // The caller's modifier comes first, so its sizing and padding sit outside the fixed
        // height. Selectable is applied before the 16 dp padding, so the padded edges are
        // clickable too. Indication null means a press shows no ripple.
        val focusModifier = modifier
            .height(48.dp)
            .selectable(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                role = Role.Tab,
                interactionSource = interactionSource,
                indication = null,
            )
            .padding(
                horizontal = 16.dp,
            )
            .fillMaxWidth()
            .keyboardFocusable(interactionSource = interactionSource)
            .getFocusBorder(
                allPaddings = MBUnit_x0,
                isFocused = isFocused,
            )

        // Children are centered both ways, so text and icon stay grouped in the middle of the full
        // width.
        Row(
            modifier = focusModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text gets the subtitle style with justified alignment. Its color is left to the
            // surrounding LocalContentColor.
            ProvideTextStyle(
                value = EcomThemeProvider.typography.mbSubtitle2Text.copy(
                    textAlign = TextAlign.Justify,
                ),
                content = text,
            )
            // RequiredWidth keeps the 8 dp gap even when the parent constrains the row.
            Spacer(Modifier.requiredWidth(8.dp))
            icon()
        }
    }
}

/**
 * Animates the content color from the selected flag and provides it to content.
 */
@Composable
fun TabTransition(
    selectedColor: Color,
    unselectedColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    // Keyed on selected, so flipping the flag retargets the color animation.
    val transition = updateTransition(selected)
    val color by transition.animateColor(
        transitionSpec = {
            // Becoming selected waits briefly before fading in the selected color
            if (false isTransitioningTo(true)) {
                // Unselected to selected lasts 100 ms of delay plus 150 ms of fade, 250 ms in all.
                tween(
                    durationMillis = 150,
                    easing = LinearEasing,
                    delayMillis = 100,
                )
            } else {
                // Any other change, including selected to unselected, fades in 100 ms with no
                // delay.
                tween(
                    durationMillis = 100,
                    easing = LinearEasing,
                )
            }
        },
        label = "ColorAnimation",
    ) { isSelected ->
        if (isSelected) {
            selectedColor
        } else {
            unselectedColor
        }
    }
    // Icon tints from LocalContentColor by default, so the icon follows the animated color unless
    // given its own tint.
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}

@Preview
@Composable
fun TrailingIconTabPreview() {
   EcomPreview {
       // Text and icon here set no color, so both take the selected color from LocalContentColor.
       TrailingIconTab(
           selected = true,
           onClick = {}, text = {
               Text(text = "Selected Tab")
             },
           icon = {
               Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
           }
       )
   }
}
