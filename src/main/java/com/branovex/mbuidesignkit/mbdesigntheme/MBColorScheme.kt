/*
 * Defines the colour contract that the theme hands to components: a flat set of named Color tokens
 * and a few List<Color> tokens, with no values of its own. LocalColorScheme carries an
 * implementation through composition, and MBThemeProvider.colorScheme reads it back. Components
 * therefore look a token up by name on the current scheme instead of holding colours themselves.
 * Every property except the five at the end is abstract, so each implementation must supply all
 * the others.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.ui.graphics.Color

/**
 * Adding an abstract property here stops every implementing scheme, MBDefaultLightColor included,
 * from compiling until it defines that property. Giving the property a getter with a body, as the
 * aliases at the end do, avoids that.
 */
interface MBColorScheme {

    val textDefault: Color
    val textDisabledAlpha: Color
    val textSecondary: Color
    val textTertiary: Color
    val textTertiary_2: Color
    val textTertiaryAccessible: Color
    val textPrimaryInverted: Color
    val textSecondaryInverted: Color
    val textTertiaryInverted: Color
    val textAccentPrimary: Color
    val textAccentSecondary: Color
    val textAccentAccessible: Color
    val textAccentPrimaryInverted: Color
    val textAccentSecondaryInverted: Color
    val textOnAccent: Color
    val textInverse: Color
    val textCritical: Color
    val accentPrimary: Color
    val accentSecondary: Color
    val accentAccessible: Color
    val fixAccentPrimary: Color
    val fixAccentSecondary: Color
    val textLinkActive: Color
    val textInfoActive: Color
    val textWarningActive: Color
    val textCriticalActive: Color
    val bgDefault: Color
    val bgSurfaceDefault: Color
    val bgSurfaceActive: Color
    val bgFillBrand: Color
    val bgFillBrandActive: Color
    val bgFillAccent: Color
    val bgFillAccentSubtle: Color
    val bgFillAccentStrong: Color
    val bgFillSelected: Color
    val bgButtonSecondary: Color
    val bgButtonSecondaryPressed: Color
    val bgButtonTertiary: Color
    val bgButtonTertiaryPressed: Color
    val bgSurfaceInverse: Color
    val bgFillInfo: Color
    val bgFillInfoSubtle: Color
    val bgFillWarning: Color
    val bgFillWarningActive: Color
    val bgFillWarningStrong: Color
    val bgFillWarningSubtle: Color
    val bgFillCritical: Color
    val bgFillCriticalActive: Color
    val bgFillCriticalStrong: Color
    val bgFillCriticalSubtle: Color
    val bgFillSuccess: Color
    val bgFillSuccessStrong: Color
    val bgFillSuccessSubtle: Color
    val surface0: Color
    val surface1: Color
    val surface2: Color
    val surface3: Color
    val surfaceBackground: Color
    val surfaceVisualArea: Color
    val textFixedBlackPrimary: Color
    val textFixedBlackTertiary: Color
    val textFixedWhitePrimary: Color
    val utilitiesBlackdrop: Color
    /**
     * List-valued tokens return several colours instead of one. The interface fixes neither their
     * length nor their order, so code that reads them should not assume a particular count,
     * including a non-empty one.
     */
    val rangeTrackGradient: List<Color>
    val rangeScale: Color
    /**
     * Also a list, with the same open length as rangeTrackGradient.
     */
    val borderGradient: List<Color>
    val bgNavigation: Color
    val iconDefault: Color
    val iconSecondary: Color
    val iconTertiary: Color
    /**
     * A list token; its length is left to the implementation.
     */
    val borderControls: List<Color>
    val iconOnAccent: Color
    val iconFixedWhitePrimary: Color
    val iconFixedWhiteSecondary: Color
    val iconFixedWhiteTertiary: Color
    val iconButtonPrimary: Color
    val iconButtonPrimaryPressed: Color
    val secondaryTextBtn: Color
    val secondaryTextBtnAccessible: Color
    /**
     * Both button fills are lists, so the same caveat on length applies.
     */
    val buttonFillGradientBrand: List<Color>
    val buttonFillGradientBrandSelected: List<Color>
    val shadowStartColor: Color
    val tertiaryButtonBorderDefault: Color


    /**
     * The grey ramp is declared in pairs, one plain token and one _Alpha token per step. An
     * implementation that adds a step must define both members of the pair.
     */
    val grey0: Color
    val grey0_Alpha: Color
    val grey1: Color
    val grey1_Alpha: Color
    val grey2: Color
    val grey2_Alpha: Color
    val grey2_5: Color
    val grey2_5_Alpha: Color
    val grey2_75: Color
    val grey2_75_Alpha: Color
    val grey3: Color
    val grey3_Alpha: Color
    val grey4: Color
    val grey4_Alpha: Color
    val grey5: Color
    val grey5_Alpha: Color
    val grey6: Color
    val grey6_Alpha: Color
    /**
     * Another list token with no fixed length.
     */
    val spinnerGradient: List<Color>

    val accordionIcon: Color
    val accordionTextContent: Color
    val accordionTitle: Color
    val avatarBorderSelected: Color
    val bgFillDefault: Color
    val bgFillDefaultSelected: Color
    val bgFillSecondary: Color
    val bgFillTertiary: Color
    val bgSurfaceGlass: Color
    val bgSurfaceGlassPressed: Color
    val bgSurfaceOpacityLow: Color
    val bgSurfaceOpacityMedium: Color
    val borderBrand: Color
    val borderBrandSecondary: Color
    val borderCriticalDefault: Color
    val borderDefault: Color
    val borderFocus: Color
    val borderFocusIndicator: Color
    val borderGlass: Color
    val borderInverseActive: Color
    val borderSecondary: Color
    val borderSelected: Color
    val borderTertiary: Color
    val bottomSheetDragHandleColor: Color
    val cellPressedBg: Color
    /**
     * A list, unlike the other checkbox token.
     */
    val checkboxCheckedBorder: List<Color>
    val checkboxUnselectedBgColor: Color
    val chipBackground: Color
    val chipBackgroundSelected: Color
    /**
     * Both chip borders are lists, while the chip backgrounds are single colours.
     */
    val chipBorderSelected: List<Color>
    val chipBorderUnselected: List<Color>
    val contrast: Color
    val contrastInverted: Color
    val controlShadowGradient: Color
    val controlsBackgroundColor: Color
    val controlsBorderColor: Color
    val dialogContent: Color
    val dialogScrollbar: Color
    val dividerColor: Color
    val iconBrandOnBgFillActive: Color
    val iconCritical: Color
    val iconInverse: Color
    val inlineTabBackground: Color
    val inlineTabContent: Color
    val inlineTabContentSelected: Color
    val inlineTabDivider: Color
    val inlineTabSelectedIndicator: Color
    val inputFieldBorderColor: Color
    val navigationBarContainer: Color
    val navigationBarContent: Color
    val navigationBarSelectedContent: Color
    val pageControlActive: Color
    val pageControlInactive: Color
    val pageControlWithBackgroundInactive: Color
    val passwordVisibilityIcon: Color
    val pinTextFieldText: Color
    val primaryButtonFill: Color
    val primaryButtonPressed: Color
    val primaryFabFill: Color
    val primaryFabPressed: Color
    val progressBarTrackColor: Color
    val rangeTrackBackgroundColor: Color
    val rangeTrackEdgeGradient: Color
    val secondaryButtonBorderDefault: Color
    val secondaryButtonFill: Color
    val secondaryButtonTextPressed: Color
    val snackbarBodyText: Color
    val statusMedium: Color
    val statusMediumAccessible: Color
    val statusMediumInverted: Color
    val statusSuccess: Color
    val statusSuccessAccessible: Color
    val statusSuccessInverted: Color
    val statusWarning: Color
    val statusWarningInverted: Color
    val switchBackgroundFill: Color
    /**
     * A list, while the switch track border is a single colour.
     */
    val switchThumbGradient: List<Color>
    val switchTrackBorder: Color
    val tertiaryButtonBorder: Color
    val tertiaryButtonBorderPressed: Color
    val tertiaryButtonPressed: Color
    val tertiaryButtonText: Color
    val tertiaryButtonTextPressed: Color
    val tertiaryFloatingButtonIconPressed: Color
    val textButtonInverse: Color
    val textButtonPrimary: Color
    val textButtonPrimaryPressed: Color
    val textButtonSecondary: Color
    val textButtonSecondaryPressed: Color
    val textFieldBackground: Color
    val textFieldCursor: Color
    val textFieldSupportingText: Color
    val textPrimary: Color
    val textPrimaryAlpha: Color
    val textSelected: Color
    val textStatusMedium: Color
    val textStatusMediumInverted: Color
    val textStatusSuccess: Color
    val textStatusSuccessInverted: Color
    val textStatusWarning: Color
    val textStatusWarningInverted: Color
    val tooltipBgColor: Color
    val topAppBarContainerColor: Color
    val topAppBarIcon: Color
    val topAppBarText: Color

    val textSecondaryAlphaInverted: Color

    /**
     * Tokens that some components read under their own names; each is the theme's token of the
     * same role.
     */
    val accordionSubHeading: Color get() = accordionTextContent
    /**
     * These getters are interface defaults evaluated on every read. Unless an implementation
     * overrides one, it always returns whatever its target token returns at that moment;
     * overriding it cuts that link.
     */
    val accordionIndicatorTint: Color get() = accordionIcon
    /**
     * A scheme that changes dividerColor also changes this token unless it overrides
     * detailBorderAndDivider itself.
     */
    val detailBorderAndDivider: Color get() = dividerColor
    /**
     * Follows primaryButtonPressed unless it is overridden, so pressed and selected primary fills
     * match by default.
     */
    val buttonFillPrimarySelected: Color get() = primaryButtonPressed
    /**
     * An override of textStatusSuccess carries through here unless textSuccess is overridden as
     * well.
     */
    val textSuccess: Color get() = textStatusSuccess
}
