/*
 * Supplies the Classic light colour scheme as a singleton MBColorScheme built from MB700 and MB400
 * anchors plus palette constants from this package. It shares many neutral, status and surface
 * values with the AMG light scheme. Selection, focus, accent and primary-button colours go through
 * the Opaque family, and the component entries near the end alias semantic entries declared before
 * them. All values are read-only and set once, in declaration order, on first access of the
 * object.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * Light anchors MB700 and MB400. Each accent, fixed-accent, accessible-text and inverted-text
 * entry that names an anchor follows these two.
 */
private val classicPrimaryLight = MB700
private val classicSecondaryLight = MB400

object MBClassicLightColor : MBColorScheme {
    /* Colors */
    override val contrast = Black
    override val contrastInverted = White

    /* Accent */
    override val accentPrimary = classicPrimaryLight
    override val accentSecondary = classicSecondaryLight
    override val accentAccessible = classicPrimaryLight

    /* Status */
    override val statusSuccess = Green500
    override val statusSuccessInverted = Green300
    override val statusSuccessAccessible = Green700
    override val statusMedium = Yellow500
    override val statusMediumInverted = Yellow300
    override val statusMediumAccessible = Yellow700
    override val statusWarning = Red500
    override val statusWarningInverted = Red300

    /* Fix Accent */
    override val fixAccentPrimary = classicPrimaryLight
    override val fixAccentSecondary = classicSecondaryLight

    /* Surfaces */
    override val surfaceBackground = Grey100
    override val surfaceVisualArea = Grey100
    /**
     * Every surface level is White, so only surfaceBackground and surfaceVisualArea (Grey100)
     * differ from surface0 to surface3.
     */
    override val surface0 = White
    override val surface1 = White
    override val surface2 = White
    override val surface3 = White

    /* Grey Palette */
    override val grey0 = Grey800
    override val grey1 = Grey500
    override val grey2 = Grey400
    override val grey2_5 = Grey350
    override val grey2_75 = Grey300
    override val grey3 = Grey250
    override val grey4 = Grey150
    override val grey5 = Grey100
    override val grey6 = Grey50

    /* Grey Palette with alpha */
    override val grey0_Alpha = Black_Alpha88
    override val grey1_Alpha = Black_Alpha76
    override val grey2_Alpha = Black_Alpha60
    override val grey2_5_Alpha = Black_Alpha42
    override val grey2_75_Alpha = Black_Alpha27
    override val grey3_Alpha = Black_Alpha13
    override val grey4_Alpha = Black_Alpha07
    override val grey5_Alpha = Black_Alpha04
    override val grey6_Alpha = Black_Alpha03

    /* Text */
    override val textPrimary = Black
    override val textPrimaryAlpha = BlackAlpha1000
    /**
     * Disabled and tertiary text are both Black_Alpha18.
     */
    override val textDisabledAlpha = Black_Alpha18
    override val textTertiary = Black_Alpha18
    override val textAccentPrimary = classicPrimaryLight
    override val textAccentSecondary = classicSecondaryLight
    override val textAccentAccessible = classicPrimaryLight
    override val textStatusSuccess = Green500
    override val textStatusMedium = Yellow500
    override val textStatusWarning = Red500

    /* Text Inverted */
    override val textPrimaryInverted = classicPrimaryLight.adjustAlpha(0.5f)
    override val textSecondaryInverted = classicSecondaryLight.adjustAlpha(0.5f)
    /**
     * A literal ARGB value, so edits to the palette constants do not reach it.
     */
    override val textSecondaryAlphaInverted = Color(0x99FFFFFF)
    /**
     * Tertiary inverted text is the opaque Grey200 here, whereas the AMG light scheme uses
     * White_Alpha18.
     */
    override val textTertiaryInverted = Grey200
    /**
     * The inverted accents swap anchors: the inverted primary is MB400 and the inverted secondary
     * is MB700.
     */
    override val textAccentPrimaryInverted = classicSecondaryLight
    override val textAccentSecondaryInverted = classicPrimaryLight
    override val textStatusSuccessInverted = Green300
    override val textStatusMediumInverted = Yellow300
    override val textStatusWarningInverted = Red300

    /* Component Specific Colors */
    override val controlsBorderColor = grey3
    override val inputFieldBorderColor = grey2_5

    /* Text Colors */
    override val textTertiaryAccessible = classicPrimaryLight

    /* Button Colors */
    override val secondaryTextBtnAccessible = classicPrimaryLight
    /**
     * Primary button and FAB fills, pressed states included, are Color.Transparent, so these
     * entries add no colour of their own.
     */
    override val primaryButtonFill = Color.Transparent
    override val primaryButtonPressed = Color.Transparent
    override val primaryFabFill = Color.Transparent
    override val primaryFabPressed = Color.Transparent
    override val secondaryButtonFill = FixWhite
    /**
     * Secondary button text is translucent black (Black_Alpha60) on a FixWhite fill. Tertiary
     * buttons use Black text, and tertiaryButtonPressed is MB700.
     */
    override val secondaryTextBtn = Black_Alpha60
    override val tertiaryButtonText = Black
    override val tertiaryButtonPressed = classicPrimaryLight
    override val tertiaryButtonBorder = grey3

    override val bgDefault = CeilBlue50
    /**
     * bgFillDefault (CeilBlue100) is the shared fill read below by the controls background, chips,
     * text fields, switches, checkboxes, progress and range tracks and the drag handle.
     */
    override val bgFillDefault = CeilBlue100
    override val bgFillSecondary = WhiteAlpha1000
    override val bgFillDefaultSelected = Neutral600
    /**
     * Selected, accent and strong-accent fills are all Opaque500. The subtle accent is Opaque100
     * and the brand fill is Opaque400.
     */
    override val bgFillSelected = Opaque500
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
    override val bgFillAccent = Opaque500
    override val bgFillAccentSubtle = Opaque100
    override val bgFillAccentStrong = Opaque500
    override val bgFillBrand = Opaque400

    override val bgNavigation = WhiteAlpha1000
    override val bgButtonSecondary = WhiteAlpha100
    override val bgButtonSecondaryPressed = BlackAlpha050
    override val bgButtonTertiary = Neutral100
    override val bgButtonTertiaryPressed = Neutral150
    override val bgSurfaceDefault = WhiteAlpha1000
    override val bgSurfaceGlass = WhiteAlpha1000
    override val bgSurfaceGlassPressed = Neutral100
    /**
     * The inverse surface is Neutral900 and the tooltip background reads it. Snackbar text uses
     * textInverse (WhiteAlpha1000).
     */
    override val bgSurfaceInverse = Neutral900

    override val bgSurfaceOpacityLow = BlackAlpha050
    override val bgSurfaceOpacityMedium = BlackAlpha200

    override val borderDefault = CeilBlue150
    /**
     * Focus, secondary-brand and selected borders share Opaque500, so borderFocusIndicator,
     * avatarBorderSelected and the inline tab indicator all resolve to Opaque500.
     */
    override val borderFocus = Opaque500
    override val borderBrand = Opaque400
    override val borderBrandSecondary = Opaque500
    override val borderSecondary = CeilBlue50
    override val borderTertiary = Neutral400
    override val borderCriticalDefault = RedCherry700
    override val borderSelected = Opaque500
    override val borderGlass = BlackAlpha100

    override val textDefault = Neutral950
    override val textSecondary = Neutral800
    override val textTertiary_2 = Neutral600
    override val textSelected = Opaque500
    override val textOnAccent = WhiteAlpha1000
    override val textCritical = RedCherry700
    /**
     * Primary text buttons are Opaque500 and switch to Opaque400 when pressed. Icons on primary
     * buttons use the same pair.
     */
    override val textButtonPrimary = Opaque500
    override val textButtonPrimaryPressed = Opaque400
    override val textButtonSecondary = BlackAlpha800
    override val textButtonSecondaryPressed = BlackAlpha600
    override val textInverse = WhiteAlpha1000
    override val textButtonInverse = Opaque400

    override val iconDefault = Neutral950
    override val iconTertiary = Neutral600
    override val iconCritical = RedCherry700
    override val iconSecondary = Neutral800
    override val iconButtonPrimary = Opaque500
    override val iconButtonPrimaryPressed = Opaque400
    override val iconInverse = WhiteAlpha1000
    override val iconOnAccent = WhiteAlpha1000

    override val textFixedWhitePrimary = WhiteAlpha1000
    override val textFixedBlackPrimary = Neutral950
    override val textFixedBlackTertiary = Neutral600

    override val iconFixedWhitePrimary = WhiteAlpha1000
    override val iconFixedWhiteSecondary = WhiteAlpha800
    override val iconFixedWhiteTertiary = WhiteAlpha600

    /**
     * The selected brand gradient uses Opaque600, 700 and 900, against 300, 500 and 700 for the
     * default.
     */
    override val buttonFillGradientBrand = listOf(Opaque300, Opaque500, Opaque700)
    override val buttonFillGradientBrandSelected = listOf(Opaque600, Opaque700, Opaque900)
    override val borderGradient = borderGradientList
    /**
     * checkboxCheckedBorder below holds this same list, so editing borderControls changes both.
     */
    override val borderControls = listOf(WhiteAlpha150, WhiteAlpha0)

    override val utilitiesBlackdrop = BlackAlpha700

    override val iconBrandOnBgFillActive: Color = GreySilver100
    override val textCriticalActive: Color = RedCherry800
    override val textLinkActive: Color = Opaque700
    override val textInfoActive: Color = Opaque800
    override val textWarningActive: Color = Yellow_700
    override val borderInverseActive: Color = GreySilver500
    override val bgFillCriticalActive: Color = RedCherry800
    override val bgFillBrandActive: Color = Opaque500
    override val bgFillWarningActive: Color = Yellow_600
    override val bgSurfaceActive: Color = WhiteAlpha1000

    /* Component Specific Colors */
    override val borderFocusIndicator = borderFocus

    override val controlsBackgroundColor = bgFillDefault
    override val controlShadowGradient = BlackAlpha200

    override val chipBackground = bgFillDefault
    override val chipBackgroundSelected = bgFillAccent
    /**
     * The selected pair matches borderControls but is a separate list. The unselected border uses
     * CeilBlue150 twice, which equals borderDefault but is written literally.
     */
    override val chipBorderSelected = listOf(WhiteAlpha150, WhiteAlpha0)
    override val chipBorderUnselected = listOf(CeilBlue150, CeilBlue150)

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
    override val switchThumbGradient = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val switchTrackBorder = borderDefault

    override val checkboxUnselectedBgColor = bgFillDefault
    override val checkboxCheckedBorder = borderControls

    /**
     * The divider reads borderDefault, so it resolves to CeilBlue150, the same colour the AMG
     * light scheme writes as a literal.
     */
    override val dividerColor = borderDefault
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
    /**
     * The range track starts at BlackAlpha200, passes through transparent and ends on
     * BlackAlpha050.
     */
    override val rangeTrackGradient = listOf(BlackAlpha200, Color.Transparent, BlackAlpha050)
    override val rangeTrackEdgeGradient = BlackAlpha200

    override val bottomSheetDragHandleColor = bgFillDefault

    // Top App Bar
    override val topAppBarContainerColor: Color = Color.Transparent

    override val topAppBarText: Color = textDefault

    override val topAppBarIcon: Color = iconDefault

    override val accordionIcon: Color = iconDefault

    override val accordionTextContent: Color = textSecondary

    override val accordionTitle: Color = textDefault

    /**
     * The spinner gradient starts transparent and ends at the Opaque400 brand step.
     */
    override val spinnerGradient: List<Color> = listOf(Color.Transparent, Opaque400)

    override val dialogContent: Color = textSecondary

    override val dialogScrollbar: Color = bgFillTertiary

    override val shadowStartColor: Color = BlackAlpha200

    override val snackbarBodyText: Color = textInverse

    override val cellPressedBg: Color = bgSurfaceGlassPressed

    /**
     * The active page control is Black. Inactive uses NativeUnselected, and over a background
     * WhiteAlpha800.
     */
    override val pageControlActive = Black
    override val pageControlInactive = NativeUnselected
    override val pageControlWithBackgroundInactive = WhiteAlpha800

    override val tooltipBgColor = bgSurfaceInverse
}
