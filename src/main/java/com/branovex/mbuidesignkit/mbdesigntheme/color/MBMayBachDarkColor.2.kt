package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * MBMayBach dark color scheme
 * Implementation of the MBColorScheme interface
 */
object MBMayBachDarkColor : MBColorScheme {
    // === PRIMITIVE SEMANTIC COLORS ===

    override val contrast: Color = white
    override val contrastInverted: Color = black
    override val accentPrimary: Color = maybachPrimaryDark
    override val accentSecondary: Color = maybachSecondaryDark
    /**
     * Matches accentPrimary. No separate accessible shade is used in this scheme.
     */
    override val accentAccessible: Color = maybachPrimaryDark
    override val statusSuccess: Color = green300
    override val statusSuccessInverted: Color = green500
    override val statusSuccessAccessible: Color = green300
    override val statusMedium: Color = yellow300
    override val statusMediumInverted: Color = yellow500
    override val statusMediumAccessible: Color = yellow300
    override val statusWarning: Color = red300
    override val statusWarningInverted: Color = red500
    override val fixAccentPrimary: Color = maybachPrimaryDark
    override val fixAccentSecondary: Color = maybachSecondaryDark

    // === SURFACES ===
    override val surfaceBackground: Color = grey950
    override val surfaceVisualArea: Color = grey900
    override val surface0: Color = grey900
    override val surface1: Color = grey800
    override val surface2: Color = grey700
    override val surface3: Color = grey600

    // === GREYS ===
    override val grey0: Color = white_Alpha90
    override val grey1: Color = white_Alpha73
    override val grey2: Color = white_Alpha58
    override val grey2_5: Color = white_Alpha40
    override val grey2_75: Color = white_Alpha24
    override val grey3: Color = white_Alpha20
    override val grey4: Color = white_Alpha16
    override val grey5: Color = white_Alpha12
    override val grey6: Color = white_Alpha04

    /**
     * Each _Alpha entry repeats the matching plain grey above, except grey4 and grey5.
     */
    override val grey0_Alpha: Color = white_Alpha90
    override val grey1_Alpha: Color = white_Alpha73
    override val grey2_Alpha: Color = white_Alpha58
    override val grey2_5_Alpha: Color = white_Alpha40
    override val grey2_75_Alpha: Color = white_Alpha24
    override val grey3_Alpha: Color = white_Alpha20
    /**
     * Unlike the other _Alpha entries, this and grey5_Alpha do not repeat the plain grey's token.
     * grey4 uses white_Alpha16, this uses whiteAlpha200.
     */
    override val grey4_Alpha: Color = whiteAlpha200
    override val grey5_Alpha: Color = whiteAlpha150
    override val grey6_Alpha: Color = white_Alpha04

    // === TEXT ===
    override val textPrimary: Color = grey200
    /**
     * Same as textPrimary, so the alpha variant adds no transparency in this scheme.
     */
    override val textPrimaryAlpha: Color = grey200
    override val textDisabledAlpha: Color = black
    /**
     * This is separate from textTertiary_2. Supporting text, navigation and tabs read
     * textTertiary_2, not this.
     */
    override val textTertiary: Color = white_Alpha18
    override val textAccentPrimary: Color = maybachPrimaryDark
    override val textAccentSecondary: Color = maybachSecondaryDark
    override val textAccentAccessible: Color = maybachPrimaryDark
    override val textStatusSuccess: Color = green300
    override val textStatusMedium: Color = yellow300
    override val textStatusWarning: Color = red300

    override val textPrimaryInverted: Color = black
    override val textSecondaryInverted: Color = black_Alpha60
    override val textSecondaryAlphaInverted: Color = black_Alpha60
    override val textTertiaryInverted: Color = black
    /**
     * The inverted accents swap primary and secondary: the inverted primary uses
     * maybachSecondaryDark, and the inverted secondary uses maybachPrimaryDark.
     */
    override val textAccentPrimaryInverted: Color = maybachSecondaryDark
    override val textAccentSecondaryInverted: Color = maybachPrimaryDark
    override val textStatusSuccessInverted: Color = green500
    override val textStatusMediumInverted: Color = yellow500
    override val textStatusWarningInverted: Color = red500
    /**
     * Reads this object's own grey3, which resolves to white_Alpha20, not a primitive token.
     */
    override val controlsBorderColor: Color = grey3
    /**
     * Reads this object's own grey2_5, which resolves to white_Alpha40.
     */
    override val inputFieldBorderColor: Color = grey2_5
    override val textTertiaryAccessible: Color = maybachPrimaryDark
    override val secondaryTextBtnAccessible: Color = white_Alpha58

    /**
     * Primary buttons and FABs get a fully transparent fill here, so any visible fill must come
     * from another layer.
     */
    override val primaryButtonFill: Color = Color.Transparent
    override val primaryButtonPressed: Color = Color.Transparent
    override val primaryFabFill: Color = Color.Transparent
    override val primaryFabPressed: Color = Color.Transparent
    /**
     * Reads surface2 as set above. Object properties initialize in declaration order, so every
     * line that copies another token must stay below its source.
     */
    override val secondaryButtonFill: Color = surface2
    override val secondaryTextBtn: Color = maybachPrimaryDark
    override val tertiaryButtonText: Color = grey200
    override val tertiaryButtonPressed: Color = maybachPrimaryDark

    override val tertiaryButtonBorder: Color = grey3

    // ==== Background Colors ====
    override val bgDefault: Color = ceilBlue990
    override val bgFillDefault: Color = whiteAlpha150
    override val bgFillDefaultSelected: Color = neutral400
    override val bgFillTertiary: Color = neutral500
    override val bgFillSelected: Color = maybachPearlGrey600
    override val bgFillInfo: Color = neutral600
    override val bgFillInfoSubtle: Color = neutral800
    override val bgFillSuccess: Color = green_600
    override val bgFillSuccessSubtle: Color = green_800
    override val bgFillSuccessStrong: Color = green_400
    override val bgFillWarning: Color = yellow_500
    override val bgFillWarningSubtle: Color = yellow_800
    /**
     * Same token as bgFillWarning, so the default and strong warning fills look identical.
     */
    override val bgFillWarningStrong: Color = yellow_500
    override val bgFillCritical: Color = redCherry600
    override val bgFillCriticalSubtle: Color = redCherry900
    override val bgFillCriticalStrong: Color = redCherry400
    override val bgFillAccent: Color = maybachPearlGrey600
    override val bgFillAccentSubtle: Color = maybachPearlGrey700
    override val bgFillAccentStrong: Color = maybachPearlGrey400
    override val bgFillBrand: Color = maybachPearlGrey600
    override val bgFillSecondary: Color = whiteAlpha400
    override val bgNavigation: Color = neutral950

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

    // ==== Border Colors ====
    override val borderDefault: Color = whiteAlpha150
    override val borderFocus: Color = whiteAlpha1000
    override val borderBrand: Color = maybachPearlGrey400
    override val borderBrandSecondary: Color = maybachPearlGrey300
    override val borderSecondary: Color = neutral800
    override val borderTertiary: Color = whiteAlpha500
    override val borderCriticalDefault: Color = redCherry300
    override val borderSelected: Color = maybachPearlGrey300
    override val borderGlass: Color = whiteAlpha0


    override val textDefault: Color = whiteAlpha1000
    override val textSecondary: Color = whiteAlpha800
    override val textTertiary_2: Color = whiteAlpha600
    override val textSelected: Color = maybachPearlGrey300
    override val textOnAccent: Color = whiteAlpha1000
    override val textCritical: Color = redCherry300
    override val textButtonPrimary: Color = whiteAlpha1000
    override val textButtonPrimaryPressed: Color = whiteAlpha800
    override val textButtonSecondary: Color = whiteAlpha800
    override val textButtonSecondaryPressed: Color = whiteAlpha600
    override val textInverse: Color = neutral950
    override val textButtonInverse: Color = blackAlpha1000

    override val iconDefault: Color = whiteAlpha1000
    override val iconTertiary: Color = whiteAlpha600
    override val iconCritical: Color = redCherry300
    override val iconSecondary: Color = whiteAlpha700
    override val iconButtonPrimary: Color = whiteAlpha1000
    override val iconButtonPrimaryPressed: Color = whiteAlpha800
    override val iconInverse: Color = neutral950
    override val iconOnAccent: Color = whiteAlpha1000

    // ==== FIXED Colors ====
    override val textFixedWhitePrimary: Color = whiteAlpha1000
    override val textFixedBlackPrimary: Color = neutral950
    override val textFixedBlackTertiary: Color = neutral600
    override val iconFixedWhitePrimary: Color = whiteAlpha1000
    override val iconFixedWhiteSecondary: Color = whiteAlpha800
    override val iconFixedWhiteTertiary: Color = whiteAlpha600



    // === GRADIENT COLORS ===

    override val buttonFillGradientBrand: List<Color> =
        listOf(
            maybachPearlGrey600,
            maybachPearlGrey700,
            maybachPearlGrey900
        )

    /**
     * Each stop is one step further along the same pearl-grey ramp than buttonFillGradientBrand:
     * 600→700, 700→800, 900→950.
     */
    override val buttonFillGradientBrandSelected: List<Color> =
        listOf(
            maybachPearlGrey700,
            maybachPearlGrey800,
            maybachPearlGrey950
        )


    // Border & Gradient Colors
    override val borderGradient: List<Color> = borderGradientList
    override val borderControls: List<Color> = listOf(
        whiteAlpha150,
        whiteAlpha0
    )

    // Utility Colors
    override val utilitiesBlackdrop: Color = blackAlpha700

    // Active Colors
    override val bgFillBrandActive: Color = maybachPearlGrey400

    override val bgSurfaceActive: Color = greySilver800
    override val textLinkActive: Color = opaque700

    override val iconBrandOnBgFillActive: Color = greySilver100

    override val bgFillWarningActive: Color = yellow_600
    override val bgFillCriticalActive: Color = redCherry800
    override val borderInverseActive: Color = greySilver800

    override val textWarningActive: Color = yellow_300

    override val textCriticalActive: Color = redCherry400


    override val textInfoActive: Color = opaque800
    /**
     * Copies borderFocus by value at initialization, so it must stay below borderFocus. This holds
     * for every alias further down too.
     */
    override val borderFocusIndicator: Color = borderFocus
    override val controlsBackgroundColor: Color = bgFillDefault
    override val controlShadowGradient: Color = blackAlpha200
    override val chipBackground: Color =
        bgFillDefault
    override val chipBackgroundSelected: Color = bgFillAccent
    /**
     * Same stops as borderControls, but a separate list. Editing borderControls does not change
     * chip borders.
     */
    override val chipBorderSelected: List<Color> = listOf(
            whiteAlpha150,
            whiteAlpha0
        )
    /**
     * Both stops are the same color, so this draws a solid border while keeping the List shape the
     * interface requires.
     */
    override val chipBorderUnselected: List<Color> =
        listOf(
            borderDefault,
            borderDefault
        )
    override val textFieldBackground: Color =
        bgFillDefault
    override val textFieldSupportingText: Color = textTertiary_2

    override val textFieldCursor: Color = iconDefault

    override val pinTextFieldText: Color =
         textDefault

    override val passwordVisibilityIcon: Color =
        iconDefault

    override val secondaryButtonBorderDefault: Color =
        borderBrandSecondary

    override val secondaryButtonTextPressed: Color =
        textButtonPrimary


    override val tertiaryButtonBorderDefault: Color =
        borderDefault

    override val tertiaryButtonBorderPressed: Color =
        borderDefault

    override val tertiaryButtonTextPressed: Color =
        textDefault

    override val tertiaryFloatingButtonIconPressed: Color =
        iconDefault

    override val switchBackgroundFill: Color =
        bgFillDefault

    /**
     * Every stop is transparent, so this gradient draws nothing in this scheme.
     */
    override val switchThumbGradient: List<Color> = listOf(
            Color.Transparent,
            Color.Transparent,
            Color.Transparent
        )

    override val switchTrackBorder: Color =
        borderDefault

    override val checkboxUnselectedBgColor: Color =
        bgFillDefault

    /**
     * Shares the borderControls list from above, so edits to borderControls reach checkbox borders
     * as well.
     */
    override val checkboxCheckedBorder: List<Color> = borderControls
    override val dividerColor: Color = borderDefault

    override val progressBarTrackColor: Color =
        bgFillDefault

    override val navigationBarContainer: Color =
        bgNavigation

    override val navigationBarContent: Color = textTertiary_2
    override val navigationBarSelectedContent: Color = textDefault

    override val avatarBorderSelected: Color = borderSelected

    override val inlineTabContent: Color = textTertiary_2
    override val inlineTabContentSelected: Color = textDefault
    override val inlineTabDivider: Color = Color.Transparent
    override val inlineTabSelectedIndicator: Color = borderSelected
    override val inlineTabBackground: Color = Color.Transparent

    override val rangeScale: Color = borderDefault
    override val rangeTrackBackgroundColor: Color =
        bgFillDefault
    /**
     * The list is symmetric: darkened at both ends, clear in the middle. The end stops match
     * rangeTrackEdgeGradient.
     */
    override val rangeTrackGradient: List<Color> = listOf(
            blackAlpha200,
            Color.Transparent,
            blackAlpha200
        )

    override val rangeTrackEdgeGradient: Color = blackAlpha200

    override val bottomSheetDragHandleColor: Color =
        bgFillDefault

    override val topAppBarContainerColor: Color = Color.Transparent
    override val topAppBarText: Color = textDefault
    override val topAppBarIcon: Color = iconDefault
    override val accordionIcon: Color =
         iconDefault

    override val accordionTextContent: Color = textSecondary

    override val accordionTitle: Color = textDefault

    /**
     * Fades from transparent to the same pearl-grey 400 used by borderBrand and bgFillBrandActive.
     */
    override val spinnerGradient: List<Color> = listOf(
            Color.Transparent,
            maybachPearlGrey400
    )

    override val dialogContent: Color = textSecondary

    override val dialogScrollbar: Color = bgFillTertiary

    override val shadowStartColor: Color = blackAlpha200


    override val snackbarBodyText: Color = textInverse

    override val cellPressedBg: Color = bgSurfaceGlassPressed
    /**
     * Raw primitive white rather than a semantic token like textDefault.
     */
    override val pageControlActive: Color = white
    override val pageControlInactive: Color =  nativeUnselected

    override val pageControlWithBackgroundInactive: Color = whiteAlpha600
    override val tooltipBgColor: Color = bgSurfaceInverse
}
