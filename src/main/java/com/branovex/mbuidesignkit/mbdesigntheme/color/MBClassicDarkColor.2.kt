package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * Properties initialize in declaration order when the object is first accessed. So every override
 * that reads another member of this object (surface2, grey3, grey2_5, borderFocus, bgFillDefault
 * and so on) must stay below that member. Moved above it, the override would read an uninitialized
 * default instead of the palette colour.
 */
object MBClassicDarkColor : MBColorScheme {
    override val contrast = white
    override val contrastInverted = black
    override val accentPrimary = classicPrimaryDark
    override val accentSecondary = classicSecondaryDark
    override val accentAccessible = classicPrimaryDark
    override val statusSuccess = green300
    override val statusSuccessInverted = green500
    override val statusSuccessAccessible = green300
    override val statusMedium = yellow300
    override val statusMediumInverted = yellow500
    override val statusMediumAccessible = yellow300
    override val statusWarning = red300
    override val statusWarningInverted = red500
    override val fixAccentPrimary = classicPrimaryDark
    override val fixAccentSecondary = classicSecondaryDark
    override val surfaceBackground = grey950
    override val surfaceVisualArea = grey900
    override val surface0 = grey900
    override val surface1 = grey800
    override val surface2 = grey700
    override val surface3 = grey600
    override val grey0 = white_Alpha90
    override val grey1 = white_Alpha73
    override val grey2 = white_Alpha58
    override val grey2_5 = white_Alpha40
    override val grey2_75 = white_Alpha24
    override val grey3 = white_Alpha20
    override val grey4 = white_Alpha16
    override val grey5 = white_Alpha12
    override val grey6 = white_Alpha04
    override val grey0_Alpha = white_Alpha90
    override val grey1_Alpha = white_Alpha73
    override val grey2_Alpha = white_Alpha58
    override val grey2_5_Alpha = white_Alpha40
    override val grey2_75_Alpha = white_Alpha24
    override val grey3_Alpha = white_Alpha20
    /**
     * Unlike the other _Alpha entries, grey4_Alpha and grey5_Alpha do not mirror grey4 and grey5;
     * they use whiteAlpha200 and whiteAlpha150.
     */
    override val grey4_Alpha = whiteAlpha200
    override val grey5_Alpha = whiteAlpha150
    override val grey6_Alpha = white_Alpha04
    override val textPrimary = grey200
    override val textPrimaryAlpha = grey200
    override val textDisabledAlpha = black
    override val textTertiary = white_Alpha18
    override val textAccentPrimary = classicPrimaryDark
    override val textAccentSecondary = classicSecondaryDark
    override val textAccentAccessible = classicPrimaryDark
    override val textStatusSuccess = green300
    override val textStatusMedium = yellow300
    override val textStatusWarning = red300
    /**
     * Computed once, at object initialization, from the accent colour rather than taken from the
     * palette. Changing classicPrimaryDark also changes this inverted text colour.
     */
    override val textPrimaryInverted = adjustAlpha(classicPrimaryDark, 0.5F)
    override val textSecondaryInverted = adjustAlpha(classicSecondaryDark, 0.5F)
    override val textSecondaryAlphaInverted = black_Alpha60
    override val textTertiaryInverted = black
    override val textAccentPrimaryInverted = classicSecondaryDark
    override val textAccentSecondaryInverted = classicPrimaryDark
    override val textStatusSuccessInverted = green500
    override val textStatusMediumInverted = yellow500
    override val textStatusWarningInverted = red500
    /**
     * This resolves to this object's own grey3 override (white_Alpha20), not a top-level value of
     * the same name, because a member takes precedence over a top-level declaration.
     */
    override val controlsBorderColor = grey3
    /**
     * Like the line above, this reads the member grey2_5 (white_Alpha40), so it follows any change
     * to that override.
     */
    override val inputFieldBorderColor = grey2_5
    override val textTertiaryAccessible = classicPrimaryDark
    override val secondaryTextBtnAccessible = classicPrimaryDark
    override val primaryButtonFill = Color.Transparent
    override val primaryButtonPressed = Color.Transparent
    override val primaryFabFill = Color.Transparent
    override val primaryFabPressed = Color.Transparent
    /**
     * Reads the surface2 override declared above, so it follows grey700.
     */
    override val secondaryButtonFill = surface2
    override val secondaryTextBtn = white_Alpha58
    override val tertiaryButtonText = grey200
    override val tertiaryButtonPressed = classicPrimaryDark
    override val tertiaryButtonBorder = grey3
    override val bgDefault: Color = ceilBlue990
    override val bgFillDefault: Color = whiteAlpha150
    override val bgFillSecondary: Color = whiteAlpha400
    override val bgFillDefaultSelected: Color = neutral400
    override val bgFillSelected: Color = opaque500
    override val bgFillTertiary: Color = neutral500
    override val bgFillInfo: Color = neutral600
    override val bgFillInfoSubtle: Color = neutral800
    override val bgFillSuccess: Color = green_600
    override val bgFillSuccessSubtle: Color = green_800
    override val bgFillSuccessStrong: Color = green_400
    override val bgFillWarning: Color = yellow_500
    override val bgFillWarningSubtle: Color = yellow_800
    override val bgFillWarningStrong: Color = yellow_500
    override val bgFillCritical: Color = redCherry600
    override val bgFillCriticalSubtle: Color = redCherry900
    override val bgFillCriticalStrong: Color = redCherry400
    override val bgFillAccent: Color = opaque500
    override val bgFillAccentSubtle: Color = opaque800
    override val bgFillAccentStrong: Color = opaque400
    override val bgFillBrand: Color = opaque400
    override val bgNavigation: Color = ceilBlue950
    override val bgButtonSecondary: Color = whiteAlpha050
    override val bgButtonSecondaryPressed: Color = whiteAlpha200
    override val bgButtonTertiary: Color = whiteAlpha150
    override val bgButtonTertiaryPressed: Color = whiteAlpha200
    override val bgSurfaceDefault: Color = neutral900
    override val bgSurfaceGlass: Color = whiteAlpha100
    override val bgSurfaceGlassPressed: Color = whiteAlpha200
    override val bgSurfaceInverse: Color = whiteAlpha1000
    override val bgSurfaceOpacityLow: Color = whiteAlpha100
    override val bgSurfaceOpacityMedium: Color = whiteAlpha200
    override val borderDefault: Color = whiteAlpha150
    override val borderFocus: Color = opaque400
    override val borderBrand: Color = opaque400
    override val borderBrandSecondary: Color = opaque400
    override val borderSecondary: Color = neutral800
    override val borderTertiary: Color = whiteAlpha500
    override val borderCriticalDefault: Color = redCherry300
    override val borderSelected: Color = opaque400

    override val borderGlass: Color = whiteAlpha0
    override val textDefault: Color = whiteAlpha1000
    override val textSecondary: Color = whiteAlpha800
    override val textTertiary_2: Color = whiteAlpha600
    override val textSelected: Color = opaque400
    override val textOnAccent: Color = whiteAlpha1000
    override val textCritical: Color = redCherry300
    override val textButtonPrimary: Color = opaque400
    override val textButtonPrimaryPressed: Color = opaque500
    override val textButtonSecondary: Color = whiteAlpha800
    override val textButtonSecondaryPressed: Color = whiteAlpha600
    override val textInverse: Color = neutral950
    override val textButtonInverse: Color = opaque500
    override val iconDefault: Color = whiteAlpha1000
    override val iconTertiary: Color = whiteAlpha600
    override val iconCritical: Color = redCherry300
    override val iconSecondary: Color = whiteAlpha700
    override val iconButtonPrimary: Color = opaque400
    override val iconButtonPrimaryPressed: Color = opaque500
    override val iconInverse: Color = neutral950
    override val iconOnAccent: Color = whiteAlpha1000
    override val textFixedWhitePrimary: Color = whiteAlpha1000
    override val textFixedBlackPrimary: Color = neutral950
    override val textFixedBlackTertiary: Color = neutral600
    override val iconFixedWhitePrimary: Color = whiteAlpha1000
    override val iconFixedWhiteSecondary: Color = whiteAlpha800
    override val iconFixedWhiteTertiary: Color = whiteAlpha600

    /**
     * Three-stop brand gradient. The selected variant below shifts each stop to a darker palette
     * step (300/500/700 becomes 600/700/900).
     */
    override val buttonFillGradientBrand = listOf(opaque300,opaque500,opaque700)
    override val buttonFillGradientBrandSelected = listOf(opaque600,opaque700,opaque900)
    override val borderGradient=borderGradientList
    override val borderControls = listOf(whiteAlpha150,whiteAlpha0)
    override val utilitiesBlackdrop = blackAlpha700
    override val iconBrandOnBgFillActive=greySilver100
    override val textCriticalActive=redCherry400
    override val textLinkActive=opaque700
    override val textInfoActive=opaque800
    override val textWarningActive=yellow_300
    override val borderInverseActive=greySilver800
    override val bgFillCriticalActive=redCherry800
    override val bgFillBrandActive=opaque500
    override val bgFillWarningActive=yellow_600
    override val bgSurfaceActive=greySilver800
    /**
     * From here on most entries alias tokens declared above. Retuning a base token such as
     * bgFillDefault or borderDefault therefore also changes controls, chips, text fields,
     * switches, checkboxes, progress bars, range tracks and the bottom sheet handle.
     */
    override val borderFocusIndicator: Color = borderFocus
    override val controlsBackgroundColor= bgFillDefault
    override val controlShadowGradient= blackAlpha200
    override val chipBackground= bgFillDefault
    override val chipBackgroundSelected= bgFillAccent
    override val chipBorderSelected= listOf(whiteAlpha150, whiteAlpha0)
    /**
     * Both stops are the same colour, so the unselected chip border draws as a solid colour
     * through the same list-based property as the selected border.
     */
    override val chipBorderUnselected= listOf(borderDefault, borderDefault)
    override val textFieldBackground=bgFillDefault
    override val textFieldSupportingText=textTertiary_2
    override val textFieldCursor= iconDefault
    override val pinTextFieldText= textDefault
    override val passwordVisibilityIcon= iconDefault
    override val secondaryButtonBorderDefault= borderBrandSecondary
    override val secondaryButtonTextPressed=textButtonPrimary
    override val tertiaryButtonBorderDefault= borderDefault
    override val tertiaryButtonBorderPressed= borderDefault
    override val tertiaryButtonTextPressed= textDefault
    override val tertiaryFloatingButtonIconPressed=iconDefault
    override val switchBackgroundFill=bgFillDefault
    /**
     * All three stops are transparent, so this scheme shows no visible thumb gradient.
     */
    override val switchThumbGradient= listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val switchTrackBorder=borderDefault
    override val checkboxUnselectedBgColor= bgFillDefault
    /**
     * Holds the same list that is assigned to borderControls above, so both always carry identical
     * stops.
     */
    override val checkboxCheckedBorder= borderControls
    override val dividerColor= borderDefault
    override val progressBarTrackColor= bgFillDefault
    override val navigationBarContainer= bgNavigation
    override val navigationBarContent= textTertiary_2
    override val navigationBarSelectedContent= textDefault
    override val avatarBorderSelected= borderSelected
    override val inlineTabContent=textTertiary_2
    override val inlineTabContentSelected= textDefault
    override val inlineTabDivider= Color.Transparent
    override val inlineTabSelectedIndicator=borderSelected
    override val inlineTabBackground= Color.Transparent
    override val rangeScale= borderDefault
    override val rangeTrackBackgroundColor= bgFillDefault
    /**
     * The outer stops are blackAlpha200 and the middle is transparent, so only the ends of the
     * track are shaded.
     */
    override val rangeTrackGradient= listOf(blackAlpha200,Color.Transparent,blackAlpha200)
    override val rangeTrackEdgeGradient= blackAlpha200
    override val bottomSheetDragHandleColor= bgFillDefault

    override val topAppBarContainerColor: Color = Color.Transparent

    override val topAppBarText: Color = textDefault

    override val topAppBarIcon: Color = iconDefault
    override val accordionIcon= iconDefault
    override val accordionTextContent= textSecondary
    override val accordionTitle= textDefault
    /**
     * Runs from transparent to opaque400, so the spinner fades in toward the brand colour.
     */
    override val spinnerGradient= listOf(Color.Transparent, opaque400)
    override val dialogContent= textSecondary
    override val dialogScrollbar=bgFillTertiary
    override val shadowStartColor=blackAlpha200
    override val snackbarBodyText= textInverse
    override val cellPressedBg= bgSurfaceGlassPressed
    override val pageControlActive= white
    override val pageControlInactive= nativeUnselected
    override val pageControlWithBackgroundInactive= whiteAlpha600
    override val tooltipBgColor= bgSurfaceInverse

}
