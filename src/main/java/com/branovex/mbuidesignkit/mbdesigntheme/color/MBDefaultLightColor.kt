/*
 * Defines the light color scheme as one singleton implementation of MBColorScheme, mapping each
 * semantic role (text, fills, borders, icons, and component colors such as buttons, chips, tabs
 * and switches) to a palette constant or a Compose color. Many roles do not take a palette
 * constant directly but reuse another property of the same object, for example primaryButtonFill
 * reads fixAccentPrimary, which reads accentPrimary. Those reads happen while the object
 * initializes, top to bottom, so a referenced property must stay above every property that reads
 * it. Some roles are Unspecified, Transparent or a list of colors used as a gradient.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.Unspecified
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme

/**
 * Every member is a val with a plain initializer, so each value is computed once when the object
 * is first accessed and then shared by every reader; changing a role means editing this file, not
 * setting it at runtime.
 */
object MBDefaultLightColor : MBColorScheme {
    /**
     * contrast and contrastInverted are read further down by rangeTrackGradient and
     * rangeTrackEdgeGradient, so they must stay declared before them.
     */
    override val contrast: Color = Black
    override val contrastInverted: Color = White
    override val accentPrimary: Color = Blue500
    override val accentSecondary: Color = Blue300
    override val accentAccessible: Color = Blue700
    override val statusSuccess: Color = Green500
    override val statusSuccessInverted: Color = Green300
    override val statusSuccessAccessible: Color = Green700
    override val statusMedium: Color = Yellow500
    override val statusMediumInverted: Color = Yellow300
    override val statusMediumAccessible: Color = Yellow700
    override val statusWarning: Color = Red500
    override val statusWarningInverted: Color = Red300
    /**
     * An alias rather than a separate constant: it resolves to the same color as accentPrimary,
     * and primaryButtonFill below resolves through it (primaryButtonFill → fixAccentPrimary →
     * accentPrimary → Blue500).
     */
    override val fixAccentPrimary: Color = accentPrimary
    override val fixAccentSecondary: Color = Blue300
    override val surfaceBackground: Color = Grey100
    override val surfaceVisualArea: Color = Grey100
    override val surface0: Color = White
    override val surface1: Color = White
    override val surface2: Color = White
    override val surface3: Color = White
    override val grey0: Color = Grey800
    override val grey1: Color = Grey500
    override val grey2: Color = Grey400
    override val grey2_5: Color = Grey350
    override val grey2_75: Color = Grey300
    override val grey3: Color = Grey250
    override val grey4: Color = Grey150
    override val grey5: Color = Grey100
    override val grey6: Color = Grey50
    /**
     * Follows the same index ladder as the solid greys above (grey0 through grey6), but each step
     * is taken from a translucent black constant instead of an opaque grey.
     */
    override val grey0_Alpha: Color = Black_Alpha88
    override val grey1_Alpha: Color = Black_Alpha76
    override val grey2_Alpha: Color = Black_Alpha60
    override val grey2_5_Alpha: Color = Black_Alpha42
    override val grey2_75_Alpha: Color = Black_Alpha27
    override val grey3_Alpha: Color = Black_Alpha13
    override val grey4_Alpha: Color = Black_Alpha07
    override val grey5_Alpha: Color = Black_Alpha04
    override val grey6_Alpha: Color = Black_Alpha03
    override val textPrimary: Color = Black
    override val textPrimaryAlpha: Color = BlackAlpha1000
    override val textDisabledAlpha: Color = Black_Alpha18
    override val textTertiary: Color = Black_Alpha18
    /**
     * Reads accentPrimary, which is already set because it is declared earlier; textSelected later
     * resolves through this property to the same color.
     */
    override val textAccentPrimary: Color = accentPrimary
    override val textAccentSecondary: Color = Blue300
    override val textAccentAccessible: Color = Blue700
    override val textStatusSuccess: Color = Green500
    override val textStatusMedium: Color = Yellow500
    override val textStatusWarning: Color = Red500
    override val textPrimaryInverted: Color = White
    override val textSecondaryInverted: Color = Grey350
    /**
     * An inline ARGB literal instead of a named palette constant, so a change to the shared
     * palette will not reach this role.
     */
    override val textSecondaryAlphaInverted: Color = Color(0x99FFFFFF)
    override val textTertiaryInverted: Color = White_Alpha18
    override val textAccentPrimaryInverted: Color = Blue300
    override val textAccentSecondaryInverted: Color = accentPrimary
    override val textStatusSuccessInverted: Color = Green300
    override val textStatusMediumInverted: Color = Yellow300
    override val textStatusWarningInverted: Color = Red300
    /**
     * Both borders resolve through the grey ladder: controlsBorderColor → grey3 → Grey250 and
     * inputFieldBorderColor → grey2_5 → Grey350.
     */
    override val controlsBorderColor: Color = grey3
    override val inputFieldBorderColor: Color = grey2_5
    override val textTertiaryAccessible: Color = Blue300
    override val secondaryTextBtnAccessible: Color = Blue300
    /**
     * The filled and pressed button colors come from the two fix accents, while the FAB below
     * reads the plain accents; in this scheme both pairs end at Blue500 and Blue300.
     */
    override val primaryButtonFill: Color = fixAccentPrimary
    override val primaryButtonPressed: Color = fixAccentSecondary
    override val primaryFabFill: Color = accentPrimary
    override val primaryFabPressed: Color = accentSecondary
    override val secondaryButtonFill: Color = FixWhite
    override val secondaryTextBtn: Color = Black
    override val tertiaryButtonText: Color = Black
    override val tertiaryButtonPressed: Color = Blue300
    override val tertiaryButtonBorder: Color = grey3
    /**
     * bgDefault → surface0 → White; the surface levels are all White here, so the surface-based
     * backgrounds below do not differ from each other in this scheme.
     */
    override val bgDefault: Color = surface0
    override val bgFillDefault: Color = grey5
    /**
     * Unspecified is Compose's "no color" sentinel: its isSpecified check is false, so a consumer
     * that tests it can fall back to its own default instead of painting this value.
     */
    override val bgFillSecondary: Color = Unspecified
    override val bgFillDefaultSelected: Color = grey2_5
    override val bgFillSelected: Color = accentPrimary
    override val bgFillTertiary: Color = Unspecified
    override val bgFillInfo: Color = grey6
    override val bgFillInfoSubtle: Color = grey6
    /**
     * Success, warning and critical fills each use one translucent constant for the base, subtle
     * and strong variants, so the three variants look the same in this scheme.
     */
    override val bgFillSuccess: Color = Green500_Alpha08
    override val bgFillSuccessSubtle: Color = Green500_Alpha08
    override val bgFillSuccessStrong: Color = Green500_Alpha08
    override val bgFillWarning: Color = Yellow500_Alpha08
    override val bgFillWarningSubtle: Color = Yellow500_Alpha08
    override val bgFillWarningStrong: Color = Yellow500_Alpha08
    override val bgFillCritical: Color = Red500_Alpha08
    override val bgFillCriticalSubtle: Color = Red500_Alpha08
    override val bgFillCriticalStrong: Color = Red500_Alpha08
    override val bgFillAccent: Color = grey6
    override val bgFillAccentSubtle: Color = grey6
    override val bgFillAccentStrong: Color = accentPrimary
    override val bgFillBrand: Color = accentPrimary
    override val bgNavigation: Color = Unspecified
    override val bgButtonSecondary: Color = FixWhite
    /**
     * Transparent is fully see-through, so a pressed secondary or tertiary button shows whatever
     * lies behind it rather than the FixWhite resting fill.
     */
    override val bgButtonSecondaryPressed: Color = Transparent
    override val bgButtonTertiary: Color = FixWhite
    override val bgButtonTertiaryPressed: Color = Transparent
    /**
     * The surface backgrounds read surface1 to surface3, which must stay declared above these
     * lines.
     */
    override val bgSurfaceDefault: Color = surface1
    override val bgSurfaceGlass: Color = surface2
    override val bgSurfaceGlassPressed: Color = surface2
    override val bgSurfaceInverse: Color = surface3
    override val bgSurfaceOpacityLow: Color = Unspecified
    override val bgSurfaceOpacityMedium: Color = Unspecified
    override val borderDefault: Color = grey2_5
    override val borderFocus: Color = accentPrimary
    override val borderBrand: Color = Transparent
    override val borderBrandSecondary: Color = Blue300
    override val borderSecondary: Color = grey3
    override val borderTertiary: Color = grey3
    override val borderCriticalDefault: Color = Red500
    override val borderSelected: Color = Blue300
    override val borderGlass: Color = Transparent
    override val textDefault: Color = Black
    override val textSecondary: Color = Grey400
    override val textTertiary_2: Color = Transparent
    /**
     * Two-step alias: textSelected → textAccentPrimary → accentPrimary → Blue500.
     */
    override val textSelected: Color = textAccentPrimary
    override val textOnAccent: Color = White
    /**
     * Critical text and icons reuse the warning status color, so both resolve to Red500.
     */
    override val textCritical: Color = statusWarning
    override val textButtonPrimary: Color = accentPrimary
    override val textButtonPrimaryPressed: Color = Blue300
    override val textButtonSecondary: Color = Black
    override val textButtonSecondaryPressed: Color = Blue300
    override val textInverse: Color = White
    override val textButtonInverse: Color = accentPrimary
    override val iconDefault: Color = Black
    override val iconTertiary: Color = Unspecified
    override val iconCritical: Color = statusWarning
    override val iconSecondary: Color = Black
    override val iconButtonPrimary: Color = accentPrimary
    override val iconButtonPrimaryPressed: Color = Blue300
    override val iconInverse: Color = White
    override val iconOnAccent: Color = FixWhite
    override val textFixedWhitePrimary: Color = White
    override val textFixedBlackPrimary: Color = Black
    override val textFixedBlackTertiary: Color = Black
    override val iconFixedWhitePrimary: Color = White
    override val iconFixedWhiteSecondary: Color = White
    override val iconFixedWhiteTertiary: Color = White
    /**
     * Both brand gradients list only Transparent, so a brush built from either paints nothing
     * visible.
     */
    override val buttonFillGradientBrand: List<Color> = listOf(Transparent,Transparent,Transparent)
    override val buttonFillGradientBrandSelected: List<Color> = listOf(Transparent,Transparent,Transparent)
    /**
     * Five stops of the same grey2_75 make a gradient that draws as a single solid color.
     */
    override val borderGradient: List<Color> = listOf(grey2_75,grey2_75,grey2_75,grey2_75,
        grey2_75
    )
    /**
     * Both stops are Unspecified, so a consumer that checks isSpecified will treat this border as
     * having no color.
     */
    override val borderControls: List<Color> = listOf(Unspecified,Unspecified)
    override val utilitiesBlackdrop: Color = BlackAlpha600
    override val iconBrandOnBgFillActive: Color = Unspecified
    /**
     * Resolves to statusWarningInverted, Red300, while textCritical above resolves to Red500.
     */
    override val textCriticalActive: Color = statusWarningInverted
    override val textLinkActive: Color = Unspecified
    override val textInfoActive: Color = Unspecified
    override val textWarningActive: Color = Unspecified
    override val borderInverseActive: Color = Unspecified
    override val bgFillCriticalActive: Color = Unspecified
    override val bgFillBrandActive: Color = Unspecified
    override val bgFillWarningActive: Color = Unspecified
    override val bgSurfaceActive: Color = Unspecified
    override val borderFocusIndicator: Color = Blue700
    override val controlsBackgroundColor: Color = grey5
    /**
     * Read by the controls' shadow gradient; WhiteAlpha0 is also the value of both
     * checkboxCheckedBorder stops below.
     */
    override val controlShadowGradient: Color = WhiteAlpha0
    override val chipBackground: Color = FixWhite
    /**
     * The selected chip uses the same FixWhite background as the unselected one, so selection is
     * told apart only by the two border lists that follow (accentPrimary versus Grey250).
     */
    override val chipBackgroundSelected: Color = chipBackground
    override val chipBorderSelected: List<Color> = listOf(accentPrimary,
        accentPrimary
    )
    override val chipBorderUnselected: List<Color> = listOf(Grey250, Grey250)
    override val textFieldBackground: Color = Grey100
    override val textFieldSupportingText: Color = textSecondary
    override val textFieldCursor: Color = accentPrimary
    override val pinTextFieldText: Color = textPrimary
    override val passwordVisibilityIcon: Color = Black
    override val secondaryButtonBorderDefault: Color = accentPrimary
    override val secondaryButtonTextPressed: Color = Blue300
    override val tertiaryButtonBorderDefault: Color = grey3
    override val tertiaryButtonBorderPressed: Color = Blue300
    override val tertiaryButtonTextPressed: Color = Blue300
    override val tertiaryFloatingButtonIconPressed: Color = Blue300
    override val switchBackgroundFill: Color = grey3
    /**
     * Three inline ARGB literals instead of palette constants, so the thumb gradient does not
     * follow palette changes made elsewhere.
     */
    override val switchThumbGradient: List<Color> = listOf(Color(0x1A000000),Color(0x01000000),Color(0x00000000))
    override val switchTrackBorder: Color = Transparent
    override val checkboxUnselectedBgColor: Color = grey5
    override val checkboxCheckedBorder: List<Color> = listOf(WhiteAlpha0,WhiteAlpha0)
    override val dividerColor: Color = grey3
    override val progressBarTrackColor: Color = grey3
    override val navigationBarContainer: Color = surface1
    override val navigationBarContent: Color = grey2_5
    override val navigationBarSelectedContent: Color = accentPrimary
    override val avatarBorderSelected: Color = accentPrimary
    override val inlineTabContent: Color = textSecondary
    override val inlineTabContentSelected: Color = accentPrimary
    /**
     * Alias chain inlineTabDivider → dividerColor → grey3 → Grey250, so changing dividerColor also
     * changes the tab divider.
     */
    override val inlineTabDivider: Color = dividerColor
    override val inlineTabSelectedIndicator: Color = accentPrimary
    override val inlineTabBackground: Color = surface2
    override val rangeScale: Color = grey2
    override val rangeTrackBackgroundColor: Color = White
    /**
     * Three stops read from earlier properties: grey1 (Grey500), contrastInverted (White) and
     * grey3 (Grey250).
     */
    override val rangeTrackGradient: List<Color> = listOf(grey1,contrastInverted,grey3)
    override val rangeTrackEdgeGradient: Color = contrast
    override val bottomSheetDragHandleColor: Color = Grey250
    /**
     * The top bar uses the FixBlack, FixTextWhite and FixWhite constants rather than the surface
     * or text roles above.
     */
    override val topAppBarContainerColor: Color = FixBlack
    override val topAppBarText: Color = FixTextWhite
    override val topAppBarIcon: Color = FixWhite
    override val accordionIcon: Color = BlackAlpha1000
    override val accordionTextContent: Color = textPrimary
    override val accordionTitle: Color = textPrimary
    /**
     * Two stops that go from accentPrimary to Transparent, so a spinner brush built from this list
     * fades out along its length.
     */
    override val spinnerGradient: List<Color> = listOf(accentPrimary, Transparent)
    override val dialogContent: Color = textPrimary
    override val dialogScrollbar: Color = accentPrimary
    override val shadowStartColor: Color = BlackAlpha08
    override val snackbarBodyText: Color = textPrimary
    /**
     * copy's first argument is alpha, so this keeps accentPrimary's red, green and blue and sets
     * alpha to 0.1, a 10% tint of Blue500 for pressed cells.
     */
    override val cellPressedBg: Color = accentPrimary.copy(.1f)
    override val pageControlActive: Color = accentPrimary
    override val pageControlInactive: Color = grey2_5
    override val pageControlWithBackgroundInactive: Color = Unspecified
    /**
     * Tooltip background reads the Black constant directly rather than through textPrimary or
     * contrast.
     */
    override val tooltipBgColor: Color = Black
}
