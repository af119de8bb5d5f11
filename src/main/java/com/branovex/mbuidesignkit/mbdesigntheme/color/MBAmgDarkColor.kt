/*
 * Supplies one fixed dark colour scheme: a singleton that implements MBColorScheme and sets every
 * property once, either to a palette constant, to one of the two private AMG colours at the end of
 * the file, or to another token of the same object. Legacy tokens come first, then theme tokens,
 * then component tokens that mostly alias theme tokens, so retinting a theme token also retints
 * the components built on it. Kotlin runs an object's property initializers in declaration order,
 * so any token that reads another token must stay below it.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * All members are read-only vals, set once when the object is first accessed and then shared by
 * every caller.
 */
object MBAmgDarkColor : MBColorScheme {
    override val contrast: Color = White
    override val contrastInverted: Color = Black

    /**
     * accentPrimary and accentAccessible share amgPrimaryDark, and accentSecondary is
     * amgSecondaryDark, which is plain White, so it matches contrast.
     */
    override val accentPrimary: Color = amgPrimaryDark
    override val accentSecondary: Color = amgSecondaryDark
    override val accentAccessible: Color = amgPrimaryDark

    /**
     * Success and medium follow one pattern: the base and accessible variants use shade 300 and
     * the inverted variant uses 500. Warning has only base and inverted here.
     */
    override val statusSuccess: Color = Green300
    override val statusSuccessInverted: Color = Green500
    override val statusSuccessAccessible: Color = Green300

    override val statusMedium: Color = Yellow300
    override val statusMediumInverted: Color = Yellow500
    override val statusMediumAccessible: Color = Yellow300

    override val statusWarning: Color = Red300
    override val statusWarningInverted: Color = Red500

    override val fixAccentPrimary: Color = amgPrimaryDark
    override val fixAccentSecondary: Color = amgSecondaryDark

    /**
     * The surfaces get lighter from Grey950 (background) to Grey600 (surface3). surfaceVisualArea
     * and surface0 are both Grey900.
     */
    override val surfaceBackground: Color = Grey950
    override val surfaceVisualArea: Color = Grey900
    override val surface0: Color = Grey900
    override val surface1: Color = Grey800
    override val surface2: Color = Grey700
    override val surface3: Color = Grey600

    /**
     * The grey scale runs from White_Alpha90 down to White_Alpha04, and most _Alpha twins below
     * repeat the same constant.
     */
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
     * grey4_Alpha and grey5_Alpha break the mirror. They take WhiteAlpha200 and WhiteAlpha150 from
     * the other palette family, while grey4 and grey5 use White_Alpha16 and White_Alpha12.
     */
    override val grey4_Alpha: Color = WhiteAlpha200
    override val grey5_Alpha: Color = WhiteAlpha150
    override val grey6_Alpha: Color = White_Alpha04

    override val textPrimary: Color = Grey200
    override val textPrimaryAlpha: Color = Grey200
    override val textDisabledAlpha: Color = Black
    override val textTertiary: Color = White_Alpha18
    override val textAccentPrimary: Color = amgPrimaryDark
    override val textAccentSecondary: Color = amgSecondaryDark
    override val textAccentAccessible: Color = Grey350
    override val textStatusSuccess: Color = Green300
    override val textStatusMedium: Color = Yellow300
    override val textStatusWarning: Color = Red300

    /**
     * Together with textAccentSecondaryInverted, this value is computed from an AMG colour by
     * adjustAlpha(0.5f) once, at object initialization, not on each read.
     */
    override val textPrimaryInverted: Color = amgPrimaryDark.adjustAlpha(0.5f)
    override val textSecondaryInverted: Color = amgPrimaryDark
    override val textSecondaryAlphaInverted: Color = Black_Alpha60
    override val textTertiaryInverted: Color = Black
    override val textAccentPrimaryInverted: Color = amgSecondaryDark
    override val textAccentSecondaryInverted: Color = amgSecondaryDark.adjustAlpha(0.5f)
    override val textStatusSuccessInverted: Color = Green500
    override val textStatusMediumInverted: Color = Yellow500
    override val textStatusWarningInverted: Color = Red500

    /**
     * Reads grey3 and grey2_5 of this object. This works only because both are declared above;
     * moved below, they would still hold their uninitialized default here.
     */
    override val controlsBorderColor: Color = grey3
    override val inputFieldBorderColor: Color = grey2_5
    override val textTertiaryAccessible: Color = amgPrimaryDark
    override val secondaryTextBtnAccessible: Color = amgPrimaryDark

    /**
     * The four primary button and FAB fills are fully transparent, so these properties alone paint
     * no colour.
     */
    override val primaryButtonFill: Color = Color.Transparent
    override val primaryButtonPressed: Color = Color.Transparent
    override val primaryFabFill: Color = Color.Transparent
    override val primaryFabPressed: Color = Color.Transparent
    /**
     * Follows surface2 (Grey700) by reference, so a change to surface2 also changes this fill.
     */
    override val secondaryButtonFill: Color = surface2
    override val secondaryTextBtn: Color = White_Alpha58
    override val tertiaryButtonText: Color = Grey200
    override val tertiaryButtonPressed: Color = amgPrimaryDark
    override val tertiaryButtonBorder: Color = grey3


    //Theme tokens
    override val bgDefault: Color = CeilBlue990
    /**
     * The status fills keep a shade order. Success is 600 base, 800 subtle and 400 strong, and
     * critical is 600, 900 and 400. Warning uses 500 for both base and strong, so those two match.
     */
    override val bgFillDefault: Color = WhiteAlpha150
    override val bgFillSecondary: Color = WhiteAlpha400
    override val bgFillDefaultSelected: Color = Neutral400
    override val bgFillSelected: Color = WhiteAlpha1000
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
    override val bgFillAccent: Color = WhiteAlpha1000
    override val bgFillAccentSubtle: Color = Neutral600
    override val bgFillAccentStrong: Color = Neutral150
    override val bgFillBrand: Color = RedCherry550
    override val bgNavigation: Color = Neutral950
    override val bgButtonSecondary: Color = WhiteAlpha050
    override val bgButtonSecondaryPressed: Color = WhiteAlpha200
    override val bgButtonTertiary: Color = WhiteAlpha150
    override val bgButtonTertiaryPressed: Color = WhiteAlpha200
    override val bgSurfaceDefault: Color = Neutral900
    override val bgSurfaceGlass: Color = WhiteAlpha100
    override val bgSurfaceGlassPressed: Color = WhiteAlpha200
    override val bgSurfaceInverse: Color = WhiteAlpha1000
    override val bgSurfaceOpacityLow: Color = WhiteAlpha100
    override val bgSurfaceOpacityMedium: Color = WhiteAlpha200

    override val borderDefault: Color = WhiteAlpha150
    override val borderFocus: Color = WhiteAlpha1000
    /**
     * This is the only border token taken from the AMGPowerred family; the other brand border,
     * borderBrandSecondary, is opaque white.
     */
    override val borderBrand: Color = AMGPowerred400
    override val borderBrandSecondary: Color = WhiteAlpha1000
    override val borderSecondary: Color = Neutral800
    override val borderTertiary: Color = WhiteAlpha500
    override val borderCriticalDefault: Color = RedCherry300
    override val borderSelected: Color = WhiteAlpha1000
    override val borderGlass: Color = WhiteAlpha0

    override val textDefault: Color = WhiteAlpha1000
    override val textSecondary: Color = WhiteAlpha800
    override val textTertiary_2: Color = WhiteAlpha600
    override val textSelected: Color = WhiteAlpha1000
    override val textOnAccent: Color = Neutral950
    override val textCritical: Color = RedCherry300
    override val textButtonPrimary: Color = WhiteAlpha1000
    override val textButtonPrimaryPressed: Color = WhiteAlpha800
    override val textButtonSecondary: Color = WhiteAlpha800
    override val textButtonSecondaryPressed: Color = WhiteAlpha600
    override val textInverse: Color = Neutral950
    override val textButtonInverse: Color = BlackAlpha1000

    override val iconDefault: Color = WhiteAlpha1000
    override val iconTertiary: Color = WhiteAlpha600
    override val iconCritical: Color = RedCherry300
    override val iconSecondary: Color = WhiteAlpha700
    override val iconButtonPrimary: Color = WhiteAlpha1000
    override val iconButtonPrimaryPressed: Color = WhiteAlpha800
    override val iconInverse: Color = Neutral950
    override val iconOnAccent: Color = Neutral950

    override val textFixedWhitePrimary: Color = WhiteAlpha1000
    override val textFixedBlackPrimary: Color = Neutral950
    override val textFixedBlackTertiary: Color = Neutral600

    override val iconFixedWhitePrimary: Color = WhiteAlpha1000
    override val iconFixedWhiteSecondary: Color = WhiteAlpha800
    override val iconFixedWhiteTertiary: Color = WhiteAlpha600

    /**
     * Each gradient lists three stops in order. The selected variant moves each stop to the next
     * AMGPowerred number: 500, 600, 800 becomes 600, 700, 900.
     */
    override val buttonFillGradientBrand: List<Color> = listOf(AMGPowerred500, AMGPowerred600, AMGPowerred800)
    override val buttonFillGradientBrandSelected: List<Color> = listOf(AMGPowerred600, AMGPowerred700, AMGPowerred900)

    /**
     * Reuses the shared borderGradientList from utils instead of a list of its own, so edits to
     * that list reach this scheme as well.
     */
    override val borderGradient: List<Color> = borderGradientList
    /**
     * Two stops that fade from WhiteAlpha150 to WhiteAlpha0. checkboxCheckedBorder reuses this
     * list, while chipBorderSelected builds a new list with the same two colours.
     */
    override val borderControls: List<Color> = listOf(WhiteAlpha150, WhiteAlpha0)

    /**
     * The type is inferred from the palette constant and must still match the type MBColorScheme
     * declares for this property.
     */
    override val utilitiesBlackdrop = BlackAlpha700


    // Theme tokens
    override val iconBrandOnBgFillActive = GreySilver100
    override val textCriticalActive = RedCherry400
    override val textLinkActive = Opaque700
    override val textInfoActive = Opaque800
    override val textWarningActive = Yellow_300
    override val borderInverseActive = GreySilver800
    override val bgFillCriticalActive = RedCherry800
    override val bgFillBrandActive = AMGPowerred600
    override val bgFillWarningActive = Yellow_600
    override val bgSurfaceActive = GreySilver800

    // Component tokens
    override val borderFocusIndicator: Color = borderFocus
    override val controlsBackgroundColor: Color = bgFillDefault
    override val controlShadowGradient: Color = BlackAlpha200
    override val chipBackground = bgFillDefault
    override val chipBackgroundSelected = bgFillAccent
    override val chipBorderSelected = listOf(WhiteAlpha150, WhiteAlpha0)
    /**
     * Using the same colour at both stops gives a border drawn through the gradient list with no
     * visible change along it.
     */
    override val chipBorderUnselected = listOf(borderDefault, borderDefault)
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
    /**
     * All three thumb stops are transparent, so this gradient adds no visible colour.
     */
    override val switchThumbGradient = listOf(Color.Transparent, Color.Transparent, Color.Transparent)
    override val switchTrackBorder = borderDefault
    override val checkboxUnselectedBgColor = bgFillDefault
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
    override val rangeTrackBackgroundColor: Color = bgFillDefault
    /**
     * The track is BlackAlpha200 at both ends and clear in the middle. The edge token uses that
     * same BlackAlpha200 as a single colour.
     */
    override val rangeTrackGradient = listOf(BlackAlpha200, Color.Transparent, BlackAlpha200)
    override val rangeTrackEdgeGradient = BlackAlpha200
    override val bottomSheetDragHandleColor = bgFillDefault
    override val topAppBarContainerColor = Color.Transparent
    override val topAppBarText = textDefault
    override val topAppBarIcon = iconDefault
    override val spinnerGradient = listOf(Color.Transparent, WhiteAlpha1000)
    override val accordionIcon = iconDefault
    override val accordionTextContent = textSecondary
    override val accordionTitle = textDefault
    override val dialogContent = textSecondary
    override val dialogScrollbar = bgFillTertiary
    override val shadowStartColor = BlackAlpha200
    override val snackbarBodyText = textInverse
    override val cellPressedBg = bgSurfaceGlassPressed
    /**
     * Uses the raw White constant, not a theme token, so theme edits leave it unchanged. The
     * inactive dot uses NativeUnselected, while the variant with a background uses WhiteAlpha600.
     */
    override val pageControlActive = White
    override val pageControlInactive = NativeUnselected
    override val pageControlWithBackgroundInactive = WhiteAlpha600
    override val tooltipBgColor = bgSurfaceInverse
}

/**
 * These are private top-level values, visible only in this file. Changing them retints every
 * accent, text accent and derived adjustAlpha token above. Because amgSecondaryDark is White, the
 * secondary accents match contrast.
 */
private val amgPrimaryDark = AMG300
private val amgSecondaryDark = White
