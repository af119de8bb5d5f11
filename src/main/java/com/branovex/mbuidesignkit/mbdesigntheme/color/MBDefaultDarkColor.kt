/*
 * Supplies the dark-mode colour palette as a singleton implementation of MBColorScheme. It assigns
 * a Color, or a List<Color> for gradients, to every role the scheme declares. Most values come
 * from shared palette constants such as the Grey, Blue, Green, Yellow and Red shades and the
 * White/Black alpha variants. Many roles reuse another role declared earlier in the same object,
 * so changing a base role like accentPrimary or grey3 changes every role copied from it. All
 * values are fixed once the object is initialized, and several roles are set to Color.Unspecified
 * or Color.Transparent instead of a palette colour.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha

/**
 * Property initializers run top to bottom, and every role that copies another role refers only to
 * one declared above it. Keep that order when moving lines, because reading a property before its
 * own line runs would not give the palette colour.
 */
object MBDefaultDarkColor : MBColorScheme {
    override val contrast = White
    override val contrastInverted = Black
    override val accentPrimary = Blue300
    override val accentSecondary = Blue500
    /**
     * Same as accentPrimary, so the accessible accent here is Blue300 rather than a separate
     * shade.
     */
    override val accentAccessible = accentPrimary
    override val statusSuccess = Green300
    override val statusSuccessInverted = Green500
    override val statusSuccessAccessible = Green300
    override val statusMedium = Yellow300
    override val statusMediumInverted = Yellow500
    override val statusMediumAccessible = Yellow300
    override val statusWarning = Red300
    override val statusWarningInverted = Red500
    /**
     * The fixed accents reverse the plain accents. fixAccentPrimary is Blue500 and
     * fixAccentSecondary is Blue300 by way of accentPrimary, whereas accentPrimary is Blue300 and
     * accentSecondary is Blue500.
     */
    override val fixAccentPrimary = Blue500
    override val fixAccentSecondary = accentPrimary
    override val surfaceBackground = Grey950
    override val surfaceVisualArea = Grey900
    override val surface0 = Grey900
    override val surface1 = Grey800
    override val surface2 = Grey700
    override val surface3 = Grey600
    /**
     * The grey ramp follows the palette in suffix order: grey0 Grey200, grey1 Grey300, grey2
     * Grey350, grey2_5 Grey400, grey2_75 Grey500, grey3 Grey600, grey4 Grey700, grey5 Grey800. The
     * fractional names add extra steps between grey2 and grey3.
     */
    override val grey0 = Grey200
    override val grey1 = Grey300
    override val grey2 = Grey350
    override val grey2_5 = Grey400
    override val grey2_75 = Grey500
    override val grey3 = Grey600
    override val grey4 = Grey700
    override val grey5 = Grey800
    /**
     * ARGB literal: alpha 0xFF makes it opaque, and red, green and blue are each 0x09 (9 of 255).
     * That gives a near-black shade that is not taken from the palette constants.
     */
    override val grey6 = Color(0xFF090909)
    /**
     * Each alpha grey is a translucent white instead of an opaque grey, so the colour seen depends
     * on the surface drawn beneath it.
     */
    override val grey0_Alpha = White_Alpha90
    override val grey1_Alpha = White_Alpha73
    override val grey2_Alpha = White_Alpha58
    override val grey2_5_Alpha = White_Alpha40
    override val grey2_75_Alpha = White_Alpha24
    override val grey3_Alpha = White_Alpha20
    override val grey4_Alpha = WhiteAlpha200
    override val grey5_Alpha = WhiteAlpha150
    override val grey6_Alpha = White_Alpha04
    override val textPrimary = Grey200
    override val textPrimaryAlpha = Grey200
    override val textDisabledAlpha = Black
    override val textTertiary = White_Alpha18
    override val textAccentPrimary = accentPrimary
    override val textAccentSecondary = Blue500
    override val textAccentAccessible = accentPrimary
    override val textStatusSuccess = Green300
    override val textStatusMedium = Yellow300
    override val textStatusWarning = Red300
    override val textPrimaryInverted = Black
    override val textSecondaryInverted = Grey400
    override val textSecondaryAlphaInverted = Black_Alpha60
    override val textTertiaryInverted = Black_Alpha18
    override val textAccentPrimaryInverted = Blue500
    override val textAccentSecondaryInverted = accentPrimary
    override val textStatusSuccessInverted = Green500
    override val textStatusMediumInverted = Yellow500
    override val textStatusWarningInverted = Red500
    /**
     * controlsBorderColor, tertiaryButtonBorder, borderSecondary, borderTertiary,
     * switchBackgroundFill, dividerColor and progressBarTrackColor all resolve to grey3, which is
     * Grey600.
     */
    override val controlsBorderColor = grey3
    override val inputFieldBorderColor = grey2_5
    override val textTertiaryAccessible = Blue500

    override val secondaryTextBtnAccessible = Blue500
    /**
     * Primary buttons use the fixed accents, so they fill with Blue500 and turn Blue300 when
     * pressed. The FAB below uses the plain accents and goes the other way: Blue300 fill, Blue500
     * pressed.
     */
    override val primaryButtonFill = fixAccentPrimary
    override val primaryButtonPressed = fixAccentSecondary
    override val primaryFabFill = accentPrimary
    override val primaryFabPressed = accentSecondary
    override val secondaryButtonFill = surface2
    override val secondaryTextBtn = Grey200
    override val tertiaryButtonText = Grey200
    override val tertiaryButtonPressed = Blue500
    override val tertiaryButtonBorder = grey3
    override val bgDefault = surface0
    override val bgFillDefault = grey5
    /**
     * Color.Unspecified is Compose's marker for no colour set, and its isSpecified returns false.
     * Color.Transparent is a real colour with zero alpha, so code reading these roles sees the two
     * differently.
     */
    override val bgFillSecondary: Color = Color.Unspecified
    override val bgFillDefaultSelected: Color = grey2_5
    override val bgFillSelected = accentPrimary
    override val bgFillTertiary: Color = Color.Unspecified
    override val bgFillInfo = grey6
    override val bgFillInfoSubtle = grey6
    /**
     * copy keeps Green300's red, green and blue and sets alpha to 0.08, about 8% opacity. The
     * plain, Subtle and Strong variants share that value, and the warning and critical groups
     * below follow the same pattern with Yellow300 and Red300.
     */
    override val bgFillSuccess = Green300.copy(alpha = 0.08f)
    override val bgFillSuccessSubtle = Green300.copy(alpha = 0.08f)
    override val bgFillSuccessStrong = Green300.copy(alpha = 0.08f)
    override val bgFillWarning = Yellow300.copy(alpha = 0.08f)
    override val bgFillWarningSubtle = Yellow300.copy(alpha = 0.08f)
    override val bgFillWarningStrong = Yellow300.copy(alpha = 0.08f)
    override val bgFillCritical = Red300.copy(alpha = 0.08f)
    override val bgFillCriticalSubtle = Red300.copy(alpha = 0.08f)
    override val bgFillCriticalStrong = Red300.copy(alpha = 0.08f)
    override val bgFillAccent = grey6
    override val bgFillAccentSubtle = grey6
    override val bgFillAccentStrong = accentPrimary
    override val bgFillBrand = accentPrimary
    override val bgNavigation: Color = Color.Unspecified
    override val bgButtonSecondary = surface2
    /**
     * Pressed secondary and tertiary buttons get a background with zero alpha, so what lies behind
     * the button shows through instead of surface2.
     */
    override val bgButtonSecondaryPressed: Color = Color.Transparent
    override val bgButtonTertiary = surface2
    override val bgButtonTertiaryPressed: Color = Color.Transparent
    override val bgSurfaceDefault = surface1
    override val bgSurfaceGlass = surface2
    override val bgSurfaceGlassPressed = surface2
    override val bgSurfaceInverse = surface3
    override val bgSurfaceOpacityLow: Color = Color.Unspecified
    override val bgSurfaceOpacityMedium: Color = Color.Unspecified
    override val borderDefault = grey2_5
    override val borderFocus = accentPrimary
    override val borderBrand: Color = Color.Transparent
    override val borderBrandSecondary = Blue500
    override val borderSecondary = grey3
    override val borderTertiary = grey3
    override val borderCriticalDefault = Red300
    override val borderSelected = Blue500
    override val borderGlass: Color = Color.Transparent
    override val textDefault = Grey200
    override val textSecondary = Grey350
    override val textTertiary_2: Color = Color.Transparent
    override val textSelected = textAccentPrimary
    override val textOnAccent = White
    override val textCritical = statusWarning
    override val textButtonPrimary = accentPrimary
    override val textButtonPrimaryPressed = Blue500
    override val textButtonSecondary = Grey200
    override val textButtonSecondaryPressed = Blue500
    override val textInverse = Black
    override val textButtonInverse = accentPrimary
    override val iconDefault = White
    override val iconTertiary: Color = Color.Unspecified
    override val iconCritical = statusWarning
    override val iconSecondary = Grey200
    override val iconButtonPrimary = accentPrimary
    override val iconButtonPrimaryPressed = Blue500
    override val iconInverse = Black
    /**
     * Icons on accent use FixWhite, while textOnAccent above uses White, so the two roles come
     * from separate palette constants.
     */
    override val iconOnAccent = FixWhite
    override val textFixedWhitePrimary = White
    override val textFixedBlackPrimary = Black
    override val textFixedBlackTertiary = Black
    override val iconFixedWhitePrimary = White
    override val iconFixedWhiteSecondary = White
    override val iconFixedWhiteTertiary = White
    /**
     * Every stop in both brand gradients is Color.Transparent, so these gradients add no visible
     * colour to the button fill.
     */
    override val buttonFillGradientBrand = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val buttonFillGradientBrandSelected = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    /**
     * Five identical White_Alpha20 stops make this gradient border look like one flat translucent
     * white.
     */
    override val borderGradient: List<Color> = listOf(
        White_Alpha20,
        White_Alpha20,
        White_Alpha20,
        White_Alpha20,
        White_Alpha20
    )
    /**
     * Both stops are Color.Unspecified rather than palette colours.
     */
    override val borderControls = listOf<Color>(Color.Unspecified, Color.Unspecified)

    override val utilitiesBlackdrop = BlackAlpha600
    override val iconBrandOnBgFillActive: Color = Color.Unspecified
    /**
     * textCriticalActive is Red500 via statusWarningInverted, while textCritical is Red300 via
     * statusWarning.
     */
    override val textCriticalActive: Color = statusWarningInverted
    override val textLinkActive: Color = Color.Unspecified
    override val textInfoActive: Color = Color.Unspecified
    override val textWarningActive: Color = Color.Unspecified
    override val borderInverseActive: Color = Color.Unspecified
    override val bgFillCriticalActive: Color = Color.Unspecified
    override val bgFillBrandActive: Color = Color.Unspecified
    override val bgFillWarningActive: Color = Color.Unspecified
    override val bgSurfaceActive: Color = Color.Unspecified
    override val borderFocusIndicator: Color = accentPrimary
    /**
     * ARGB 0x33000000 is black with alpha 0x33, which is 51 of 255 or about 20% opacity.
     * checkboxUnselectedBgColor reuses this value.
     */
    override val controlsBackgroundColor: Color = Color(0x33000000)
    override val controlShadowGradient: Color = WhiteAlpha0
    override val chipBackground: Color = surface2
    /**
     * Selected chips share the unselected background and differ only by their border. Selected
     * chips use two accentPrimary stops, and unselected chips use two White_Alpha20 stops.
     */
    override val chipBackgroundSelected: Color = chipBackground
    override val chipBorderSelected = listOf(accentPrimary, accentPrimary)
    override val chipBorderUnselected = listOf(White_Alpha20, White_Alpha20)
    override val textFieldBackground: Color = Black_Alpha18
    override val textFieldSupportingText: Color = textSecondary
    override val textFieldCursor: Color = accentPrimary
    override val pinTextFieldText: Color = textPrimary
    override val passwordVisibilityIcon: Color = Grey200
    override val secondaryButtonBorderDefault: Color = accentPrimary
    override val secondaryButtonTextPressed: Color = Blue500
    override val tertiaryButtonBorderDefault: Color = White_Alpha20
    override val tertiaryButtonBorderPressed: Color = Blue500
    override val tertiaryButtonTextPressed: Color = Blue500
    override val tertiaryFloatingButtonIconPressed: Color = Blue500
    override val switchBackgroundFill: Color = grey3
    /**
     * All three stops are black, with alpha 0x1A (26 of 255, about 10%), then 0x01, then 0x00. The
     * thumb shading therefore fades from a faint dark tint to fully transparent.
     */
    override val switchThumbGradient: List<Color> = listOf(Color(0x1A000000), Color(0x01000000), Color(0x00000000))
    override val switchTrackBorder: Color = Color.Transparent
    override val checkboxUnselectedBgColor: Color = controlsBackgroundColor
    override val checkboxCheckedBorder: List<Color> = listOf(WhiteAlpha0, WhiteAlpha0)
    override val dividerColor: Color = grey3
    override val progressBarTrackColor: Color = grey3

    override val navigationBarContainer: Color = grey5
    override val navigationBarContent: Color = grey2_5
    override val navigationBarSelectedContent: Color = accentPrimary

    override val avatarBorderSelected: Color = accentPrimary

    override val inlineTabContent: Color = textSecondary
    override val inlineTabContentSelected: Color = accentPrimary
    /**
     * Resolves to grey3 through dividerColor, which is declared above it.
     */
    override val inlineTabDivider: Color = dividerColor
    override val inlineTabSelectedIndicator: Color = accentPrimary
    override val inlineTabBackground: Color = surface2

    override val rangeScale: Color = grey2
    override val rangeTrackBackgroundColor: Color = grey6
    /**
     * Three stops: Grey300 via grey1, Black via contrastInverted, and Grey600 via grey3.
     */
    override val rangeTrackGradient: List<Color> = listOf(grey1, contrastInverted, grey3)
    /**
     * Built from contrast, which is White in this scheme, passed through adjustAlpha with 0.8f.
     * The result is computed once, when the object is initialized.
     */
    override val rangeTrackEdgeGradient: Color = contrast.adjustAlpha(0.8f)

    override val bottomSheetDragHandleColor: Color = White_Alpha20

    /**
     * The top app bar takes the Fix colours rather than contrast or textPrimary, so it does not
     * follow the other text and icon roles of this scheme.
     */
    override val topAppBarContainerColor: Color = FixBlack
    override val topAppBarText: Color = FixTextWhite
    override val topAppBarIcon: Color = FixWhite

    override val accordionIcon: Color = GreySilver200
    override val accordionTextContent: Color = textPrimary
    override val accordionTitle: Color = textPrimary

    override val spinnerGradient: List<Color> = listOf(accentPrimary, Color.Transparent)

    override val dialogContent: Color = textPrimary
    override val dialogScrollbar: Color = accentPrimary

    override val shadowStartColor: Color = BlackAlpha20

    override val snackbarBodyText: Color = textPrimary

    /**
     * accentPrimary (Blue300) at alpha 0.1, about 10% opacity, gives a light tint behind pressed
     * cells.
     */
    override val cellPressedBg: Color = accentPrimary.copy(alpha = 0.1f)

    override val pageControlActive: Color = accentPrimary
    override val pageControlInactive: Color = grey2_5
    override val pageControlWithBackgroundInactive: Color = Color.Unspecified

    /**
     * The tooltip background is plain White, the same constant used by contrast and iconDefault in
     * this scheme.
     */
    override val tooltipBgColor: Color = White
}
