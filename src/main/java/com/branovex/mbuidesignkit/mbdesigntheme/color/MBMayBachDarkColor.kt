/*
 * Sets out the Maybach dark colour values as a singleton MBColorScheme, built once on first access
 * from palette constants and two file-private anchors, MAY500 and MB700. Raw values fill the
 * foundation, surface, grey, text, background, border, icon and gradient groups. Most entries from
 * borderFocusIndicator down alias those groups, so they must stay below them, because Kotlin
 * initialises object properties in declaration order. No entry here is computed with adjustAlpha;
 * the inverted text colours are plain palette values, and brand, accent and selection colours come
 * from the MaybachPearlGrey family.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * The secondary anchor borrows MB700 from the MB family, while the primary is MAY500.
 */
private val maybachPrimaryDark = MAY500
private val maybachSecondaryDark = MB700

/**
 * MBMayBach dark color scheme
 * Implementation of the MBColorScheme interface
 */
object MBMayBachDarkColor : MBColorScheme {
    // === PRIMITIVE SEMANTIC COLORS ===

    override val contrast: Color = White
    override val contrastInverted: Color = Black
    override val accentPrimary: Color = maybachPrimaryDark
    override val accentSecondary: Color = maybachSecondaryDark
    override val accentAccessible: Color = maybachPrimaryDark
    /**
     * Dark statuses use 300 for the base and accessible variants and 500 for the inverted one.
     */
    override val statusSuccess: Color = Green300
    override val statusSuccessInverted: Color = Green500
    override val statusSuccessAccessible: Color = Green300
    override val statusMedium: Color = Yellow300
    override val statusMediumInverted: Color = Yellow500
    override val statusMediumAccessible: Color = Yellow300
    override val statusWarning: Color = Red300
    override val statusWarningInverted: Color = Red500
    override val fixAccentPrimary: Color = maybachPrimaryDark
    override val fixAccentSecondary: Color = maybachSecondaryDark

    // === SURFACES ===
    override val surfaceBackground: Color = Grey950
    override val surfaceVisualArea: Color = Grey900
    override val surface0: Color = Grey900
    override val surface1: Color = Grey800
    override val surface2: Color = Grey700
    override val surface3: Color = Grey600

    // === GREYS ===
    override val grey0: Color = White_Alpha90
    override val grey1: Color = White_Alpha73
    override val grey2: Color = White_Alpha58
    override val grey2_5: Color = White_Alpha40
    override val grey2_75: Color = White_Alpha24
    override val grey3: Color = White_Alpha20
    override val grey4: Color = White_Alpha16
    override val grey5: Color = White_Alpha12
    override val grey6: Color = White_Alpha04

    override val grey0_Alpha: Color = White_Alpha90
    override val grey1_Alpha: Color = White_Alpha73
    override val grey2_Alpha: Color = White_Alpha58
    override val grey2_5_Alpha: Color = White_Alpha40
    override val grey2_75_Alpha: Color = White_Alpha24
    override val grey3_Alpha: Color = White_Alpha20
    /**
     * These two come from the WhiteAlpha200 and WhiteAlpha150 family, so grey4_Alpha and
     * grey5_Alpha differ from grey4 and grey5. The other alpha steps equal their plain
     * counterparts.
     */
    override val grey4_Alpha: Color = WhiteAlpha200
    override val grey5_Alpha: Color = WhiteAlpha150
    override val grey6_Alpha: Color = White_Alpha04

    // === TEXT ===
    override val textPrimary: Color = Grey200
    override val textPrimaryAlpha: Color = Grey200
    override val textDisabledAlpha: Color = Black
    override val textTertiary: Color = White_Alpha18
    override val textAccentPrimary: Color = maybachPrimaryDark
    override val textAccentSecondary: Color = maybachSecondaryDark
    override val textAccentAccessible: Color = maybachPrimaryDark
    override val textStatusSuccess: Color = Green300
    override val textStatusMedium: Color = Yellow300
    override val textStatusWarning: Color = Red300

    /**
     * Inverted text is taken straight from the palette, Black and Black_Alpha60, instead of being
     * derived from the anchors.
     */
    override val textPrimaryInverted: Color = Black
    override val textSecondaryInverted: Color = Black_Alpha60
    override val textSecondaryAlphaInverted: Color = Black_Alpha60
    override val textTertiaryInverted: Color = Black
    /**
     * The inverted accents swap the anchors, giving MB700 for the inverted primary and MAY500 for
     * the inverted secondary.
     */
    override val textAccentPrimaryInverted: Color = maybachSecondaryDark
    override val textAccentSecondaryInverted: Color = maybachPrimaryDark
    override val textStatusSuccessInverted: Color = Green500
    override val textStatusMediumInverted: Color = Yellow500
    override val textStatusWarningInverted: Color = Red500
    /**
     * These read the grey ladder above: grey3 gives White_Alpha20 for controls and tertiary
     * buttons, and grey2_5 gives White_Alpha40 for input fields.
     */
    override val controlsBorderColor: Color = grey3
    override val inputFieldBorderColor: Color = grey2_5
    override val textTertiaryAccessible: Color = maybachPrimaryDark
    /**
     * The accessible secondary text is the neutral White_Alpha58, while the regular secondary
     * button text below uses the MAY500 anchor.
     */
    override val secondaryTextBtnAccessible: Color = White_Alpha58

    override val primaryButtonFill: Color = Color.Transparent
    override val primaryButtonPressed: Color = Color.Transparent
    override val primaryFabFill: Color = Color.Transparent
    override val primaryFabPressed: Color = Color.Transparent
    /**
     * Reads surface2 from above, so the secondary button fill is Grey700.
     */
    override val secondaryButtonFill: Color = surface2
    override val secondaryTextBtn: Color = maybachPrimaryDark
    override val tertiaryButtonText: Color = Grey200
    override val tertiaryButtonPressed: Color = maybachPrimaryDark

    override val tertiaryButtonBorder: Color = grey3

    // ==== Background Colors ====
    override val bgDefault: Color = CeilBlue990
    /**
     * bgFillDefault (WhiteAlpha150) is the fill read later by controls, chips, text fields,
     * switches, checkboxes, progress and range tracks and the bottom-sheet drag handle.
     */
    override val bgFillDefault: Color = WhiteAlpha150
    override val bgFillDefaultSelected: Color = Neutral400
    override val bgFillTertiary: Color = Neutral500
    /**
     * Selected, accent and brand fills share MaybachPearlGrey600. The subtle accent is 700 and the
     * strong accent 400.
     */
    override val bgFillSelected: Color = MaybachPearlGrey600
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
    override val bgFillAccent: Color = MaybachPearlGrey600
    override val bgFillAccentSubtle: Color = MaybachPearlGrey700
    override val bgFillAccentStrong: Color = MaybachPearlGrey400
    override val bgFillBrand: Color = MaybachPearlGrey600
    override val bgFillSecondary: Color = WhiteAlpha400
    /**
     * Navigation uses Neutral950 here, where Classic dark uses CeilBlue950. navigationBarContainer
     * reads this entry.
     */
    override val bgNavigation: Color = Neutral950

    override val bgButtonSecondary: Color = WhiteAlpha050
    override val bgButtonSecondaryPressed: Color = WhiteAlpha200
    override val bgButtonTertiary: Color = WhiteAlpha150
    override val bgButtonTertiaryPressed: Color = WhiteAlpha200
    override val bgSurfaceDefault: Color = Neutral900
    override val bgSurfaceGlass: Color = WhiteAlpha100
    override val bgSurfaceGlassPressed: Color = WhiteAlpha200
    /**
     * The inverse surface is opaque white, and tooltips take it through bgSurfaceInverse. Snackbar
     * text, through textInverse, is Neutral950.
     */
    override val bgSurfaceInverse: Color = WhiteAlpha1000
    override val bgSurfaceOpacityLow: Color = WhiteAlpha100
    override val bgSurfaceOpacityMedium: Color = WhiteAlpha200

    // ==== Border Colors ====
    override val borderDefault: Color = WhiteAlpha150
    /**
     * The focus border is opaque white, so borderFocusIndicator below also resolves to
     * WhiteAlpha1000.
     */
    override val borderFocus: Color = WhiteAlpha1000
    override val borderBrand: Color = MaybachPearlGrey400
    /**
     * Secondary-brand and selected borders use MaybachPearlGrey300, which
     * secondaryButtonBorderDefault, avatarBorderSelected and the inline tab indicator read later.
     */
    override val borderBrandSecondary: Color = MaybachPearlGrey300
    override val borderSecondary: Color = Neutral800
    override val borderTertiary: Color = WhiteAlpha500
    override val borderCriticalDefault: Color = RedCherry300
    override val borderSelected: Color = MaybachPearlGrey300
    override val borderGlass: Color = WhiteAlpha0


    override val textDefault: Color = WhiteAlpha1000
    override val textSecondary: Color = WhiteAlpha800
    override val textTertiary_2: Color = WhiteAlpha600
    override val textSelected: Color = MaybachPearlGrey300
    override val textOnAccent: Color = WhiteAlpha1000
    override val textCritical: Color = RedCherry300
    /**
     * Primary text buttons are white here, dropping to WhiteAlpha800 when pressed.
     * secondaryButtonTextPressed reads textButtonPrimary and so is WhiteAlpha1000.
     */
    override val textButtonPrimary: Color = WhiteAlpha1000
    override val textButtonPrimaryPressed: Color = WhiteAlpha800
    override val textButtonSecondary: Color = WhiteAlpha800
    override val textButtonSecondaryPressed: Color = WhiteAlpha600
    override val textInverse: Color = Neutral950
    /**
     * Inverse button text is opaque black (BlackAlpha1000), where Classic dark uses Opaque500.
     */
    override val textButtonInverse: Color = BlackAlpha1000

    override val iconDefault: Color = WhiteAlpha1000
    override val iconTertiary: Color = WhiteAlpha600
    override val iconCritical: Color = RedCherry300
    override val iconSecondary: Color = WhiteAlpha700
    override val iconButtonPrimary: Color = WhiteAlpha1000
    override val iconButtonPrimaryPressed: Color = WhiteAlpha800
    override val iconInverse: Color = Neutral950
    override val iconOnAccent: Color = WhiteAlpha1000

    // ==== FIXED Colors ====
    override val textFixedWhitePrimary: Color = WhiteAlpha1000
    override val textFixedBlackPrimary: Color = Neutral950
    override val textFixedBlackTertiary: Color = Neutral600
    override val iconFixedWhitePrimary: Color = WhiteAlpha1000
    override val iconFixedWhiteSecondary: Color = WhiteAlpha800
    override val iconFixedWhiteTertiary: Color = WhiteAlpha600



    // === GRADIENT COLORS ===

    override val buttonFillGradientBrand: List<Color> =
        listOf(
            MaybachPearlGrey600,
            MaybachPearlGrey700,
            MaybachPearlGrey900
        )

    /**
     * The selected list moves each stop one step along the MaybachPearlGrey scale, so 600, 700,
     * 900 become 700, 800, 950.
     */
    override val buttonFillGradientBrandSelected: List<Color> =
        listOf(
            MaybachPearlGrey700,
            MaybachPearlGrey800,
            MaybachPearlGrey950
        )


    // Border & Gradient Colors
    override val borderGradient: List<Color> = borderGradientList
    /**
     * A two-stop list from WhiteAlpha150 to WhiteAlpha0. checkboxCheckedBorder later refers to
     * this same list.
     */
    override val borderControls: List<Color> = listOf(
        WhiteAlpha150,
        WhiteAlpha0
    )

    // Utility Colors
    override val utilitiesBlackdrop: Color = BlackAlpha700

    // Active Colors
    override val bgFillBrandActive: Color = MaybachPearlGrey400

    /**
     * The active entries are all palette constants, so their scattered order does not affect
     * initialisation. Active surface and inverse border share GreySilver800.
     */
    override val bgSurfaceActive: Color = GreySilver800
    override val textLinkActive: Color = Opaque700

    override val iconBrandOnBgFillActive: Color = GreySilver100

    override val bgFillWarningActive: Color = Yellow_600
    override val bgFillCriticalActive: Color = RedCherry800
    override val borderInverseActive: Color = GreySilver800

    /**
     * Active warning text is Yellow_300 and active critical text RedCherry400 in this dark scheme,
     * against Yellow_700 and RedCherry800 in the light schemes.
     */
    override val textWarningActive: Color = Yellow_300

    override val textCriticalActive: Color = RedCherry400


    override val textInfoActive: Color = Opaque800
    override val borderFocusIndicator: Color = borderFocus
    override val controlsBackgroundColor: Color = bgFillDefault
    override val controlShadowGradient: Color = BlackAlpha200
    /**
     * Chip fills resolve through bgFillDefault to WhiteAlpha150 when unselected, and through
     * bgFillAccent to MaybachPearlGrey600 when selected.
     */
    override val chipBackground: Color =
        bgFillDefault
    override val chipBackgroundSelected: Color = bgFillAccent
    override val chipBorderSelected: List<Color> = listOf(
            WhiteAlpha150,
            WhiteAlpha0
        )
    /**
     * Two borderDefault stops give a uniform WhiteAlpha150 border that follows borderDefault.
     */
    override val chipBorderUnselected: List<Color> =
        listOf(
            borderDefault,
            borderDefault
        )
    override val textFieldBackground: Color =
        bgFillDefault
    /**
     * Supporting text and navigation content read textTertiary_2 (WhiteAlpha600). Selected
     * navigation content and selected tab text read textDefault (WhiteAlpha1000).
     */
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
     * Three transparent stops, so the switch thumb gradient adds no colour.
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
     * The range track has BlackAlpha200 at both ends with transparent in the middle.
     */
    override val rangeTrackGradient: List<Color> = listOf(
            BlackAlpha200,
            Color.Transparent,
            BlackAlpha200
        )

    override val rangeTrackEdgeGradient: Color = BlackAlpha200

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
     * The spinner runs from transparent to MaybachPearlGrey400, the same value as the strong
     * accent fill.
     */
    override val spinnerGradient: List<Color> = listOf(
            Color.Transparent,
            MaybachPearlGrey400
    )

    override val dialogContent: Color = textSecondary

    override val dialogScrollbar: Color = bgFillTertiary

    override val shadowStartColor: Color = BlackAlpha200


    override val snackbarBodyText: Color = textInverse

    /**
     * Pressed cells read bgSurfaceGlassPressed (WhiteAlpha200), the same value as the pressed
     * secondary and tertiary button backgrounds.
     */
    override val cellPressedBg: Color = bgSurfaceGlassPressed
    /**
     * The active page control is White, and the with-background inactive state is WhiteAlpha600.
     */
    override val pageControlActive: Color = White
    override val pageControlInactive: Color =  NativeUnselected

    override val pageControlWithBackgroundInactive: Color = WhiteAlpha600
    override val tooltipBgColor: Color = bgSurfaceInverse
}
