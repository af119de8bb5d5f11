/*
 * Builds the checkout area that sits at the bottom of the screen. StickyBottomButton slides a
 * full-width card in or out from 100dp below its place. The card holds a centred text label and a
 * spacer sized to the navigation bar inset. StickyOverlay reads a shared StickyButtonState and the
 * current input mode, then chooses visibility, alpha and a localized label for that button.
 * StickyButton uses the same state object to fade in an image-and-text notice.
 */
package com.ixtatia.sdk.ecommerce.ui.customviews

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.EComCard
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixBlack
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.coloredShadow
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun StickyBottomButton(
    text: String,
    modifier: Modifier,
    visible: Boolean = true,
    onClick: () -> Unit,
    skipAnimation: Boolean = false
) {
    // Converts 100dp to pixels at the current density, so at density 2.0 it gives 200px. Both
    // slide lambdas return this value, so the card enters from, and leaves toward, 100dp below its
    // resting spot.
    val distance = LocalDensity.current.run { 100.dp.roundToPx() }

    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            animationSpec = if (skipAnimation) {
                // snap() jumps to the end state at once, so the button appears with no visible
                // slide.
                snap()
            } else {
                // Entry takes 150ms with the theme's ease-in curve, and exit mirrors it with
                // ease-out.
                tween(
                    durationMillis = 150,
                    easing = EcomThemeProvider.easings.easeIn
                )
            }
        ) { distance },
        exit = slideOutVertically(
            animationSpec = if (skipAnimation) {
                snap()
            } else {
                tween(
                    durationMillis = 150,
                    easing = EcomThemeProvider.easings.easeOut
                )
            }
        ) { distance },
        modifier = modifier
    ) {
        // The shadow colour follows the system dark-theme setting, not any app-level theme flag.
        val shadowColor: Color = if (isSystemInDarkTheme()) {
            EcomThemeProvider.colorScheme.fixBlack
        } else {
            EcomThemeProvider.colorScheme.grey2_5
        }

        // A rectangular card with a 68dp minimum height keeps the bar a steady size even for short
        // labels.
        EComCard(
            modifier = Modifier
                .coloredShadow(shadowColor, alpha = 0.5f)
                .fillMaxWidth()
                .heightIn(min = 68.dp),
            shape = RectangleShape
        ) {
            // The click handler sits on the whole padded column, so taps on the padding and the
            // inset spacer also fire onClick.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clickable { onClick() }
                    .addIdForUiTests("sticky_bottom_button")
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // A 36dp minimum height, with the text centred vertically inside it, keeps
                // one-line labels at a fixed tap height.
                DesignKitText(
                    text = text,
                    style = MBTextStyle.BUTTON1,
                    color = EcomThemeProvider.colorScheme.accentPrimary,
                    modifier = Modifier
                        .heightIn(min = 36.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                )
                // The spacer's height equals the navigation bar inset, so the card's background
                // reaches under the system bar while the label stays above it.
                Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
            }
        }
    }
}

@Composable
fun StickyButtonPreview(
    @PreviewParameter(LoremIpsum::class) text: String
) {
    // Shows long body text above a button that is visible by default, so the layout can be checked
    // with real content.
    EcomPreview {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Lorem ipsum text is cut to its first 563 characters to keep the preview finite.
            DesignKitText(
                text = text.take(563),
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            StickyBottomButton(
                text = "Button Text",
                modifier = Modifier,
                onClick = {}
            )
        }
    }
}

@Composable
fun StickyOverlay(
    stickyButtonState: State<StickyButtonState>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val inputModeManager = LocalInputModeManager.current
    // Reading the state's value during composition makes this function recompose whenever the
    // state changes.
    val buttonData = stickyButtonState.value

    StickyBottomButton(
        modifier = modifier.alpha(buttonData.stickyButtonAlpha),
        text = localizedText("checkout_order_button").value as String,
        visible = (inputModeManager.inputMode != InputMode.Keyboard &&
                buttonData.showStickyButton),
        onClick = onClick,
    )
}

/**
 * A notice with its image at the page's bottom, hidden until [showStickyButton] is called on its
 * state (when an external page could not be shown).
 */
@Composable
fun StickyButton(
    state: State<StickyButtonState>,
    @DrawableRes stickButtonImageId: Int,
    stickyText: String,
) {
    // The notice shows only when isLinkedElementVisible equals false, and a true value hides it.
    // Visibility uses AnimatedVisibility's default enter and exit animations.
    AnimatedVisibility(visible = state.value.isLinkedElementVisible == false) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image has a null content description, so accessibility services skip it and only
            // the text is announced.
            Image(painter = painterResource(stickButtonImageId), contentDescription = null)
            DesignKitText(text = stickyText, style = MBTextStyle.BODY)
        }
    }
}
