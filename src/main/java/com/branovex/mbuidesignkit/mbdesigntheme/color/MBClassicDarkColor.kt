/*
 * Defines the Classic dark colour scheme as a singleton MBColorScheme, fixed once the object is
 * first accessed. Foundation, surface, grey, text and background values come straight from palette
 * constants or two file-private anchors. The later component entries alias those semantic values
 * or hold small lists of gradient stops. Kotlin runs these initialisers in declaration order,
 * which is why each alias sits below its source.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * Dark brand anchors: MB600 as primary and MBSecondaryDark400 as secondary. They feed the accents,
 * fixed accents, accessible text, tertiary pressed state and, through adjustAlpha, two inverted
 * text values.
 */
private val classicPrimaryDark = MB600
private val classicSecondaryDark = MBSecondaryDark400

object MBClassicDarkColor : MBColorScheme {
    override val contrast = White
    override val contrastInverted = Black
    override val accentPrimary = classicPrimaryDark
    override val accentSecondary = classicSecondaryDark
    override val accentAccessible = classicPrimaryDark
    /**
     * Dark statuses flip the light pattern: base and accessible use the 300 step, while the
     * inverted variant uses 500.
     */
    override val statusSuccess = Green300
    override val statusSuccessInverted = Green500
    override val statusSuccessAccessible = Green300
    override val statusMedium = Yellow300
    override val statusMediumInverted = Yellow500
    override val statusMediumAccessible = Yellow300
    override val statusWarning = Red300
    override val statusWarningInverted = Red500
    override val fixAccentPrimary = classicPrimaryDark
    override val fixAccentSecondary = classicSecondaryDark
    /**
     * Surfaces step one palette level at a time, from Grey950 for the background through Grey900
     * at surface0 to Grey600 at surface3.
     */
    override val surfaceBackground = Grey950
    override val surfaceVisualArea = Grey900
    override val surface0 = Grey900
    override val surface1 = Grey800
    override val surface2 = Grey700
    override val surface3 = Grey600
    /**
     * In dark mode the grey ladder is built from translucent white rather than opaque greys,
     * falling by name from White_Alpha90 at grey0 to White_Alpha04 at grey6.
     */
    override val grey0 = White_Alpha90
    override val grey1 = White_Alpha73
    override val grey2 = White_Alpha58
    override val grey2_5 = White_Alpha40
    override val grey2_75 = White_Alpha24
    override val grey3 = White_Alpha20
    override val grey4 = White_Alpha16
    override val grey5 = White_Alpha12
    override val grey6 = White_Alpha04
    override val grey0_Alpha = White_Alpha90
    override val grey1_Alpha = White_Alpha73
    override val grey2_Alpha = White_Alpha58
    override val grey2_5_Alpha = White_Alpha40
    override val grey2_75_Alpha = White_Alpha24
    override val grey3_Alpha = White_Alpha20
    /**
     * grey4_Alpha and grey5_Alpha come from the WhiteAlpha200 and WhiteAlpha150 family, so they
     * differ from grey4 and grey5. The other alpha steps equal their plain counterparts.
     */
    override val grey4_Alpha = WhiteAlpha200
    override val grey5_Alpha = WhiteAlpha150
    override val grey6_Alpha = White_Alpha04
    override val textPrimary = Grey200
    override val textPrimaryAlpha = Grey200
    override val textDisabledAlpha = Black
    override val textTertiary = White_Alpha18
    override val textAccentPrimary = classicPrimaryDark
    override val textAccentSecondary = classicSecondaryDark
    override val textAccentAccessible = classicPrimaryDark
    override val textStatusSuccess = Green300
    override val textStatusMedium = Yellow300
    override val textStatusWarning = Red300
    /**
     * Computed at initialisation by calling adjustAlpha with 0.5F on each anchor. Unlike the
     * surrounding entries, these follow any change to the anchors.
     */
    override val textPrimaryInverted = classicPrimaryDark.adjustAlpha(0.5F)
    override val textSecondaryInverted = classicSecondaryDark.adjustAlpha(0.5F)
    override val textSecondaryAlphaInverted = Black_Alpha60
    override val textTertiaryInverted = Black
    /**
     * The inverted accents swap the anchors, so the inverted primary is MBSecondaryDark400 and the
     * inverted secondary is MB600.
     */
    override val textAccentPrimaryInverted = classicSecondaryDark
    override val textAccentSecondaryInverted = classicPrimaryDark
    override val textStatusSuccessInverted = Green500
    override val textStatusMediumInverted = Yellow500
    override val textStatusWarningInverted = Red500
    /**
     * These resolve through the grey ladder above: controls and tertiary button borders to grey3
     * (White_Alpha20), input fields to grey2_5 (White_Alpha40).
     */
    override val controlsBorderColor = grey3
    override val inputFieldBorderColor = grey2_5
    override val textTertiaryAccessible = classicPrimaryDark
    override val secondaryTextBtnAccessible = classicPrimaryDark
    override val primaryButtonFill = Color.Transparent
    override val primaryButtonPressed = Color.Transparent
    override val primaryFabFill = Color.Transparent
    override val primaryFabPressed = Color.Transparent
    /**
     * Reads surface2, so the secondary button fill is Grey700. This works because the surfaces are
     * initialised further up.
     */
    override val secondaryButtonFill = surface2
    override val secondaryTextBtn = White_Alpha58
    override val tertiaryButtonText = Grey200
    override val tertiaryButtonPressed = classicPrimaryDark
    override val tertiaryButtonBorder = grey3
    override val bgDefault: Color = CeilBlue990
    /**
     * The default fill is translucent white (WhiteAlpha150). Controls, chips, text fields,
     * switches, checkboxes, progress and range tracks and the drag handle all read it below.
     */
    override val bgFillDefault: Color = WhiteAlpha150
    override val bgFillSecondary: Color = WhiteAlpha400
    override val bgFillDefaultSelected: Color = Neutral400
    /**
     * Selection, accent and brand use the Opaque family: bgFillSelected and bgFillAccent are
     * Opaque500, while bgFillAccentStrong and bgFillBrand are Opaque400.
     */
    override val bgFillSelected: Color = Opaque500
    override val bgFillTertiary: Color = Neutral500
    override val bgFillInfo: Color = Neutral600
    override val bgFillInfoSubtle: Color = Neutral800
    override val bgFillSuccess: Color = Green_600
    override val bgFillSuccessSubtle: Color = Green_800
    override val bgFillSuccessStrong: Color = Green_400
    override val bgFillWarning: Color = Yellow_500
    override val bgFillWarningSubtle: Color = Yellow_800
    override val bgFillWarningStrong: Color = Yellow_500
    override val bgFillCritical: Color = RedCherry600
    override val bgFillCriticalSubtle: Color = RedCherry900
    override val bgFillCriticalStrong: Color = RedCherry400
    override val bgFillAccent: Color = Opaque500
    override val bgFillAccentSubtle: Color = Opaque800
    override val bgFillAccentStrong: Color = Opaque400
    override val bgFillBrand: Color = Opaque400
    /**
     * Navigation uses CeilBlue950 while the page default is CeilBlue990. navigationBarContainer
     * reads this entry.
     */
    override val bgNavigation: Color = CeilBlue950
    override val bgButtonSecondary: Color = WhiteAlpha050
    override val bgButtonSecondaryPressed: Color = WhiteAlpha200
    override val bgButtonTertiary: Color = WhiteAlpha150
    override val bgButtonTertiaryPressed: Color = WhiteAlpha200
    override val bgSurfaceDefault: Color = Neutral900
    override val bgSurfaceGlass: Color = WhiteAlpha100
    override val bgSurfaceGlassPressed: Color = WhiteAlpha200
    /**
     * The inverse surface is opaque white in dark mode, and the tooltip background reads it.
     * Snackbar text, via textInverse, is Neutral950.
     */
    override val bgSurfaceInverse: Color = WhiteAlpha1000
    override val bgSurfaceOpacityLow: Color = WhiteAlpha100
    override val bgSurfaceOpacityMedium: Color = WhiteAlpha200
    /**
     * borderDefault (WhiteAlpha150) is reused below by the divider, the unselected chip border
     * stops, the switch track, the tertiary button borders and the range scale.
     */
    override val borderDefault: Color = WhiteAlpha150
    /**
     * Focus, brand, secondary brand and selected borders all share Opaque400, so
     * borderFocusIndicator, avatarBorderSelected and the inline tab indicator resolve to it too.
     */
    override val borderFocus: Color = Opaque400
    override val borderBrand: Color = Opaque400
    override val borderBrandSecondary: Color = Opaque400
    override val borderSecondary: Color = Neutral800
    override val borderTertiary: Color = WhiteAlpha500
    override val borderCriticalDefault: Color = RedCherry300
    override val borderSelected: Color = Opaque400

    override val borderGlass: Color = WhiteAlpha0
    override val textDefault: Color = WhiteAlpha1000
    override val textSecondary: Color = WhiteAlpha800
    override val textTertiary_2: Color = WhiteAlpha600
    override val textSelected: Color = Opaque400
    override val textOnAccent: Color = WhiteAlpha1000
    override val textCritical: Color = RedCherry300
    /**
     * Primary text buttons use Opaque400, and Opaque500 when pressed. secondaryButtonTextPressed
     * reads textButtonPrimary, so it is Opaque400 too.
     */
    override val textButtonPrimary: Color = Opaque400
    override val textButtonPrimaryPressed: Color = Opaque500
    override val textButtonSecondary: Color = WhiteAlpha800
    override val textButtonSecondaryPressed: Color = WhiteAlpha600
    override val textInverse: Color = Neutral950
    override val textButtonInverse: Color = Opaque500
    override val iconDefault: Color = WhiteAlpha1000
    override val iconTertiary: Color = WhiteAlpha600
    override val iconCritical: Color = RedCherry300
    override val iconSecondary: Color = WhiteAlpha700
    override val iconButtonPrimary: Color = Opaque400
    override val iconButtonPrimaryPressed: Color = Opaque500
    override val iconInverse: Color = Neutral950
    override val iconOnAccent: Color = WhiteAlpha1000
    override val textFixedWhitePrimary: Color = WhiteAlpha1000
    override val textFixedBlackPrimary: Color = Neutral950
    override val textFixedBlackTertiary: Color = Neutral600
    override val iconFixedWhitePrimary: Color = WhiteAlpha1000
    override val iconFixedWhiteSecondary: Color = WhiteAlpha800
    override val iconFixedWhiteTertiary: Color = WhiteAlpha600

    /**
     * The selected brand gradient uses higher Opaque steps (600, 700, 900) than the default list
     * (300, 500, 700).
     */
    override val buttonFillGradientBrand = listOf(Opaque300,Opaque500,Opaque700)
    override val buttonFillGradientBrandSelected = listOf(Opaque600,Opaque700,Opaque900)
    override val borderGradient=borderGradientList
    /**
     * Declared before checkboxCheckedBorder, which holds this same list reference.
     */
    override val borderControls = listOf(WhiteAlpha150,WhiteAlpha0)
    override val utilitiesBlackdrop = BlackAlpha700
    override val iconBrandOnBgFillActive=GreySilver100
    override val textCriticalActive=RedCherry400
    override val textLinkActive=Opaque700
    override val textInfoActive=Opaque800
    /**
     * Active warning text is Yellow_300 here, against Yellow_700 in the light schemes.
     */
    override val textWarningActive=Yellow_300
    override val borderInverseActive=GreySilver800
    override val bgFillCriticalActive=RedCherry800
    override val bgFillBrandActive=Opaque500
    override val bgFillWarningActive=Yellow_600
    /**
     * Active surface and inverse border both use GreySilver800 in this dark scheme.
     */
    override val bgSurfaceActive=GreySilver800
    override val borderFocusIndicator: Color = borderFocus
    override val controlsBackgroundColor= bgFillDefault
    override val controlShadowGradient= BlackAlpha200
    override val chipBackground= bgFillDefault
    override val chipBackgroundSelected= bgFillAccent
    override val chipBorderSelected= listOf(WhiteAlpha150, WhiteAlpha0)
    /**
     * Built from borderDefault twice, so the unselected chip border is a uniform WhiteAlpha150
     * that follows any change to borderDefault.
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
    override val switchThumbGradient= listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val switchTrackBorder=borderDefault
    override val checkboxUnselectedBgColor= bgFillDefault
    override val checkboxCheckedBorder= borderControls
    /**
     * Unlike the AMG light scheme, the divider reads borderDefault, so it is WhiteAlpha150 and
     * moves with that entry.
     */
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
     * The range track fades from BlackAlpha200 to transparent and back to BlackAlpha200, so both
     * ends match.
     */
    override val rangeTrackGradient= listOf(BlackAlpha200,Color.Transparent,BlackAlpha200)
    override val rangeTrackEdgeGradient= BlackAlpha200
    override val bottomSheetDragHandleColor= bgFillDefault

    override val topAppBarContainerColor: Color = Color.Transparent

    override val topAppBarText: Color = textDefault

    override val topAppBarIcon: Color = iconDefault
    override val accordionIcon= iconDefault
    override val accordionTextContent= textSecondary
    override val accordionTitle= textDefault
    /**
     * The spinner runs from transparent to the Opaque400 brand step.
     */
    override val spinnerGradient= listOf(Color.Transparent, Opaque400)
    override val dialogContent= textSecondary
    override val dialogScrollbar=bgFillTertiary
    override val shadowStartColor=BlackAlpha200
    override val snackbarBodyText= textInverse
    override val cellPressedBg= bgSurfaceGlassPressed
    /**
     * The active page control is White, and the with-background inactive variant is WhiteAlpha600,
     * compared with WhiteAlpha800 in the light schemes.
     */
    override val pageControlActive= White
    override val pageControlInactive= NativeUnselected
    override val pageControlWithBackgroundInactive= WhiteAlpha600
    override val tooltipBgColor= bgSurfaceInverse

}
