/*
 * Defines a light colour scheme that reuses the default light palette almost entirely and swaps in
 * different shades for a few accent and status roles. Every member of MBColorScheme is set once,
 * when the object is first accessed. Each one either reads the same-named value from
 * MBDefaultLightColor or uses Blue700, Green700, Yellow700 or Yellow500 directly. The brand-accent
 * roles (primary button text, focus border, cursor, selected tabs, spinner and others) read this
 * object's own accentPrimary, so replacing that one value recolours all of them together.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme

/**
 * A singleton, so the whole scheme is built once and can be passed wherever an MBColorScheme is
 * expected.
 */
object MBDefaultAccessibilityLightColor : MBColorScheme {
    override val contrast: Color = MBDefaultLightColor.contrast
    override val contrastInverted: Color = MBDefaultLightColor.contrastInverted
    /**
     * This is the one accent value the scheme owns instead of borrowing. It must stay above every
     * member that reads MBDefaultAccessibilityLightColor.accentPrimary, because Kotlin runs
     * property initialisers top to bottom. A read placed earlier would see the field before it is
     * assigned.
     */
    override val accentPrimary: Color = Blue700
    override val accentSecondary: Color = MBDefaultLightColor.accentSecondary
    override val accentAccessible: Color = MBDefaultLightColor.accentAccessible
    /**
     * Green700 is written out here and again for textStatusSuccess rather than one referring to
     * the other, so the two stay equal only if both lines are edited together.
     */
    override val statusSuccess: Color = Green700
    override val statusSuccessInverted: Color = MBDefaultLightColor.statusSuccessInverted
    override val statusSuccessAccessible: Color = MBDefaultLightColor.statusSuccessAccessible
    /**
     * Only the base medium fill is replaced here. Its inverted and accessible variants below still
     * come from the default light scheme, so this scheme pairs Yellow700 with the default scheme's
     * companion shades.
     */
    override val statusMedium: Color = Yellow700
    override val statusMediumInverted: Color = MBDefaultLightColor.statusMediumInverted
    override val statusMediumAccessible: Color = MBDefaultLightColor.statusMediumAccessible
    /**
     * The warning status and its inverted variant, like the success and medium variants around
     * them, are copied unchanged from the default light scheme.
     */
    override val statusWarning: Color = MBDefaultLightColor.statusWarning
    override val statusWarningInverted: Color = MBDefaultLightColor.statusWarningInverted
    /**
     * Unlike fixAccentSecondary on the next line, the primary fixed accent follows this scheme's
     * accentPrimary, so it takes whatever value accentPrimary is given rather than the default
     * light value.
     */
    override val fixAccentPrimary: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val fixAccentSecondary: Color = MBDefaultLightColor.fixAccentSecondary

    /**
     * Surface and background-layer values are taken unchanged, so screen backgrounds look the same
     * as in the default light scheme and only accent and status roles differ.
     */
    override val surfaceBackground: Color = MBDefaultLightColor.surfaceBackground
    override val surfaceVisualArea: Color = MBDefaultLightColor.surfaceVisualArea
    override val surface0: Color = MBDefaultLightColor.surface0
    override val surface1: Color = MBDefaultLightColor.surface1
    override val surface2: Color = MBDefaultLightColor.surface2
    override val surface3: Color = MBDefaultLightColor.surface3

    /**
     * Both grey ramps mirror the default light scheme one for one, including the fractional steps
     * grey2_5 and grey2_75 and their _Alpha counterparts.
     */
    override val grey0: Color = MBDefaultLightColor.grey0
    override val grey1: Color = MBDefaultLightColor.grey1
    override val grey2: Color = MBDefaultLightColor.grey2
    override val grey2_5: Color = MBDefaultLightColor.grey2_5
    override val grey2_75: Color = MBDefaultLightColor.grey2_75
    override val grey3: Color = MBDefaultLightColor.grey3
    override val grey4: Color = MBDefaultLightColor.grey4
    override val grey5: Color = MBDefaultLightColor.grey5
    override val grey6: Color = MBDefaultLightColor.grey6

    override val grey0_Alpha: Color = MBDefaultLightColor.grey0_Alpha
    override val grey1_Alpha: Color = MBDefaultLightColor.grey1_Alpha
    override val grey2_Alpha: Color = MBDefaultLightColor.grey2_Alpha
    override val grey2_5_Alpha: Color = MBDefaultLightColor.grey2_5_Alpha
    override val grey2_75_Alpha: Color = MBDefaultLightColor.grey2_75_Alpha
    override val grey3_Alpha: Color = MBDefaultLightColor.grey3_Alpha
    override val grey4_Alpha: Color = MBDefaultLightColor.grey4_Alpha
    override val grey5_Alpha: Color = MBDefaultLightColor.grey5_Alpha
    override val grey6_Alpha: Color = MBDefaultLightColor.grey6_Alpha

    /**
     * Text roles default to the light scheme. The exceptions in this block are textAccentPrimary,
     * textAccentSecondaryInverted and the success and medium status text, which are replaced with
     * this scheme's own values.
     */
    override val textPrimary: Color = MBDefaultLightColor.textPrimary
    override val textPrimaryAlpha: Color = MBDefaultLightColor.textPrimaryAlpha
    override val textDisabledAlpha: Color = MBDefaultLightColor.textDisabledAlpha
    override val textTertiary: Color = MBDefaultLightColor.textTertiary
    override val textAccentPrimary: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val textAccentSecondary: Color = MBDefaultLightColor.textAccentSecondary
    override val textAccentAccessible: Color = MBDefaultLightColor.textAccentAccessible
    override val textStatusSuccess: Color = Green700
    /**
     * Unlike the success text above it, this text is not the same colour as its status fill:
     * statusMedium is Yellow700, but the text takes Yellow500.
     */
    override val textStatusMedium: Color = Yellow500
    override val textStatusWarning: Color = MBDefaultLightColor.textStatusWarning
    override val textPrimaryInverted: Color = MBDefaultLightColor.textPrimaryInverted
    override val textSecondaryInverted: Color = MBDefaultLightColor.textSecondaryInverted
    override val textSecondaryAlphaInverted: Color = MBDefaultLightColor.textSecondaryAlphaInverted
    override val textTertiaryInverted: Color = MBDefaultLightColor.textTertiaryInverted
    override val textAccentPrimaryInverted: Color = MBDefaultLightColor.textAccentPrimaryInverted
    /**
     * The inverted secondary accent text is bound to accentPrimary, while
     * textAccentPrimaryInverted on the line above still comes from the default scheme.
     */
    override val textAccentSecondaryInverted: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val textStatusSuccessInverted: Color = MBDefaultLightColor.textStatusSuccessInverted
    override val textStatusMediumInverted: Color = MBDefaultLightColor.textStatusMediumInverted
    override val textStatusWarningInverted: Color = MBDefaultLightColor.textStatusWarningInverted
    override val controlsBorderColor: Color = MBDefaultLightColor.controlsBorderColor
    override val inputFieldBorderColor: Color = MBDefaultLightColor.inputFieldBorderColor
    override val dividerColor: Color = MBDefaultLightColor.dividerColor
    override val textTertiaryAccessible: Color = MBDefaultLightColor.textTertiaryAccessible
    override val secondaryTextBtnAccessible: Color = MBDefaultLightColor.secondaryTextBtnAccessible
    override val primaryButtonFill: Color = MBDefaultLightColor.primaryButtonFill
    override val primaryButtonPressed: Color = MBDefaultLightColor.primaryButtonPressed
    /**
     * The FAB fill follows accentPrimary, but its pressed state on the next line stays on the
     * default light value, so changing accentPrimary alters only the resting colour.
     */
    override val primaryFabFill: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val primaryFabPressed: Color = MBDefaultLightColor.primaryFabPressed
    override val secondaryButtonFill: Color = MBDefaultLightColor.secondaryButtonFill
    override val secondaryTextBtn: Color = MBDefaultLightColor.secondaryTextBtn
    override val tertiaryButtonText: Color = MBDefaultLightColor.tertiaryButtonText
    override val tertiaryButtonPressed: Color = MBDefaultLightColor.tertiaryButtonPressed
    override val tertiaryButtonBorder: Color = MBDefaultLightColor.tertiaryButtonBorder
    override val bgDefault: Color = MBDefaultLightColor.bgDefault
    override val bgFillDefault: Color = MBDefaultLightColor.bgFillDefault
    override val bgFillSecondary: Color = MBDefaultLightColor.bgFillSecondary
    override val bgFillDefaultSelected: Color = MBDefaultLightColor.bgFillDefaultSelected
    /**
     * The selected background fill follows accentPrimary, whereas bgFillDefaultSelected above is
     * left on the default light value.
     */
    override val bgFillSelected: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val bgFillTertiary: Color = MBDefaultLightColor.bgFillTertiary
    override val bgFillInfo: Color = MBDefaultLightColor.bgFillInfo
    override val bgFillInfoSubtle: Color = MBDefaultLightColor.bgFillInfoSubtle
    override val bgFillSuccess: Color = MBDefaultLightColor.bgFillSuccess
    override val bgFillSuccessSubtle: Color = MBDefaultLightColor.bgFillSuccessSubtle
    override val bgFillSuccessStrong: Color = MBDefaultLightColor.bgFillSuccessStrong
    override val bgFillWarning: Color = MBDefaultLightColor.bgFillWarning
    override val bgFillWarningSubtle: Color = MBDefaultLightColor.bgFillWarningSubtle
    override val bgFillWarningStrong: Color = MBDefaultLightColor.bgFillWarningStrong
    override val bgFillCritical: Color = MBDefaultLightColor.bgFillCritical
    override val bgFillCriticalSubtle: Color = MBDefaultLightColor.bgFillCriticalSubtle
    override val bgFillCriticalStrong: Color = MBDefaultLightColor.bgFillCriticalStrong
    override val bgFillAccent: Color = MBDefaultLightColor.bgFillAccent
    override val bgFillAccentSubtle: Color = MBDefaultLightColor.bgFillAccentSubtle
    override val bgFillAccentStrong: Color = MBDefaultLightColor.bgFillAccentStrong
    /**
     * The brand fill follows accentPrimary, whereas borderBrand, bgFillBrandActive and the brand
     * gradient lists are still read from the default light scheme.
     */
    override val bgFillBrand: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val bgNavigation: Color = MBDefaultLightColor.bgNavigation
    override val bgButtonSecondary: Color = MBDefaultLightColor.bgButtonSecondary
    override val bgButtonSecondaryPressed: Color = MBDefaultLightColor.bgButtonSecondaryPressed
    override val bgButtonTertiary: Color = MBDefaultLightColor.bgButtonTertiary
    override val bgButtonTertiaryPressed: Color = MBDefaultLightColor.bgButtonTertiaryPressed
    override val bgSurfaceDefault: Color = MBDefaultLightColor.bgSurfaceDefault
    override val bgSurfaceGlass: Color = MBDefaultLightColor.bgSurfaceGlass
    override val bgSurfaceGlassPressed: Color = MBDefaultLightColor.bgSurfaceGlassPressed
    override val bgSurfaceInverse: Color = MBDefaultLightColor.bgSurfaceInverse
    override val bgSurfaceOpacityLow: Color = MBDefaultLightColor.bgSurfaceOpacityLow
    override val bgSurfaceOpacityMedium: Color = MBDefaultLightColor.bgSurfaceOpacityMedium
    override val borderDefault: Color = MBDefaultLightColor.borderDefault
    /**
     * The focus border follows accentPrimary. borderFocusIndicator, further down, is a separate
     * slot that stays on the default light value.
     */
    override val borderFocus: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val borderBrand: Color = MBDefaultLightColor.borderBrand
    override val borderBrandSecondary: Color = MBDefaultLightColor.borderBrandSecondary
    override val borderSecondary: Color = MBDefaultLightColor.borderSecondary
    override val borderTertiary: Color = MBDefaultLightColor.borderTertiary
    override val borderCriticalDefault: Color = MBDefaultLightColor.borderCriticalDefault
    override val borderSelected: Color = MBDefaultLightColor.borderSelected
    override val borderGlass: Color = MBDefaultLightColor.borderGlass
    override val textDefault: Color = MBDefaultLightColor.textDefault
    override val textSecondary: Color = MBDefaultLightColor.textSecondary
    override val textTertiary_2: Color = MBDefaultLightColor.textTertiary_2
    override val textSelected: Color = MBDefaultLightColor.textSelected
    override val textOnAccent: Color = MBDefaultLightColor.textOnAccent
    override val textCritical: Color = MBDefaultLightColor.textCritical
    /**
     * Primary button text and the primary button icon both follow accentPrimary, while their
     * pressed variants are left on the default light scheme.
     */
    override val textButtonPrimary: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val textButtonPrimaryPressed: Color = MBDefaultLightColor.textButtonPrimaryPressed
    override val textButtonSecondary: Color = MBDefaultLightColor.textButtonSecondary
    override val textButtonSecondaryPressed: Color = MBDefaultLightColor.textButtonSecondaryPressed
    override val textInverse: Color = MBDefaultLightColor.textInverse
    override val textButtonInverse: Color = MBDefaultLightColor.textButtonInverse
    override val iconDefault: Color = MBDefaultLightColor.iconDefault
    override val iconTertiary: Color = MBDefaultLightColor.iconTertiary
    override val iconCritical: Color = MBDefaultLightColor.iconCritical
    override val iconSecondary: Color = MBDefaultLightColor.iconSecondary
    override val iconButtonPrimary: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val iconButtonPrimaryPressed: Color = MBDefaultLightColor.iconButtonPrimaryPressed
    override val iconInverse: Color = MBDefaultLightColor.iconInverse
    override val iconOnAccent: Color = MBDefaultLightColor.iconOnAccent
    override val textFixedWhitePrimary: Color = MBDefaultLightColor.textFixedWhitePrimary
    override val textFixedBlackPrimary: Color = MBDefaultLightColor.textFixedBlackPrimary
    override val textFixedBlackTertiary: Color = MBDefaultLightColor.textFixedBlackTertiary
    override val iconFixedWhitePrimary: Color = MBDefaultLightColor.iconFixedWhitePrimary
    override val iconFixedWhiteSecondary: Color = MBDefaultLightColor.iconFixedWhiteSecondary
    override val iconFixedWhiteTertiary: Color = MBDefaultLightColor.iconFixedWhiteTertiary
    /**
     * Gradient slots hold List<Color> values. These four take the default scheme's lists as they
     * are, so their stop count and order are whatever MBDefaultLightColor defines.
     */
    override val buttonFillGradientBrand: List<Color> = MBDefaultLightColor.buttonFillGradientBrand
    override val buttonFillGradientBrandSelected: List<Color> = MBDefaultLightColor.buttonFillGradientBrandSelected
    override val borderGradient: List<Color> = MBDefaultLightColor.borderGradient
    override val borderControls: List<Color> = MBDefaultLightColor.borderControls
    override val utilitiesBlackdrop: Color = MBDefaultLightColor.utilitiesBlackdrop
    override val iconBrandOnBgFillActive: Color = MBDefaultLightColor.iconBrandOnBgFillActive
    override val textCriticalActive: Color = MBDefaultLightColor.textCriticalActive
    override val textLinkActive: Color = MBDefaultLightColor.textLinkActive
    override val textInfoActive: Color = MBDefaultLightColor.textInfoActive
    override val textWarningActive: Color = MBDefaultLightColor.textWarningActive
    override val borderInverseActive: Color = MBDefaultLightColor.borderInverseActive
    override val bgFillCriticalActive: Color = MBDefaultLightColor.bgFillCriticalActive
    override val bgFillBrandActive: Color = MBDefaultLightColor.bgFillBrandActive
    override val bgFillWarningActive: Color = MBDefaultLightColor.bgFillWarningActive
    override val bgSurfaceActive: Color = MBDefaultLightColor.bgSurfaceActive
    override val borderFocusIndicator: Color = MBDefaultLightColor.borderFocusIndicator
    override val controlsBackgroundColor: Color = MBDefaultLightColor.controlsBackgroundColor
    override val controlShadowGradient: Color = MBDefaultLightColor.controlShadowGradient
    override val chipBackground: Color = MBDefaultLightColor.chipBackground
    override val chipBackgroundSelected: Color = MBDefaultLightColor.chipBackgroundSelected
    /**
     * This list is built from two identical entries, so it keeps a list shape while interpolating
     * between its stops gives one flat accentPrimary colour. The default scheme's selected-chip
     * border is not used.
     */
    override val chipBorderSelected: List<Color> = listOf(MBDefaultAccessibilityLightColor.accentPrimary, MBDefaultAccessibilityLightColor.accentPrimary)
    override val chipBorderUnselected: List<Color> = MBDefaultLightColor.chipBorderUnselected
    override val textFieldBackground: Color = MBDefaultLightColor.textFieldBackground
    override val textFieldSupportingText: Color = MBDefaultLightColor.textFieldSupportingText
    /**
     * The cursor follows accentPrimary, and so does the secondary button border just below. The
     * secondary button's pressed text does not.
     */
    override val textFieldCursor: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val pinTextFieldText: Color = MBDefaultLightColor.pinTextFieldText
    override val passwordVisibilityIcon: Color = MBDefaultLightColor.passwordVisibilityIcon
    override val secondaryButtonBorderDefault: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val secondaryButtonTextPressed: Color = MBDefaultLightColor.secondaryButtonTextPressed
    override val tertiaryButtonBorderDefault: Color = MBDefaultLightColor.tertiaryButtonBorderDefault
    override val tertiaryButtonBorderPressed: Color = MBDefaultLightColor.tertiaryButtonBorderPressed
    override val tertiaryButtonTextPressed: Color = MBDefaultLightColor.tertiaryButtonTextPressed
    override val tertiaryFloatingButtonIconPressed: Color = MBDefaultLightColor.tertiaryFloatingButtonIconPressed
    /**
     * Switch, checkbox and progress bar colours all come from the default scheme, including the
     * list-typed thumb gradient and checked border.
     */
    override val switchBackgroundFill: Color = MBDefaultLightColor.switchBackgroundFill
    override val switchThumbGradient: List<Color> = MBDefaultLightColor.switchThumbGradient
    override val switchTrackBorder: Color = MBDefaultLightColor.switchTrackBorder
    override val checkboxUnselectedBgColor: Color = MBDefaultLightColor.checkboxUnselectedBgColor
    override val checkboxCheckedBorder: List<Color> = MBDefaultLightColor.checkboxCheckedBorder
    override val progressBarTrackColor: Color = MBDefaultLightColor.progressBarTrackColor
    override val navigationBarContainer: Color = MBDefaultLightColor.navigationBarContainer
    override val navigationBarContent: Color = MBDefaultLightColor.navigationBarContent
    /**
     * Selected navigation content, the selected avatar border and the selected inline-tab text and
     * indicator all follow accentPrimary, so these selected-state markers share one colour.
     */
    override val navigationBarSelectedContent: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val avatarBorderSelected: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val inlineTabContent: Color = MBDefaultLightColor.inlineTabContent
    override val inlineTabContentSelected: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val inlineTabDivider: Color = MBDefaultLightColor.inlineTabDivider
    override val inlineTabSelectedIndicator: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val inlineTabBackground: Color = MBDefaultLightColor.inlineTabBackground
    /**
     * Range slider colours, including its gradient list and edge colour, are copied unchanged from
     * the default light scheme.
     */
    override val rangeScale: Color = MBDefaultLightColor.rangeScale
    override val rangeTrackBackgroundColor: Color = MBDefaultLightColor.rangeTrackBackgroundColor
    override val rangeTrackGradient: List<Color> = MBDefaultLightColor.rangeTrackGradient
    override val rangeTrackEdgeGradient: Color = MBDefaultLightColor.rangeTrackEdgeGradient
    override val bottomSheetDragHandleColor: Color = MBDefaultLightColor.bottomSheetDragHandleColor
    override val topAppBarContainerColor: Color = MBDefaultLightColor.topAppBarContainerColor
    override val topAppBarText: Color = MBDefaultLightColor.topAppBarText
    override val topAppBarIcon: Color = MBDefaultLightColor.topAppBarIcon
    override val accordionIcon: Color = MBDefaultLightColor.accordionIcon
    override val accordionTextContent: Color = MBDefaultLightColor.accordionTextContent
    override val accordionTitle: Color = MBDefaultLightColor.accordionTitle
    /**
     * Two stops run from accentPrimary to fully transparent. With accentPrimary set to Blue700,
     * the spinner gradient fades that blue out to Color.Transparent.
     */
    override val spinnerGradient: List<Color> = listOf(MBDefaultAccessibilityLightColor.accentPrimary, Color.Transparent)
    override val dialogContent: Color = MBDefaultLightColor.dialogContent
    /**
     * The dialog scrollbar is the last slot bound to accentPrimary. dialogContent above and every
     * slot after this line fall back to the default light scheme.
     */
    override val dialogScrollbar: Color = MBDefaultAccessibilityLightColor.accentPrimary
    override val shadowStartColor: Color = MBDefaultLightColor.shadowStartColor
    override val snackbarBodyText: Color = MBDefaultLightColor.snackbarBodyText
    override val cellPressedBg: Color = MBDefaultLightColor.cellPressedBg
    override val pageControlActive: Color = MBDefaultLightColor.pageControlActive
    override val pageControlInactive: Color = MBDefaultLightColor.pageControlInactive
    override val pageControlWithBackgroundInactive: Color = MBDefaultLightColor.pageControlWithBackgroundInactive
    /**
     * The tooltip background is copied from the default scheme, like the shadow, snackbar, cell
     * and page-control slots before it.
     */
    override val tooltipBgColor: Color = MBDefaultLightColor.tooltipBgColor
}
