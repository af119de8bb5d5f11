package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.getBorderGradientList

/**
 * A singleton implementation of MBColorScheme. Its property values are fixed once the object is
 * initialized, and they are shared by every caller.
 */
object MBAmgLightColor : MBColorScheme {
    // Foundation
    override val contrast = black
    override val contrastInverted = white
    override val accentPrimary = amgPrimaryLight
    override val accentSecondary = amgSecondaryLight
    /**
     * The accessible accent uses the same colour as accentPrimary in this scheme.
     */
    override val accentAccessible = amgPrimaryLight
    override val statusSuccess = green500
    override val statusSuccessInverted = green300
    override val statusSuccessAccessible = green700
    override val statusMedium = yellow500
    override val statusMediumInverted = yellow300
    override val statusMediumAccessible = yellow700
    override val statusWarning = red500
    override val statusWarningInverted = red300
    override val fixAccentPrimary = amgPrimaryLight
    override val fixAccentSecondary = amgSecondaryLight

    // Surface & Greys
    override val surfaceBackground = grey100
    override val surfaceVisualArea = grey100
    override val surface0 = white
    override val surface1 = white
    override val surface2 = white
    override val surface3 = white
    override val grey0 = grey800
    override val grey1 = grey500
    override val grey2 = grey400
    override val grey2_5 = grey350
    override val grey2_75 = grey300
    override val grey3 = grey250
    override val grey4 = grey150
    override val grey5 = grey100
    override val grey6 = grey50

    //Grey with Transparency - black alpha
    override val grey0_Alpha = black_Alpha88
    override val grey1_Alpha = black_Alpha76
    override val grey2_Alpha = black_Alpha60
    override val grey2_5_Alpha = black_Alpha42
    override val grey2_75_Alpha = black_Alpha27
    override val grey3_Alpha = black_Alpha13
    override val grey4_Alpha = black_Alpha07
    override val grey5_Alpha = black_Alpha04
    override val grey6_Alpha = black_Alpha03

    // Text
    override val textPrimary = black
    override val textPrimaryAlpha = blackAlpha1000
    override val textDisabledAlpha = black_Alpha18
    /**
     * Uses the same colour as textDisabledAlpha above.
     */
    override val textTertiary = black_Alpha18
    override val textAccentPrimary = amgPrimaryLight
    override val textAccentSecondary = amgSecondaryLight
    override val textAccentAccessible = amgPrimaryLight
    override val textStatusSuccess = green500
    override val textStatusMedium = yellow500
    override val textStatusWarning = red500

    // Text - Inverted
    override val textPrimaryInverted = amgPrimaryLight.adjustAlpha(0.5f)
    override val textSecondaryInverted = amgSecondaryLight.adjustAlpha(0.5f)
    /**
     * The ARGB literal has alpha 0x99 = 153, and 153 / 255 = 0.6, so this is white at 60% opacity.
     */
    override val textSecondaryAlphaInverted = Color(0x99FFFFFF)
    override val textTertiaryInverted = white_Alpha18
    /**
     * The inverted accents swap primary and secondary compared with textAccentPrimary and
     * textAccentSecondary.
     */
    override val textAccentPrimaryInverted = amgSecondaryLight
    override val textAccentSecondaryInverted = amgPrimaryLight
    override val textStatusSuccessInverted = green300
    override val textStatusMediumInverted = yellow300
    override val textStatusWarningInverted = red300

    // Controls & Components
    override val controlsBorderColor = grey3
    /**
     * Resolves to this object's grey2_5 member, which is grey350.
     */
    override val inputFieldBorderColor = grey2_5
    override val dividerColor = ceilBlue150
    override val textTertiaryAccessible = amgPrimaryLight
    override val secondaryTextBtnAccessible = amgPrimaryLight
    override val primaryButtonFill = Color.Transparent
    override val primaryButtonPressed = Color.Transparent
    override val primaryFabFill = Color.Transparent
    override val primaryFabPressed = Color.Transparent
    override val secondaryButtonFill = fixWhite
    override val secondaryTextBtn = amgSecondaryLight
    override val tertiaryButtonText = black
    override val tertiaryButtonPressed = amgPrimaryLight
    /**
     * Resolves to this object's grey3 member (grey250), the same as controlsBorderColor.
     */
    override val tertiaryButtonBorder = grey3

    // Backgrounds
    override val bgDefault = ceilBlue50
    override val bgFillDefault = ceilBlue100
    override val bgFillSecondary = whiteAlpha1000
    override val bgFillDefaultSelected = neutral600
    override val bgFillSelected = blackAlpha1000
    override val bgFillTertiary = neutral500
    override val bgFillInfo = neutral600
    override val bgFillInfoSubtle = ceilBlue100
    override val bgFillSuccess = green_700
    override val bgFillSuccessSubtle = green_100
    override val bgFillSuccessStrong = green_700
    override val bgFillWarning = yellow_500
    override val bgFillWarningSubtle = yellow_50
    override val bgFillWarningStrong = yellow_700
    override val bgFillCritical = redCherry700
    override val bgFillCriticalSubtle = redCherry50
    override val bgFillCriticalStrong = redCherry800
    override val bgFillAccent = blackAlpha1000
    override val bgFillAccentSubtle = neutral200
    override val bgFillAccentStrong = blackAlpha1000
    override val bgFillBrand = aMGPowerred600
    override val bgNavigation = whiteAlpha1000
    override val bgButtonSecondary = whiteAlpha100
    override val bgButtonSecondaryPressed = blackAlpha050
    override val bgButtonTertiary = neutral100
    override val bgButtonTertiaryPressed = neutral150
    override val bgSurfaceDefault = whiteAlpha1000
    override val bgSurfaceGlass = whiteAlpha1000
    override val bgSurfaceGlassPressed = neutral100
    override val bgSurfaceInverse = neutral900
    override val bgSurfaceOpacityLow = blackAlpha050
    override val bgSurfaceOpacityMedium = blackAlpha200

    // Borders
    override val borderDefault = ceilBlue150
    override val borderFocus = blackAlpha1000
    override val borderBrand = aMGPowerred500
    override val borderBrandSecondary = blackAlpha1000
    override val borderSecondary = ceilBlue50
    override val borderTertiary = neutral400
    override val borderCriticalDefault = redCherry700
    override val borderSelected = blackAlpha1000
    override val borderGlass = blackAlpha100

    // Text (Specific Usage)
    override val textDefault = neutral950
    override val textSecondary = neutral800
    override val textTertiary_2 = neutral600
    override val textSelected = blackAlpha1000
    override val textOnAccent = whiteAlpha1000
    override val textCritical = redCherry700
    override val textButtonPrimary = blackAlpha1000
    override val textButtonPrimaryPressed = blackAlpha700
    override val textButtonSecondary = blackAlpha700
    override val textButtonSecondaryPressed = blackAlpha600
    override val textInverse = whiteAlpha1000
    override val textButtonInverse = whiteAlpha1000

    // Icons
    override val iconDefault = neutral950
    override val iconTertiary = neutral600
    override val iconCritical = redCherry700
    override val iconSecondary = neutral800
    override val iconButtonPrimary = blackAlpha1000
    override val iconButtonPrimaryPressed = blackAlpha700
    override val iconInverse = whiteAlpha1000
    override val iconOnAccent = whiteAlpha1000

    // Fixed Colors
    override val textFixedWhitePrimary = whiteAlpha1000
    override val textFixedBlackPrimary = neutral950
    override val textFixedBlackTertiary = neutral600
    override val iconFixedWhitePrimary = whiteAlpha1000
    override val iconFixedWhiteSecondary = whiteAlpha800
    override val iconFixedWhiteTertiary = whiteAlpha600

    // Utilities
    override val utilitiesBlackdrop = blackAlpha700

    // Active States
    override val iconBrandOnBgFillActive = greySilver100
    override val textCriticalActive = redCherry800
    override val textLinkActive = opaque700
    override val textInfoActive = opaque800
    override val textWarningActive = yellow_700
    override val borderInverseActive = greySilver500
    override val bgFillCriticalActive = redCherry800
    override val bgFillBrandActive = aMGPowerred500
    override val bgFillWarningActive = yellow_600
    override val bgSurfaceActive = whiteAlpha1000

    // --- COMPONENT MAPPINGS ---

    override val borderFocusIndicator = borderFocus
    override val controlsBackgroundColor = bgFillDefault
    override val controlShadowGradient = blackAlpha200
    override val chipBackground = bgFillDefault
    override val chipBackgroundSelected = bgFillAccent
    override val textFieldBackground = bgFillDefault
    override val textFieldSupportingText = textTertiary_2
    override val textFieldCursor = iconDefault
    override val pinTextFieldText = textDefault
    override val passwordVisibilityIcon = iconDefault

    /**
     * This alias follows borderBrandSecondary, currently blackAlpha1000. Editing that token also
     * changes the secondary button border.
     */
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

    override val navigationBarContainer = bgNavigation
    override val navigationBarContent = textTertiary_2
    override val navigationBarSelectedContent = textDefault

    override val avatarBorderSelected = borderSelected

    override val inlineTabContent = textTertiary_2
    override val inlineTabContentSelected = textDefault
    override val inlineTabDivider = Color.Transparent
    override val inlineTabSelectedIndicator = borderSelected
    override val inlineTabBackground = Color.Transparent

    override val rangeScale = borderDefault
    override val rangeTrackBackgroundColor = bgFillDefault
    override val rangeTrackEdgeGradient = blackAlpha200

    override val bottomSheetDragHandleColor = bgFillDefault

    override val topAppBarContainerColor = Color.Transparent
    override val topAppBarText = textDefault
    override val topAppBarIcon = iconDefault

    override val accordionIcon = iconDefault
    override val accordionTextContent = textSecondary
    override val accordionTitle = textDefault

    override val dialogContent = textSecondary
    override val dialogScrollbar = bgFillTertiary

    override val shadowStartColor = blackAlpha200

    override val snackbarBodyText = textInverse

    override val cellPressedBg = bgSurfaceGlassPressed

    override val pageControlActive = black
    override val pageControlInactive = nativeUnselected
    override val pageControlWithBackgroundInactive = whiteAlpha800

    override val tooltipBgColor = bgSurfaceInverse

    /**
     * Three stops from the same palette. The selected variant below uses the next shade at each
     * position: 500, 600, 800 become 600, 700, 900.
     */
    override val buttonFillGradientBrand = listOf(aMGPowerred500, aMGPowerred600, aMGPowerred800)
    override val buttonFillGradientBrandSelected = listOf(aMGPowerred600, aMGPowerred700, aMGPowerred900)
    /**
     * Evaluated once, when this object is first accessed. Later calls do not recompute it.
     */
    override val borderGradient = getBorderGradientList()
    override val borderControls = listOf(whiteAlpha150, whiteAlpha0)

    override val chipBorderSelected = listOf(whiteAlpha150, whiteAlpha0)
    /**
     * Both entries are the same colour, so a gradient built from this list is one flat colour. It
     * keeps the same two-entry shape as chipBorderSelected.
     */
    override val chipBorderUnselected = listOf(ceilBlue150, ceilBlue150)

    /**
     * Three fully transparent stops: the thumb gradient draws nothing visible in this scheme.
     */
    override val switchThumbGradient = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    /**
     * Shares the same list as borderControls. That property must be declared first for this alias
     * to see its value.
     */
    override val checkboxCheckedBorder = borderControls
    /**
     * The first and last stops differ in alpha (blackAlpha200 and blackAlpha050), with a
     * transparent middle.
     */
    override val rangeTrackGradient =  listOf(blackAlpha200, Color.Transparent, blackAlpha050)

    override val spinnerGradient =  listOf(blackAlpha050, blackAlpha1000)
}
