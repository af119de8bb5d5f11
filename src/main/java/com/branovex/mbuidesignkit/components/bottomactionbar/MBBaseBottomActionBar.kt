/*
 * Builds a full-width, shadowed bottom action bar that stacks an optional top caption, one action
 * area and an optional bottom caption. MBBaseBottomActionBar decides which sections appear.
 * ShowButtons lays the buttons out by orientation and passes each one to DisplayListOfButtons,
 * which picks the button composable by category. Captions are compact text buttons with an info
 * icon, and getInfoCaptionStyle adjusts their style. No state is held here; every value comes from
 * the parameters or MBThemeProvider.
 */
package com.branovex.mbuidesignkit.components.bottomactionbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBTertiaryButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.slidingToggles.MBSlidingToggle
import com.branovex.mbuidesignkit.widgets.slidingToggles.MBSlidingToggleProperties
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Buttons take priority over the toggle: if buttonList has any entry, toggleButton is ignored even
 * when it is set. For example, two buttons plus a three-option toggle shows only the two buttons.
 * If neither is usable, the bar holds only captions or spacers.
 */
@Composable
fun MBBaseBottomActionBar(
    buttonList: List<Pair<ButtonCategory, MBButtonProperties>> = listOf(),
    toggleButton: MBSlidingToggleProperties? = null,
    topInfoCaption: MBButtonProperties? = null,
    bottomInfoCaption: MBButtonProperties? = null,
    orientation: Orientation = Orientation.HORIZONTAL,
) {
    // unbounded = true lets the surface measure its content at full height even when the incoming
    // height constraint is smaller, centring it vertically.
    Surface(
        modifier = Modifier
            .wrapContentHeight(align = Alignment.CenterVertically, unbounded = true)
            .fillMaxWidth()
            .shadow(MBUnit_x3),
        color = MBThemeProvider.colorScheme.surface1
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // A missing top caption is replaced by a spacer of the theme's vertical padding, so
            // the action area keeps a gap from the top edge.
            topInfoCaption?.run { ShowTopInfoCaption(properties = this) }
                ?: MBSpacer(MBThemeProvider.shape.bottomActionBarVerticalPadding)
            when {
                buttonList.isNotEmpty() -> {
                    ShowButtons(orientation = orientation, buttonList)
                }

                // The toggle is drawn only when its options list is non-null and holds at least
                // one option; a null toggle or an empty list falls through and draws nothing.
                toggleButton?.optionsList != null && toggleButton.optionsList?.isNotEmpty() == true -> {
                    ShowToggleButton(properties = toggleButton)
                }
            }
            // Mirrors the top: without a bottom caption, the same theme padding keeps space below
            // the action area.
            bottomInfoCaption?.run { ShowBottomInfoCaption(properties = this) }
                ?: MBSpacer(MBThemeProvider.shape.bottomActionBarVerticalPadding)
        }
    }
}

/**
 * Horizontal places buttons side by side with MBUnit_x4 gaps, and vertical stacks them with
 * MBUnit_x3 gaps; both use MBUnit_x4 side padding.
 */
@Composable
internal fun ShowButtons(
    orientation: Orientation,
    list: List<Pair<ButtonCategory, MBButtonProperties>>
) {
    when (orientation) {
        Orientation.HORIZONTAL -> {
            Row(
                modifier = Modifier.padding(horizontal = MBUnit_x4),
                Arrangement.spacedBy(MBUnit_x4, Alignment.CenterHorizontally),
                Alignment.Top
            ) {
                // weight(1f) on every button splits the row equally, so three buttons each get a
                // third of the width left after padding and gaps.
                DisplayListOfButtons(
                    list, Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }

        Orientation.VERTICAL -> {
            Column(
                modifier = Modifier.padding(horizontal = MBUnit_x4),
                verticalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // Without weight, each stacked button spans the column's full width.
                DisplayListOfButtons(list, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Laid out like ShowTopInfoCaption, but drawn with the primary text button.
 */
@Composable
internal fun ShowBottomInfoCaption(properties: MBButtonProperties) {
    Box(
        modifier = Modifier.padding(
            top = MBThemeProvider.shape.bottomActionBarCaptionVerticalPadding,
            start = MBUnit_x4,
            end = MBUnit_x4,
            bottom = MBThemeProvider.shape.bottomActionBarCaptionVerticalPadding
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is always the filled info drawable at a fixed MBUnit_x5 size. Only text,
        // enabled state, style and click come from properties, so properties.icon is not used
        // here.
        MBPrimaryTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = properties.text,
            enabled = properties.enabled,
            style = getInfoCaptionStyle(properties.buttonStyle),
            icon = MBIconDefaults.iconResource(
                id = R.drawable.ic_info_filled,
                contentDescription = stringResource(R.string.info_desc),
                modifier = Modifier.requiredSize(MBUnit_x5)
            ),
            size = DisplaySize.COMPACT,
            onClick = properties.onClick
        )
    }
}

/**
 * Theme caption padding sits above and below, with MBUnit_x4 at the sides.
 */
@Composable
internal fun ShowTopInfoCaption(properties: MBButtonProperties) {
    Box(
        modifier = Modifier.padding(
            top = MBThemeProvider.shape.bottomActionBarCaptionVerticalPadding,
            start = MBUnit_x4,
            end = MBUnit_x4,
            bottom = MBThemeProvider.shape.bottomActionBarCaptionVerticalPadding
        ),
        contentAlignment = Alignment.TopStart
    ) {
        MBSecondaryTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = properties.text,
            enabled = properties.enabled,
            style = getInfoCaptionStyle(properties.buttonStyle),
            icon = MBIconDefaults.iconResource(
                id = R.drawable.ic_info_filled,
                contentDescription = stringResource(R.string.info_desc),
                modifier = Modifier.requiredSize(MBUnit_x5)
            ),
            size = DisplaySize.COMPACT,
            onClick = properties.onClick
        )
    }
}

/**
 * The same modifier is applied to every button, so in a row they all carry equal weight.
 */
@Composable
private fun DisplayListOfButtons(
    list: List<Pair<ButtonCategory, MBButtonProperties>>,
    modifier: Modifier = Modifier
) {
    // Buttons appear in list order; duplicate categories are allowed, and each entry draws its own
    // button.
    list.forEach { (category, properties) ->
        when (category) {
            ButtonCategory.PRIMARY -> {
                MBPrimaryButton(
                    modifier = modifier,
                    text = properties.text,
                    enabled = properties.enabled,
                    icon = properties.icon,
                    isProcessing = properties.isProcessing,
                    buttonStyle = properties.buttonStyle,
                    showTextWithLoader = properties.showTextWithLoader,
                    onClick = properties.onClick
                )
            }

            ButtonCategory.SECONDARY -> {
                MBSecondaryButton(
                    modifier = modifier,
                    text = properties.text,
                    enabled = properties.enabled,
                    icon = properties.icon,
                    isProcessing = properties.isProcessing,
                    style = properties.buttonStyle,
                    showTextWithLoader = properties.showTextWithLoader,
                    onClick = properties.onClick
                )
            }

            // Tertiary buttons receive isProcessing as isLoading and take no showTextWithLoader,
            // so that property is dropped for this category.
            ButtonCategory.TERTIARY -> {
                MBTertiaryButton(
                    modifier = modifier,
                    text = properties.text,
                    enabled = properties.enabled,
                    icon = properties.icon,
                    isLoading = properties.isProcessing,
                    style = properties.buttonStyle,
                    onClick = properties.onClick
                )
            }
        }
    }
}

/**
 * Passes the properties through unchanged; MBBaseBottomActionBar checks that optionsList is
 * non-empty before calling this.
 */
@Composable
internal fun ShowToggleButton(properties: MBSlidingToggleProperties) {
    MBSlidingToggle(
        modifier = Modifier.padding(horizontal = MBUnit_x4),
        optionsList = properties.optionsList,
        selectedIndex = properties.selectedIndex,
        enabled = properties.enabled,
        onOptionSelected = properties.onOptionSelected
    )
}

// In the default theme, info captions use the BUTTON2 text style.
private fun getInfoCaptionStyle(buttonStyle: MBCommonButtonStyle): MBCommonButtonStyle {
    // copy replaces only the text style and keeps every other field; other themes get the style
    // back untouched.
    return if (MBUIDesignKit.isDefaultTheme()) buttonStyle.copy(textStyle = MBTextStyle.BUTTON2)
    else buttonStyle
}
