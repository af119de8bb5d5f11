package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha

/**
 * Dark palette for MBColorScheme. Properties are assigned in declaration order when the object is
 * first touched, so any property that reads another member of this object must stay below it;
 * placing it above would read the field before it is assigned.
 */
object MBDefaultDarkColor : MBColorScheme {
    override val contrast = white
    override val contrastInverted = black
    override val accentPrimary = blue300
    override val accentSecondary = blue500
    override val accentAccessible = accentPrimary
    override val statusSuccess = green300
    override val statusSuccessInverted = green500
    override val statusSuccessAccessible = green300
    override val statusMedium = yellow300
    override val statusMediumInverted = yellow500
    override val statusMediumAccessible = yellow300
    override val statusWarning = red300
    override val statusWarningInverted = red500
    override val fixAccentPrimary = blue500
    /**
     * Swaps the accent pair against the fixAccent names: fixAccentPrimary is blue500 and
     * fixAccentSecondary resolves to blue300, so primaryButtonPressed ends up lighter than
     * primaryButtonFill.
     */
    override val fixAccentSecondary = accentPrimary
    override val surfaceBackground = grey950
    override val surfaceVisualArea = grey900
    override val surface0 = grey900
    override val surface1 = grey800
    override val surface2 = grey700
    override val surface3 = grey600
    /**
     * The scheme's greyN names are offset from the palette: grey0 is grey200, grey3 is grey600,
     * grey5 is grey800. Members below that read grey3 or grey2_5 get these mapped values, not
     * palette entries.
     */
    override val grey0 = grey200
    override val grey1 = grey300
    override val grey2 = grey350
    override val grey2_5 = grey400
    override val grey2_75 = grey500
    override val grey3 = grey600
    override val grey4 = grey700
    override val grey5 = grey800
    /**
     * ARGB literal with alpha 0xFF, so it is fully opaque. It is the only grey step not taken from
     * the palette. bgFillInfo, bgFillAccent and rangeTrackBackgroundColor all read it.
     */
    override val grey6 = Color(0xFF090909)
    override val grey0_Alpha = white_Alpha90
    override val grey1_Alpha = white_Alpha73
    override val grey2_Alpha = white_Alpha58
    override val grey2_5_Alpha = white_Alpha40
    override val grey2_75_Alpha = white_Alpha24
    override val grey3_Alpha = white_Alpha20
    override val grey4_Alpha = whiteAlpha200
    override val grey5_Alpha = whiteAlpha150
    override val grey6_Alpha = white_Alpha04
    override val textPrimary = grey200
    override val textPrimaryAlpha = grey200
    override val textDisabledAlpha = black
    override val textTertiary = white_Alpha18
    override val textAccentPrimary = accentPrimary
    override val textAccentSecondary = blue500
    override val textAccentAccessible = accentPrimary
    override val textStatusSuccess = green300
    override val textStatusMedium = yellow300
    override val textStatusWarning = red300
    override val textPrimaryInverted = black
    override val textSecondaryInverted = grey400
    override val textSecondaryAlphaInverted = black_Alpha60
    override val textTertiaryInverted = black_Alpha18
    override val textAccentPrimaryInverted = blue500
    override val textAccentSecondaryInverted = accentPrimary
    override val textStatusSuccessInverted = green500
    override val textStatusMediumInverted = yellow500
    override val textStatusWarningInverted = red500
    /**
     * Reads the scheme member grey3, so this is grey600.
     */
    override val controlsBorderColor = grey3
    override val inputFieldBorderColor = grey2_5
    override val textTertiaryAccessible = blue500

    override val secondaryTextBtnAccessible = blue500
    override val primaryButtonFill = fixAccentPrimary
    override val primaryButtonPressed = fixAccentSecondary
    override val primaryFabFill = accentPrimary
    override val primaryFabPressed = accentSecondary
    override val secondaryButtonFill = surface2
    override val secondaryTextBtn = grey200
    override val tertiaryButtonText = grey200
    override val tertiaryButtonPressed = blue500
    override val tertiaryButtonBorder = grey3
    override val bgDefault = surface0
    override val bgFillDefault = grey5
    /**
     * Color.Unspecified is not the same as Color.Transparent: isSpecified is false for it, so code
     * that checks isSpecified or uses takeOrElse can substitute its own colour.
     */
    override val bgFillSecondary: Color = Color.Unspecified
    override val bgFillDefaultSelected: Color = grey2_5
    override val bgFillSelected = accentPrimary
    override val bgFillTertiary: Color = Color.Unspecified
    override val bgFillInfo = grey6
    override val bgFillInfoSubtle = grey6
    /**
     * copy(alpha) replaces green300's alpha with 0.08 rather than scaling it. The plain, Subtle
     * and Strong variants of each status fill are identical in this scheme.
     */
    override val bgFillSuccess = green300.copy(alpha = 0.08f)
    override val bgFillSuccessSubtle = green300.copy(alpha = 0.08f)
    override val bgFillSuccessStrong = green300.copy(alpha = 0.08f)
    override val bgFillWarning = yellow300.copy(alpha = 0.08f)
    override val bgFillWarningSubtle = yellow300.copy(alpha = 0.08f)
    override val bgFillWarningStrong = yellow300.copy(alpha = 0.08f)
    override val bgFillCritical = red300.copy(alpha = 0.08f)
    override val bgFillCriticalSubtle = red300.copy(alpha = 0.08f)
    override val bgFillCriticalStrong = red300.copy(alpha = 0.08f)
    override val bgFillAccent = grey6
    override val bgFillAccentSubtle = grey6
    override val bgFillAccentStrong = accentPrimary
    override val bgFillBrand = accentPrimary
    override val bgNavigation: Color = Color.Unspecified
    override val bgButtonSecondary = surface2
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
    override val borderBrandSecondary = blue500
    override val borderSecondary = grey3
    override val borderTertiary = grey3
    override val borderCriticalDefault = red300
    override val borderSelected = blue500
    override val borderGlass: Color = Color.Transparent
    override val textDefault = grey200
    override val textSecondary = grey350
    override val textTertiary_2: Color = Color.Transparent
    /**
     * Resolves through textAccentPrimary to accentPrimary, which is blue300.
     */
    override val textSelected = textAccentPrimary
    override val textOnAccent = white
    override val textCritical = statusWarning
    override val textButtonPrimary = accentPrimary
    override val textButtonPrimaryPressed = blue500
    override val textButtonSecondary = grey200
    override val textButtonSecondaryPressed = blue500
    override val textInverse = black
    override val textButtonInverse = accentPrimary
    override val iconDefault = white
    override val iconTertiary: Color = Color.Unspecified
    override val iconCritical = statusWarning
    override val iconSecondary = grey200
    override val iconButtonPrimary = accentPrimary
    override val iconButtonPrimaryPressed = blue500
    override val iconInverse = black
    override val iconOnAccent = fixWhite
    override val textFixedWhitePrimary = white
    override val textFixedBlackPrimary = black
    override val textFixedBlackTertiary = black
    override val iconFixedWhitePrimary = white
    override val iconFixedWhiteSecondary = white
    override val iconFixedWhiteTertiary = white
    override val buttonFillGradientBrand = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val buttonFillGradientBrandSelected = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val borderGradient: List<Color> = listOf(
        white_Alpha20,
        white_Alpha20,
        white_Alpha20,
        white_Alpha20,
        white_Alpha20
    )
    override val borderControls = listOf<Color>(Color.Unspecified, Color.Unspecified)

    override val utilitiesBlackdrop = blackAlpha600
    override val iconBrandOnBgFillActive: Color = Color.Unspecified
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
    override val controlsBackgroundColor: Color = Color(0x33000000)
    override val controlShadowGradient: Color = whiteAlpha0
    override val chipBackground: Color = surface2
    /**
     * Same fill as the unselected state. In this scheme, selected and unselected chips differ only
     * by chipBorderSelected and chipBorderUnselected.
     */
    override val chipBackgroundSelected: Color = chipBackground
    override val chipBorderSelected = listOf(accentPrimary, accentPrimary)
    override val chipBorderUnselected = listOf(white_Alpha20, white_Alpha20)
    override val textFieldBackground: Color = black_Alpha18
    override val textFieldSupportingText: Color = textSecondary
    override val textFieldCursor: Color = accentPrimary
    override val pinTextFieldText: Color = textPrimary
    override val passwordVisibilityIcon: Color = grey200
    override val secondaryButtonBorderDefault: Color = accentPrimary
    override val secondaryButtonTextPressed: Color = blue500
    override val tertiaryButtonBorderDefault: Color = white_Alpha20
    override val tertiaryButtonBorderPressed: Color = blue500
    override val tertiaryButtonTextPressed: Color = blue500
    override val tertiaryFloatingButtonIconPressed: Color = blue500
    override val switchBackgroundFill: Color = grey3
    /**
     * Black stops whose alpha drops from 0x1A (about 10%) to 0x01 and then 0x00, giving a shadow
     * that fades out across the thumb.
     */
    override val switchThumbGradient: List<Color> = listOf(Color(0x1A000000), Color(0x01000000), Color(0x00000000))
    override val switchTrackBorder: Color = Color.Transparent
    override val checkboxUnselectedBgColor: Color = controlsBackgroundColor
    override val checkboxCheckedBorder: List<Color> = listOf(whiteAlpha0, whiteAlpha0)
    override val dividerColor: Color = grey3
    override val progressBarTrackColor: Color = grey3

    override val navigationBarContainer: Color = grey5
    override val navigationBarContent: Color = grey2_5
    override val navigationBarSelectedContent: Color = accentPrimary

    override val avatarBorderSelected: Color = accentPrimary

    override val inlineTabContent: Color = textSecondary
    override val inlineTabContentSelected: Color = accentPrimary
    override val inlineTabDivider: Color = dividerColor
    override val inlineTabSelectedIndicator: Color = accentPrimary
    override val inlineTabBackground: Color = surface2

    override val rangeScale: Color = grey2
    override val rangeTrackBackgroundColor: Color = grey6
    /**
     * All three stops are scheme members: grey1 is grey300, contrastInverted is black, and grey3
     * is grey600.
     */
    override val rangeTrackGradient: List<Color> = listOf(grey1, contrastInverted, grey3)
    override val rangeTrackEdgeGradient: Color = adjustAlpha(contrast, 0.8f)

    override val bottomSheetDragHandleColor: Color = white_Alpha20

    override val topAppBarContainerColor: Color = fixBlack
    override val topAppBarText: Color = fixTextWhite
    override val topAppBarIcon: Color = fixWhite

    override val accordionIcon: Color = greySilver200
    override val accordionTextContent: Color = textPrimary
    override val accordionTitle: Color = textPrimary

    override val spinnerGradient: List<Color> = listOf(accentPrimary, Color.Transparent)

    override val dialogContent: Color = textPrimary
    override val dialogScrollbar: Color = accentPrimary

    override val shadowStartColor: Color = blackAlpha20

    override val snackbarBodyText: Color = textPrimary

    /**
     * Blue300 at 10% alpha. copy replaces the alpha of accentPrimary rather than scaling it.
     */
    override val cellPressedBg: Color = accentPrimary.copy(alpha = 0.1f)

    override val pageControlActive: Color = accentPrimary
    override val pageControlInactive: Color = grey2_5
    override val pageControlWithBackgroundInactive: Color = Color.Unspecified

    override val tooltipBgColor: Color = white
}
