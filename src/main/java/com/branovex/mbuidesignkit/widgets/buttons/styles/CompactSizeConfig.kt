/*
 * Supplies the compact size variant of every button dimension, shape, padding, icon size, gap and
 * text style by reading it from MBThemeProvider.shape or the compact font helpers. Nearly every
 * member is @Composable, so it can only be called during composition, and each call looks the
 * value up afresh rather than caching it. Button composables can receive this object through
 * MBButtonSizeConfigProvider in place of other size configs.
 */
package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.widgets.buttons.getCompactTextButtonFont
import com.branovex.mbuidesignkit.widgets.buttons.getCompactVerticalTextButtonFont

/**
 * A stateless singleton, so one shared instance serves every compact button.
 */
object CompactSizeConfig : MBButtonSizeConfigProvider {

    @Composable
    override fun buttonHeight() = MBThemeProvider.shape.compactButtonHeight

    @Composable
    override fun buttonShape() = MBThemeProvider.shape.compactButtonShape

    @Composable
    override fun buttonContentPadding() = MBThemeProvider.shape.compactButtonPaddingValues

    @Composable
    override fun buttonIconSize() = MBThemeProvider.shape.compactButtonIconSize

    @Composable
    override fun verticalButtonWidth() = MBThemeProvider.shape.verticalCompactButtonWidth

    @Composable
    override fun verticalButtonHeight() = MBThemeProvider.shape.verticalCompactButtonHeight

    @Composable
    override fun verticalButtonContentPadding() = MBThemeProvider.shape.compactVerticalButtonPaddingValues

    /**
     * Vertical buttons have a separate height for when no icon is shown, and the caller picks
     * which one applies.
     */
    @Composable
    override fun verticalButtonHeightWithoutIcon() = MBThemeProvider.shape.verticalCompactButtonHeightWithoutIcon

    @Composable
    override fun textButtonHeight() = MBThemeProvider.shape.compactTextButtonHeight

    @Composable
    override fun textButtonComponentGap() = MBThemeProvider.shape.compactTextButtonComponentGap

    @Composable
    override fun textButtonIconSize() = MBThemeProvider.shape.compactTextButtonIconSize

    /**
     * Text buttons take their font from getCompactTextButtonFont instead of from the shape values
     * above.
     */
    @Composable
    override fun textButtonTextStyle() = getCompactTextButtonFont()

    @Composable
    override fun verticalTextButtonWidth() = MBThemeProvider.shape.verticalTextCompactButtonWidth

    @Composable
    override fun verticalTextButtonHeight() = MBThemeProvider.shape.verticalTextCompactButtonHeight

    @Composable
    override fun verticalTextButtonHeightWithoutIcon() = MBThemeProvider.shape.verticalTextCompactButtonHeightWithoutIcon

    @Composable
    override fun verticalTextButtonIconSize() = MBThemeProvider.shape.verticalCompactTextButtonIconSize

    /**
     * Unlike its neighbours, this is a plain val fixed to MBUnit_x1_5. It is not read from
     * MBThemeProvider.shape, so a theme's shape values never change this gap.
     */
    override val verticalTextButtonComponentGap = MBUnit_x1_5

    @Composable
    override fun verticalTextButtonTextStyle() = getCompactVerticalTextButtonFont()

    @Composable
    override fun buttonElevation(): Dp {
        return MBThemeProvider.shape.compactButtonElevation
    }

    @Composable
    override fun floatingButtonSize(): Dp {
        return MBThemeProvider.shape.compactFloatingButtonSize
    }

    @Composable
    override fun floatingButtonPaddingValue(): PaddingValues {
        return MBThemeProvider.shape.compactFloatingButtonPaddingValue
    }

    @Composable
    override fun floatingButtonIconSize(): Dp {
        return MBThemeProvider.shape.compactFloatingButtonIconSize
    }

    /**
     * Returns the compact floating button's squared corner shape, a RoundedCornerShape, rather
     * than a Dp size.
     */
    @Composable
    override fun squaredFloatingButtonIconSize(): RoundedCornerShape {
        return MBThemeProvider.shape.squaredCompactFloatingButtonShape
    }
}
