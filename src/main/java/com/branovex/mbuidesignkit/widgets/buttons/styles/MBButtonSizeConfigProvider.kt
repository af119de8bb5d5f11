/*
 * Supplies the default dimensions, corner shapes, paddings, elevation and text styles that buttons
 * use for their layout. Most defaults read the current theme's shape settings through
 * MBThemeProvider, and the rest return fixed unit constants or text styles from the buttons
 * package. Every member has a body, so an implementer overrides only the values it wants to
 * change. The functions are marked @Composable so that they can read theme values during
 * composition.
 */
package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.DefaultButtonMinHeight
import com.branovex.mbuidesignkit.ui.theme.FABIconSize
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.widgets.buttons.getTextButtonFont
import com.branovex.mbuidesignkit.widgets.buttons.getVerticalTextButtonFont
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

interface MBButtonSizeConfigProvider {

    /**
     * Returns a fixed constant instead of a theme shape value, so theme changes do not affect it
     * unless this function is overridden.
     */
    @Composable
    fun buttonHeight(): Dp = DefaultButtonMinHeight

    @Composable
    fun buttonShape(): RoundedCornerShape = MBThemeProvider.shape.buttonCornerShape

    @Composable
    fun textButtonHeight(): Dp = MBThemeProvider.shape.textButtonHeight

    @Composable
    fun verticalButtonWidth(): Dp = MBThemeProvider.shape.verticalDefaultButtonWidth

    @Composable
    fun verticalButtonHeight(): Dp = MBThemeProvider.shape.verticalDefaultButtonHeight

    @Composable
    fun verticalButtonHeightWithoutIcon(): Dp = MBThemeProvider.shape.verticalButtonHeightWithoutIcon

    @Composable
    fun textButtonIconSize(): Dp = MBThemeProvider.shape.textButtonIconSize

    @Composable
    fun verticalTextButtonWidth(): Dp = MBThemeProvider.shape.verticalTextDefaultButtonWidth

    @Composable
    fun verticalTextButtonHeight(): Dp = MBThemeProvider.shape.verticalTextDefaultButtonHeight

    @Composable
    fun verticalTextButtonHeightWithoutIcon(): Dp = MBThemeProvider.shape.verticalTextButtonHeightWithoutIcon

    @Composable
    fun verticalTextButtonIconSize(): Dp = MBThemeProvider.shape.verticalTextButtonIconSize

    @Composable
    fun floatingButtonSize(): Dp = MBThemeProvider.shape.floatingButtonSize

    @Composable
    fun floatingButtonPaddingValue(): PaddingValues = MBThemeProvider.shape.floatingButtonPaddingValue

    /**
     * Returns the theme's corner shape for the squared floating button, not a Dp value.
     */
    @Composable
    fun squaredFloatingButtonIconSize(): RoundedCornerShape = MBThemeProvider.shape.squaredFloatingButtonShape

    @Composable
    fun buttonElevation(): Dp = MBThemeProvider.shape.buttonElevation

    val verticalTextButtonComponentGap: Dp
        get() = MBUnit_x2

    @Composable
    fun textButtonComponentGap(): Dp = MBUnit_x3

    /**
     * The single-argument PaddingValues applies the same inset to all four sides.
     */
    @Composable
    fun buttonContentPadding(): PaddingValues = PaddingValues(MBUnit_x3)

    /**
     * Has the same default as buttonContentPadding but is a separate function, so vertical buttons
     * can be overridden on their own.
     */
    @Composable
    fun verticalButtonContentPadding(): PaddingValues = PaddingValues(MBUnit_x3)

    @Composable
    fun buttonIconSize(): Dp = MBUnit_x7

    @Composable
    fun floatingButtonIconSize(): Dp = FABIconSize

    /**
     * Delegates to a helper function, so the text style comes from that helper rather than from
     * the shape settings.
     */
    @Composable
    fun textButtonTextStyle(): MBTextStyle = getTextButtonFont()

    @Composable
    fun verticalTextButtonTextStyle(): MBTextStyle = getVerticalTextButtonFont()

}
