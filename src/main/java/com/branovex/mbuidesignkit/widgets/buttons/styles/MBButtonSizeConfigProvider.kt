package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.defaultButtonMinHeight
import com.branovex.mbuidesignkit.ui.theme.fABIconSize
import com.branovex.mbuidesignkit.ui.theme.mBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.mBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.mBUnit_x7
import com.branovex.mbuidesignkit.widgets.buttons.textButtonFont
import com.branovex.mbuidesignkit.widgets.buttons.verticalTextButtonFont
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Every member has a default, so an implementation overrides only the values it changes and
 * inherits the rest.
 */
interface MBButtonSizeConfigProvider {

    val buttonHeight: Dp
        @Composable
        get() = defaultButtonMinHeight

    /**
     * Composable getters read MBThemeProvider at call time, so they must be read inside a
     * composition and reflect the theme currently provided there.
     */
    val buttonShape: RoundedCornerShape
        @Composable
        get() = MBThemeProvider.shape.buttonCornerShape

    val textButtonHeight: Dp
        @Composable
        get() = MBThemeProvider.shape.textButtonHeight

    val verticalButtonWidth: Dp
        @Composable
        get() = MBThemeProvider.shape.verticalDefaultButtonWidth

    val verticalButtonHeight: Dp
        @Composable
        get() = MBThemeProvider.shape.verticalDefaultButtonHeight

    val verticalButtonHeightWithoutIcon:Dp
        @Composable
        get() = MBThemeProvider.shape.verticalButtonHeightWithoutIcon

    val textButtonIconSize: Dp
        @Composable
        get() = MBThemeProvider.shape.textButtonIconSize

    val verticalTextButtonWidth: Dp
        @Composable
        get() = MBThemeProvider.shape.verticalTextDefaultButtonWidth

    val verticalTextButtonHeight: Dp
        @Composable
        get() = MBThemeProvider.shape.verticalTextDefaultButtonHeight

    val verticalTextButtonHeightWithoutIcon: Dp
        @Composable
        get() = MBThemeProvider.shape.verticalTextButtonHeightWithoutIcon

    val verticalTextButtonIconSize: Dp
        @Composable
        get() = MBThemeProvider.shape.verticalTextButtonIconSize

    val floatingButtonSize: Dp
        @Composable
        get() = MBThemeProvider.shape.floatingButtonSize

    val floatingButtonPaddingValue: PaddingValues
        @Composable
        get() = MBThemeProvider.shape.floatingButtonPaddingValue

    /**
     * Despite the name, this returns the theme's squared floating button corner shape, not a size.
     */
    val squaredFloatingButtonIconSize: RoundedCornerShape
        @Composable
        get() = MBThemeProvider.shape.squaredFloatingButtonShape

    val buttonElevation: Dp
        @Composable
        get() = MBThemeProvider.shape.buttonElevation

    val verticalTextButtonComponentGap: Dp
        get() = mBUnit_x2

    val textButtonComponentGap: Dp
        @Composable
        get() = mBUnit_x3

    /**
     * A single-value PaddingValues applies mBUnit_x3 to all four sides.
     */
    val buttonContentPadding: PaddingValues
        @Composable
        get() = PaddingValues(mBUnit_x3)

    /**
     * Matches buttonContentPadding, but as a separate member it can be overridden independently.
     */
    val verticalButtonContentPadding: PaddingValues
        @Composable
        get() = PaddingValues(mBUnit_x3)

    val buttonIconSize: Dp
        @Composable
        get() = mBUnit_x7

    val floatingButtonIconSize: Dp
        @Composable
        get() = fABIconSize

    val textButtonTextStyle: MBTextStyle
        @Composable
        get() = textButtonFont

    val verticalTextButtonTextStyle: MBTextStyle
        @Composable
        get() = verticalTextButtonFont

}
