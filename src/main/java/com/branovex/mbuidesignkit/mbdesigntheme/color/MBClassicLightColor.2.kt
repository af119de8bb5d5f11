package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.getBorderGradientList

/**
 * Properties are assigned once, in declaration order, when the object is first accessed. Several
 * later values alias earlier properties rather than palette constants, so the order of
 * declarations matters.
 */
object MBClassicLightColor : MBColorScheme {
    /* Colors */
    override val contrast = black
    override val contrastInverted = white

    /* Accent */
    override val accentPrimary = classicPrimaryLight
    override val accentSecondary = classicSecondaryLight
    override val accentAccessible = classicPrimaryLight

    /* Status */
    override val statusSuccess = green500
    override val statusSuccessInverted = green300
    override val statusSuccessAccessible = green700
    override val statusMedium = yellow500
    override val statusMediumInverted = yellow300
    override val statusMediumAccessible = yellow700
    override val statusWarning = red500
    override val statusWarningInverted = red300

    /* Fix Accent */
    override val fixAccentPrimary = classicPrimaryLight
    override val fixAccentSecondary = classicSecondaryLight

    /* Surfaces */
    override val surfaceBackground = grey100
    override val surfaceVisualArea = grey100
    override val surface0 = white
    override val surface1 = white
    override val surface2 = white
    override val surface3 = white

    /* Grey Palette */
    override val grey0 = grey800
    override val grey1 = grey500
    override val grey2 = grey400
    override val grey2_5 = grey350
    override val grey2_75 = grey300
    override val grey3 = grey250
    override val grey4 = grey150
    override val grey5 = grey100
    override val grey6 = grey50

    /* Grey Palette with alpha */
    override val grey0_Alpha = black_Alpha88
    override val grey1_Alpha = black_Alpha76
    override val grey2_Alpha = black_Alpha60
    override val grey2_5_Alpha = black_Alpha42
    override val grey2_75_Alpha = black_Alpha27
    override val grey3_Alpha = black_Alpha13
    override val grey4_Alpha = black_Alpha07
    override val grey5_Alpha = black_Alpha04
    override val grey6_Alpha = black_Alpha03

    /* Text */
    override val textPrimary = black
    override val textPrimaryAlpha = blackAlpha1000
    override val textDisabledAlpha = black_Alpha18
    override val textTertiary = black_Alpha18
    override val textAccentPrimary = classicPrimaryLight
    override val textAccentSecondary = classicSecondaryLight
    override val textAccentAccessible = classicPrimaryLight
    override val textStatusSuccess = green500
    override val textStatusMedium = yellow500
    override val textStatusWarning = red500

    /* Text Inverted */
    override val textPrimaryInverted = classicPrimaryLight.adjustAlpha(0.5f)
    override val textSecondaryInverted = classicSecondaryLight.adjustAlpha(0.5f)
    /**
     * Compose reads this long as 0xAARRGGBB: white with alpha 0x99 = 153/255, about 60%. It is a
     * literal, so palette changes never reach it.
     */
    override val textSecondaryAlphaInverted = Color(0x99FFFFFF)
    override val textTertiaryInverted = grey200
    override val textAccentPrimaryInverted = classicSecondaryLight
    override val textAccentSecondaryInverted = classicPrimaryLight
    override val textStatusSuccessInverted = green300
    override val textStatusMediumInverted = yellow300
    override val textStatusWarningInverted = red300

    /* Component Specific Colors */
    override val controlsBorderColor = grey3
    /**
     * grey2_5 is this scheme's override, so this resolves to grey350. Repointing grey2_5 above
     * also changes this border.
     */
    override val inputFieldBorderColor = grey2_5

    /* Text Colors */
    override val textTertiaryAccessible = classicPrimaryLight

    /* Button Colors */
    override val secondaryTextBtnAccessible = classicPrimaryLight
    override val primaryButtonFill = Color.Transparent
    override val primaryButtonPressed = Color.Transparent
    override val primaryFabFill = Color.Transparent
    override val primaryFabPressed = Color.Transparent
    override val secondaryButtonFill = fixWhite
    override val secondaryTextBtn = black_Alpha60
    override val tertiaryButtonText = black
    override val tertiaryButtonPressed = classicPrimaryLight
    /**
     * This shares grey3 with controlsBorderColor, so both borders resolve to grey250 and move
     * together.
     */
    override val tertiaryButtonBorder = grey3

    override val bgDefault = ceilBlue50
    override val bgFillDefault = ceilBlue100
    override val bgFillSecondary = whiteAlpha1000
    override val bgFillDefaultSelected = neutral600
    override val bgFillSelected = opaque500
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
    override val bgFillAccent = opaque500
    override val bgFillAccentSubtle = opaque100
    override val bgFillAccentStrong = opaque500
    override val bgFillBrand = opaque400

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

    override val borderDefault = ceilBlue150
    override val borderFocus = opaque500
    override val borderBrand = opaque400
    override val borderBrandSecondary = opaque500
    override val borderSecondary = ceilBlue50
    override val borderTertiary = neutral400
    override val borderCriticalDefault = redCherry700
    override val borderSelected = opaque500
    override val borderGlass = blackAlpha100

    override val textDefault = neutral950
    override val textSecondary = neutral800
    override val textTertiary_2 = neutral600
    override val textSelected = opaque500
    override val textOnAccent = whiteAlpha1000
    override val textCritical = redCherry700
    override val textButtonPrimary = opaque500
    override val textButtonPrimaryPressed = opaque400
    override val textButtonSecondary = blackAlpha800
    override val textButtonSecondaryPressed = blackAlpha600
    override val textInverse = whiteAlpha1000
    override val textButtonInverse = opaque400

    override val iconDefault = neutral950
    override val iconTertiary = neutral600
    override val iconCritical = redCherry700
    override val iconSecondary = neutral800
    override val iconButtonPrimary = opaque500
    override val iconButtonPrimaryPressed = opaque400
    override val iconInverse = whiteAlpha1000
    override val iconOnAccent = whiteAlpha1000

    override val textFixedWhitePrimary = whiteAlpha1000
    override val textFixedBlackPrimary = neutral950
    override val textFixedBlackTertiary = neutral600

    override val iconFixedWhitePrimary = whiteAlpha1000
    override val iconFixedWhiteSecondary = whiteAlpha800
    override val iconFixedWhiteTertiary = whiteAlpha600

    override val buttonFillGradientBrand = listOf(opaque300, opaque500, opaque700)
    override val buttonFillGradientBrandSelected = listOf(opaque600, opaque700, opaque900)
    /**
     * This is evaluated once, at object initialisation, and every reader gets that same list
     * instance.
     */
    override val borderGradient = getBorderGradientList()
    override val borderControls = listOf(whiteAlpha150, whiteAlpha0)

    override val utilitiesBlackdrop = blackAlpha700

    override val iconBrandOnBgFillActive: Color = greySilver100
    override val textCriticalActive: Color = redCherry800
    override val textLinkActive: Color = opaque700
    override val textInfoActive: Color = opaque800
    override val textWarningActive: Color = yellow_700
    override val borderInverseActive: Color = greySilver500
    override val bgFillCriticalActive: Color = redCherry800
    override val bgFillBrandActive: Color = opaque500
    override val bgFillWarningActive: Color = yellow_600
    override val bgSurfaceActive: Color = whiteAlpha1000

    /* Component Specific Colors */
    override val borderFocusIndicator = borderFocus

    /**
     * Component colours from here on alias tokens declared above, so a change to bgFillDefault
     * also moves controls, chips, text fields, the switch, checkbox, progress track, range track
     * and drag handle. Any alias must stay below its source, because a forward reference would
     * read the field before it is assigned.
     */
    override val controlsBackgroundColor = bgFillDefault
    override val controlShadowGradient = blackAlpha200

    override val chipBackground = bgFillDefault
    override val chipBackgroundSelected = bgFillAccent
    /**
     * These are the same stops as borderControls but in a separate list, so editing one does not
     * change the other.
     */
    override val chipBorderSelected = listOf(whiteAlpha150, whiteAlpha0)
    /**
     * Both stops are equal, so wherever this list is drawn as a gradient it renders as one flat
     * ceilBlue150 border.
     */
    override val chipBorderUnselected = listOf(ceilBlue150, ceilBlue150)

    override val textFieldBackground = bgFillDefault
    override val textFieldSupportingText = textTertiary_2
    override val textFieldCursor = iconDefault

    override val pinTextFieldText = textDefault

    override val passwordVisibilityIcon = iconDefault

    override val secondaryButtonBorderDefault = borderBrandSecondary
    /**
     * Pressed secondary-button text resolves through textButtonPrimary to opaque500. It is not
     * tied to secondaryTextBtn, which is black_Alpha60.
     */
    override val secondaryButtonTextPressed = textButtonPrimary

    override val tertiaryButtonBorderDefault = borderDefault
    /**
     * Default and pressed tertiary borders both resolve to borderDefault, so pressing does not
     * change the border colour here.
     */
    override val tertiaryButtonBorderPressed = borderDefault
    override val tertiaryButtonTextPressed = textDefault
    override val tertiaryFloatingButtonIconPressed = iconDefault

    override val switchBackgroundFill = bgFillDefault
    /**
     * All three stops are transparent, so in this scheme the thumb gradient paints nothing.
     */
    override val switchThumbGradient = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val switchTrackBorder = borderDefault

    override val checkboxUnselectedBgColor = bgFillDefault
    /**
     * This is the same list instance as borderControls, so it fades from whiteAlpha150 to
     * whiteAlpha0.
     */
    override val checkboxCheckedBorder = borderControls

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
    override val rangeTrackGradient = listOf(blackAlpha200, Color.Transparent, blackAlpha050)
    override val rangeTrackEdgeGradient = blackAlpha200

    override val bottomSheetDragHandleColor = bgFillDefault

    // Top App Bar
    override val topAppBarContainerColor: Color = Color.Transparent

    override val topAppBarText: Color = textDefault

    override val topAppBarIcon: Color = iconDefault

    override val accordionIcon: Color = iconDefault

    override val accordionTextContent: Color = textSecondary

    override val accordionTitle: Color = textDefault

    override val spinnerGradient: List<Color> = listOf(Color.Transparent, opaque400)

    override val dialogContent: Color = textSecondary

    override val dialogScrollbar: Color = bgFillTertiary

    override val shadowStartColor: Color = blackAlpha200

    override val snackbarBodyText: Color = textInverse

    override val cellPressedBg: Color = bgSurfaceGlassPressed

    override val pageControlActive = black
    /**
     * Among the page-control values, only the inactive state without background comes from
     * nativeUnselected, outside the token set used above.
     */
    override val pageControlInactive = nativeUnselected
    override val pageControlWithBackgroundInactive = whiteAlpha800

    override val tooltipBgColor = bgSurfaceInverse
}
