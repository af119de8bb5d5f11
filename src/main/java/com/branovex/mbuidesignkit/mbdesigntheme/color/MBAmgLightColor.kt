/*
 * Defines the AMG light colour scheme as a singleton MBColorScheme whose entries are all read-only
 * vals, resolved once when the object is first accessed. Raw values come from palette constants in
 * this package and from two file-private brand anchors. A later block of component mappings
 * aliases semantic entries declared higher up, so a component colour such as chipBackground
 * follows whatever bgFillDefault holds. Kotlin initialises object properties top to bottom, so
 * each alias must stay below the property it reads.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * Brand anchors shared by the accent, fixed-accent and text-accent entries below. Changing either
 * one recolours all of them at once, including the inverted text values derived from them.
 */
private val amgPrimaryLight = AMG400
private val amgSecondaryLight = Black

object MBAmgLightColor : MBColorScheme {
    // Foundation
    override val contrast = Black
    override val contrastInverted = White
    /**
     * The primary anchor also serves as the accessible accent, so accentPrimary and
     * accentAccessible are the same colour in this scheme.
     */
    override val accentPrimary = amgPrimaryLight
    override val accentSecondary = amgSecondaryLight
    override val accentAccessible = amgPrimaryLight
    /**
     * Light statuses use the 500 step as the base, 300 for the inverted variant and 700 for the
     * accessible one. Warning has only base and inverted entries.
     */
    override val statusSuccess = Green500
    override val statusSuccessInverted = Green300
    override val statusSuccessAccessible = Green700
    override val statusMedium = Yellow500
    override val statusMediumInverted = Yellow300
    override val statusMediumAccessible = Yellow700
    override val statusWarning = Red500
    override val statusWarningInverted = Red300
    override val fixAccentPrimary = amgPrimaryLight
    override val fixAccentSecondary = amgSecondaryLight

    // Surface & Greys
    override val surfaceBackground = Grey100
    override val surfaceVisualArea = Grey100
    /**
     * All four surface levels are plain White, so surface0 to surface3 give no separation from one
     * another. Only surfaceBackground and surfaceVisualArea differ.
     */
    override val surface0 = White
    override val surface1 = White
    override val surface2 = White
    override val surface3 = White
    /**
     * The grey ladder runs from darkest at grey0 (Grey800) to lightest at grey6 (Grey50). The
     * fractional names grey2_5 and grey2_75 sit between grey2 and grey3.
     */
    override val grey0 = Grey800
    override val grey1 = Grey500
    override val grey2 = Grey400
    override val grey2_5 = Grey350
    override val grey2_75 = Grey300
    override val grey3 = Grey250
    override val grey4 = Grey150
    override val grey5 = Grey100
    override val grey6 = Grey50

    //Grey with Transparency - black alpha
    override val grey0_Alpha = Black_Alpha88
    override val grey1_Alpha = Black_Alpha76
    override val grey2_Alpha = Black_Alpha60
    override val grey2_5_Alpha = Black_Alpha42
    override val grey2_75_Alpha = Black_Alpha27
    override val grey3_Alpha = Black_Alpha13
    override val grey4_Alpha = Black_Alpha07
    override val grey5_Alpha = Black_Alpha04
    override val grey6_Alpha = Black_Alpha03

    // Text
    override val textPrimary = Black
    override val textPrimaryAlpha = BlackAlpha1000
    /**
     * Disabled and tertiary text share Black_Alpha18, so the two look identical in this scheme.
     */
    override val textDisabledAlpha = Black_Alpha18
    override val textTertiary = Black_Alpha18
    override val textAccentPrimary = amgPrimaryLight
    override val textAccentSecondary = amgSecondaryLight
    override val textAccentAccessible = amgPrimaryLight
    override val textStatusSuccess = Green500
    override val textStatusMedium = Yellow500
    override val textStatusWarning = Red500

    // Text - Inverted
    override val textPrimaryInverted = amgPrimaryLight.adjustAlpha(0.5f)
    override val textSecondaryInverted = amgSecondaryLight.adjustAlpha(0.5f)
    /**
     * Written as an inline ARGB literal instead of a named palette constant, so palette edits do
     * not reach it.
     */
    override val textSecondaryAlphaInverted = Color(0x99FFFFFF)
    override val textTertiaryInverted = White_Alpha18
    /**
     * The inverted accents swap the anchors: the inverted primary takes the secondary anchor
     * (Black) and the inverted secondary takes the primary (AMG400).
     */
    override val textAccentPrimaryInverted = amgSecondaryLight
    override val textAccentSecondaryInverted = amgPrimaryLight
    override val textStatusSuccessInverted = Green300
    override val textStatusMediumInverted = Yellow300
    override val textStatusWarningInverted = Red300

    // Controls & Components
    override val controlsBorderColor = grey3
    override val inputFieldBorderColor = grey2_5
    /**
     * Set directly to CeilBlue150 rather than read from borderDefault. The two currently match,
     * but a change to borderDefault will not carry over to the divider.
     */
    override val dividerColor = CeilBlue150
    override val textTertiaryAccessible = amgPrimaryLight
    override val secondaryTextBtnAccessible = amgPrimaryLight
    /**
     * Primary button and FAB fills, pressed states included, are fully transparent in this scheme,
     * so on their own these entries paint nothing.
     */
    override val primaryButtonFill = Color.Transparent
    override val primaryButtonPressed = Color.Transparent
    override val primaryFabFill = Color.Transparent
    override val primaryFabPressed = Color.Transparent
    /**
     * The secondary button fill uses FixWhite, while its text takes the secondary anchor (Black).
     */
    override val secondaryButtonFill = FixWhite
    override val secondaryTextBtn = amgSecondaryLight
    override val tertiaryButtonText = Black
    override val tertiaryButtonPressed = amgPrimaryLight
    override val tertiaryButtonBorder = grey3

    // Backgrounds
    override val bgDefault = CeilBlue50
    override val bgFillDefault = CeilBlue100
    override val bgFillSecondary = WhiteAlpha1000
    override val bgFillDefaultSelected = Neutral600
    /**
     * Selection and accent fills are opaque black here, so bgFillSelected, bgFillAccent and
     * bgFillAccentStrong are identical.
     */
    override val bgFillSelected = BlackAlpha1000
    override val bgFillTertiary = Neutral500
    override val bgFillInfo = Neutral600
    override val bgFillInfoSubtle = CeilBlue100
    override val bgFillSuccess = Green_700
    override val bgFillSuccessSubtle = Green_100
    override val bgFillSuccessStrong = Green_700
    override val bgFillWarning = Yellow_500
    override val bgFillWarningSubtle = Yellow_50
    override val bgFillWarningStrong = Yellow_700
    override val bgFillCritical = RedCherry700
    override val bgFillCriticalSubtle = RedCherry50
    override val bgFillCriticalStrong = RedCherry800
    override val bgFillAccent = BlackAlpha1000
    override val bgFillAccentSubtle = Neutral200
    override val bgFillAccentStrong = BlackAlpha1000
    /**
     * The brand fill is AMGPowerred600, while borderBrand and bgFillBrandActive use
     * AMGPowerred500.
     */
    override val bgFillBrand = AMGPowerred600
    override val bgNavigation = WhiteAlpha1000
    override val bgButtonSecondary = WhiteAlpha100
    override val bgButtonSecondaryPressed = BlackAlpha050
    override val bgButtonTertiary = Neutral100
    override val bgButtonTertiaryPressed = Neutral150
    override val bgSurfaceDefault = WhiteAlpha1000
    override val bgSurfaceGlass = WhiteAlpha1000
    override val bgSurfaceGlassPressed = Neutral100
    override val bgSurfaceInverse = Neutral900
    override val bgSurfaceOpacityLow = BlackAlpha050
    override val bgSurfaceOpacityMedium = BlackAlpha200

    // Borders
    override val borderDefault = CeilBlue150
    override val borderFocus = BlackAlpha1000
    override val borderBrand = AMGPowerred500
    override val borderBrandSecondary = BlackAlpha1000
    override val borderSecondary = CeilBlue50
    override val borderTertiary = Neutral400
    override val borderCriticalDefault = RedCherry700
    override val borderSelected = BlackAlpha1000
    override val borderGlass = BlackAlpha100

    // Text (Specific Usage)
    override val textDefault = Neutral950
    override val textSecondary = Neutral800
    override val textTertiary_2 = Neutral600
    override val textSelected = BlackAlpha1000
    override val textOnAccent = WhiteAlpha1000
    override val textCritical = RedCherry700
    override val textButtonPrimary = BlackAlpha1000
    override val textButtonPrimaryPressed = BlackAlpha700
    override val textButtonSecondary = BlackAlpha700
    override val textButtonSecondaryPressed = BlackAlpha600
    override val textInverse = WhiteAlpha1000
    override val textButtonInverse = WhiteAlpha1000

    // Icons
    override val iconDefault = Neutral950
    override val iconTertiary = Neutral600
    override val iconCritical = RedCherry700
    override val iconSecondary = Neutral800
    override val iconButtonPrimary = BlackAlpha1000
    override val iconButtonPrimaryPressed = BlackAlpha700
    override val iconInverse = WhiteAlpha1000
    override val iconOnAccent = WhiteAlpha1000

    // Fixed Colors
    override val textFixedWhitePrimary = WhiteAlpha1000
    override val textFixedBlackPrimary = Neutral950
    override val textFixedBlackTertiary = Neutral600
    override val iconFixedWhitePrimary = WhiteAlpha1000
    override val iconFixedWhiteSecondary = WhiteAlpha800
    override val iconFixedWhiteTertiary = WhiteAlpha600

    // Utilities
    override val utilitiesBlackdrop = BlackAlpha700

    // Active States
    override val iconBrandOnBgFillActive = GreySilver100
    override val textCriticalActive = RedCherry800
    /**
     * textLinkActive and textInfoActive take Opaque steps, although no other entry in this AMG
     * scheme uses the Opaque family.
     */
    override val textLinkActive = Opaque700
    override val textInfoActive = Opaque800
    override val textWarningActive = Yellow_700
    override val borderInverseActive = GreySilver500
    override val bgFillCriticalActive = RedCherry800
    override val bgFillBrandActive = AMGPowerred500
    override val bgFillWarningActive = Yellow_600
    override val bgSurfaceActive = WhiteAlpha1000

    // --- COMPONENT MAPPINGS ---

    override val borderFocusIndicator = borderFocus
    override val controlsBackgroundColor = bgFillDefault
    override val controlShadowGradient = BlackAlpha200
    override val chipBackground = bgFillDefault
    /**
     * Selected chips take bgFillAccent, which is BlackAlpha1000 in this scheme. Unselected chips
     * resolve through bgFillDefault to CeilBlue100.
     */
    override val chipBackgroundSelected = bgFillAccent
    override val textFieldBackground = bgFillDefault
    override val textFieldSupportingText = textTertiary_2
    override val textFieldCursor = iconDefault
    override val pinTextFieldText = textDefault
    override val passwordVisibilityIcon = iconDefault

    override val secondaryButtonBorderDefault = borderBrandSecondary
    override val secondaryButtonTextPressed = textButtonPrimary

    override val tertiaryButtonBorderDefault = borderDefault
    override val tertiaryButtonBorderPressed = borderDefault
    override val tertiaryButtonTextPressed = textDefault
    override val tertiaryFloatingButtonIconPressed = iconDefault

    override val switchBackgroundFill = bgFillDefault
    override val switchTrackBorder = borderDefault

    override val checkboxUnselectedBgColor = bgFillDefault

    override val progressBarTrackColor = bgFillDefault

    /**
     * The container resolves through bgNavigation to WhiteAlpha1000, content through
     * textTertiary_2 to Neutral600, and selected content through textDefault to Neutral950.
     */
    override val navigationBarContainer = bgNavigation
    override val navigationBarContent = textTertiary_2
    override val navigationBarSelectedContent = textDefault

    override val avatarBorderSelected = borderSelected

    override val inlineTabContent = textTertiary_2
    override val inlineTabContentSelected = textDefault
    /**
     * Inline tabs get a transparent divider and background. Only the selected indicator, read from
     * borderSelected, carries a colour (BlackAlpha1000).
     */
    override val inlineTabDivider = Color.Transparent
    override val inlineTabSelectedIndicator = borderSelected
    override val inlineTabBackground = Color.Transparent

    override val rangeScale = borderDefault
    override val rangeTrackBackgroundColor = bgFillDefault
    override val rangeTrackEdgeGradient = BlackAlpha200

    override val bottomSheetDragHandleColor = bgFillDefault

    override val topAppBarContainerColor = Color.Transparent
    override val topAppBarText = textDefault
    override val topAppBarIcon = iconDefault

    override val accordionIcon = iconDefault
    override val accordionTextContent = textSecondary
    override val accordionTitle = textDefault

    override val dialogContent = textSecondary
    override val dialogScrollbar = bgFillTertiary

    override val shadowStartColor = BlackAlpha200

    /**
     * Snackbar body text resolves through textInverse to WhiteAlpha1000. The tooltip background at
     * the end resolves through bgSurfaceInverse to Neutral900.
     */
    override val snackbarBodyText = textInverse

    override val cellPressedBg = bgSurfaceGlassPressed

    override val pageControlActive = Black
    override val pageControlInactive = NativeUnselected
    override val pageControlWithBackgroundInactive = WhiteAlpha800

    override val tooltipBgColor = bgSurfaceInverse

    /**
     * Three-stop brand gradients. The selected list moves each stop one step up the AMGPowerred
     * scale, so 500, 600, 800 become 600, 700, 900.
     */
    override val buttonFillGradientBrand = listOf(AMGPowerred500, AMGPowerred600, AMGPowerred800)
    override val buttonFillGradientBrandSelected = listOf(AMGPowerred600, AMGPowerred700, AMGPowerred900)
    /**
     * Taken from the shared utilities list rather than defined here. The Classic and Maybach
     * schemes reference the same borderGradientList, so an edit there changes all of them.
     */
    override val borderGradient = borderGradientList
    override val borderControls = listOf(WhiteAlpha150, WhiteAlpha0)

    override val chipBorderSelected = listOf(WhiteAlpha150, WhiteAlpha0)
    /**
     * Two identical stops give a uniform border. CeilBlue150 is written directly rather than read
     * from borderDefault, which it currently equals.
     */
    override val chipBorderUnselected = listOf(CeilBlue150, CeilBlue150)

    override val switchThumbGradient = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    /**
     * Refers to the borderControls list itself, not a copy, so both entries hold the same two
     * stops.
     */
    override val checkboxCheckedBorder = borderControls
    /**
     * The range track fades from BlackAlpha200 through transparent to BlackAlpha050. The dark
     * schemes end on BlackAlpha200 instead.
     */
    override val rangeTrackGradient =  listOf(BlackAlpha200, Color.Transparent, BlackAlpha050)

    /**
     * The spinner runs from BlackAlpha050 to opaque black, whereas the Classic and Maybach schemes
     * start from Color.Transparent.
     */
    override val spinnerGradient =  listOf(BlackAlpha050, BlackAlpha1000)
}
