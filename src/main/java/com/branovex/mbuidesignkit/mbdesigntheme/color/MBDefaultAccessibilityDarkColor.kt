/*
 * Supplies a full MBColorScheme whose values nearly all come from MBDefaultDarkColor; only
 * statusWarning and textStatusWarning are set to Red700 instead. Every property is an override
 * with an initializer. Each initializer reads the member of the same name from MBDefaultDarkColor
 * once, when this object is first accessed, and keeps the result in its own field. Code that reads
 * colors through MBColorScheme therefore sees the dark values for every token except those two.
 * Because the values are captured at initialization, a later change in what MBDefaultDarkColor's
 * getters return is not reflected here, though source edits to MBDefaultDarkColor's values carry
 * over.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme

/**
 * As a Kotlin object this is a single shared instance, so it can be passed wherever an
 * MBColorScheme is expected without construction. Of its 208 overrides, 206 read the same-named
 * member of MBDefaultDarkColor. If MBColorScheme gains an abstract member, this object stops
 * compiling until a matching override is added here.
 */
object MBDefaultAccessibilityDarkColor : MBColorScheme {
    /**
     * Properties are paired only by matching names on each line. Reading, say,
     * MBDefaultDarkColor.contrastInverted into contrast would still compile because both are
     * Color, so a mismatch here would go unnoticed by the compiler.
     */
    override val contrast: Color = MBDefaultDarkColor.contrast
    override val contrastInverted: Color = MBDefaultDarkColor.contrastInverted
    override val accentPrimary: Color = MBDefaultDarkColor.accentPrimary
    override val accentSecondary: Color = MBDefaultDarkColor.accentSecondary
    override val accentAccessible: Color = MBDefaultDarkColor.accentAccessible
    /**
     * Compose Color compares by value. For every copied token, such as statusSuccess,
     * MBDefaultAccessibilityDarkColor.statusSuccess == MBDefaultDarkColor.statusSuccess is
     * therefore true, so tests or code that compare schemes token by token see no difference on
     * these lines.
     */
    override val statusSuccess: Color = MBDefaultDarkColor.statusSuccess
    override val statusSuccessInverted: Color = MBDefaultDarkColor.statusSuccessInverted
    override val statusSuccessAccessible: Color = MBDefaultDarkColor.statusSuccessAccessible
    override val statusMedium: Color = MBDefaultDarkColor.statusMedium
    override val statusMediumInverted: Color = MBDefaultDarkColor.statusMediumInverted
    override val statusMediumAccessible: Color = MBDefaultDarkColor.statusMediumAccessible
    /**
     * This is one of only two overrides not taken from the dark scheme. statusWarning and
     * textStatusWarning below are both Red700, so within this scheme they always match each other.
     * Changing one without the other breaks that match.
     */
    override val statusWarning: Color = Red700
    /**
     * The inverted warning status still comes from MBDefaultDarkColor and is not tied to Red700.
     * The same holds for textStatusWarningInverted, textWarningActive and all four bgFillWarning
     * entries, so each one needs its own decision when warning colors are adjusted here.
     */
    override val statusWarningInverted: Color = MBDefaultDarkColor.statusWarningInverted
    /**
     * These values come straight from the dark scheme, like the accent and status values above.
     * Changing them in MBDefaultDarkColor changes this scheme too, because no value here is set
     * independently.
     */
    override val fixAccentPrimary: Color = MBDefaultDarkColor.fixAccentPrimary
    override val fixAccentSecondary: Color = MBDefaultDarkColor.fixAccentSecondary
    override val surfaceBackground: Color = MBDefaultDarkColor.surfaceBackground
    override val surfaceVisualArea: Color = MBDefaultDarkColor.surfaceVisualArea
    override val surface0: Color = MBDefaultDarkColor.surface0
    override val surface1: Color = MBDefaultDarkColor.surface1
    override val surface2: Color = MBDefaultDarkColor.surface2
    override val surface3: Color = MBDefaultDarkColor.surface3
    /**
     * The grey scale, including the fractional steps grey2_5 and grey2_75, keeps exactly the dark
     * scheme's values. Ordering or spacing between steps is whatever MBDefaultDarkColor defines.
     */
    override val grey0: Color = MBDefaultDarkColor.grey0
    override val grey1: Color = MBDefaultDarkColor.grey1
    override val grey2: Color = MBDefaultDarkColor.grey2
    override val grey2_5: Color = MBDefaultDarkColor.grey2_5
    override val grey2_75: Color = MBDefaultDarkColor.grey2_75
    override val grey3: Color = MBDefaultDarkColor.grey3
    override val grey4: Color = MBDefaultDarkColor.grey4
    override val grey5: Color = MBDefaultDarkColor.grey5
    override val grey6: Color = MBDefaultDarkColor.grey6
    /**
     * The _Alpha greys are separate tokens in the interface, each copied on its own line. No alpha
     * is derived here from the opaque grey above, so the two sets can only stay consistent through
     * MBDefaultDarkColor.
     */
    override val grey0_Alpha: Color = MBDefaultDarkColor.grey0_Alpha
    override val grey1_Alpha: Color = MBDefaultDarkColor.grey1_Alpha
    override val grey2_Alpha: Color = MBDefaultDarkColor.grey2_Alpha
    override val grey2_5_Alpha: Color = MBDefaultDarkColor.grey2_5_Alpha
    override val grey2_75_Alpha: Color = MBDefaultDarkColor.grey2_75_Alpha
    override val grey3_Alpha: Color = MBDefaultDarkColor.grey3_Alpha
    override val grey4_Alpha: Color = MBDefaultDarkColor.grey4_Alpha
    override val grey5_Alpha: Color = MBDefaultDarkColor.grey5_Alpha
    override val grey6_Alpha: Color = MBDefaultDarkColor.grey6_Alpha
    /**
     * All text tokens from here on are copied except textStatusWarning. Text colors therefore
     * differ from the dark scheme in that one place only.
     */
    override val textPrimary: Color = MBDefaultDarkColor.textPrimary
    override val textPrimaryAlpha: Color = MBDefaultDarkColor.textPrimaryAlpha
    override val textDisabledAlpha: Color = MBDefaultDarkColor.textDisabledAlpha
    override val textTertiary: Color = MBDefaultDarkColor.textTertiary
    override val textAccentPrimary: Color = MBDefaultDarkColor.textAccentPrimary
    override val textAccentSecondary: Color = MBDefaultDarkColor.textAccentSecondary
    override val textAccentAccessible: Color = MBDefaultDarkColor.textAccentAccessible
    override val textStatusSuccess: Color = MBDefaultDarkColor.textStatusSuccess
    override val textStatusMedium: Color = MBDefaultDarkColor.textStatusMedium
    /**
     * This matches statusWarning above. Text drawn with the warning status color and elements
     * filled with statusWarning get the same Red700 value in this scheme.
     */
    override val textStatusWarning: Color = Red700
    /**
     * Inverted text tokens are all copied, so text drawn on inverted backgrounds is unchanged from
     * the dark scheme, including the warning one.
     */
    override val textPrimaryInverted: Color = MBDefaultDarkColor.textPrimaryInverted
    override val textSecondaryInverted: Color = MBDefaultDarkColor.textSecondaryInverted
    override val textSecondaryAlphaInverted: Color = MBDefaultDarkColor.textSecondaryAlphaInverted
    override val textTertiaryInverted: Color = MBDefaultDarkColor.textTertiaryInverted
    override val textAccentPrimaryInverted: Color = MBDefaultDarkColor.textAccentPrimaryInverted
    override val textAccentSecondaryInverted: Color = MBDefaultDarkColor.textAccentSecondaryInverted
    override val textStatusSuccessInverted: Color = MBDefaultDarkColor.textStatusSuccessInverted
    override val textStatusMediumInverted: Color = MBDefaultDarkColor.textStatusMediumInverted
    override val textStatusWarningInverted: Color = MBDefaultDarkColor.textStatusWarningInverted
    /**
     * Border and divider colors for controls and input fields are taken as they are, so any
     * contrast between them and the surfaces above is the same as in MBDefaultDarkColor.
     */
    override val controlsBorderColor: Color = MBDefaultDarkColor.controlsBorderColor
    override val inputFieldBorderColor: Color = MBDefaultDarkColor.inputFieldBorderColor
    override val dividerColor: Color = MBDefaultDarkColor.dividerColor
    override val textTertiaryAccessible: Color = MBDefaultDarkColor.textTertiaryAccessible
    override val secondaryTextBtnAccessible: Color = MBDefaultDarkColor.secondaryTextBtnAccessible
    /**
     * Button and floating-button fills, pressed states and text are all copied. Each interaction
     * state reads its own token, so a pressed color is never computed from the fill here.
     */
    override val primaryButtonFill: Color = MBDefaultDarkColor.primaryButtonFill
    override val primaryButtonPressed: Color = MBDefaultDarkColor.primaryButtonPressed
    override val primaryFabFill: Color = MBDefaultDarkColor.primaryFabFill
    override val primaryFabPressed: Color = MBDefaultDarkColor.primaryFabPressed
    override val secondaryButtonFill: Color = MBDefaultDarkColor.secondaryButtonFill
    override val secondaryTextBtn: Color = MBDefaultDarkColor.secondaryTextBtn
    override val tertiaryButtonText: Color = MBDefaultDarkColor.tertiaryButtonText
    override val tertiaryButtonPressed: Color = MBDefaultDarkColor.tertiaryButtonPressed
    override val tertiaryButtonBorder: Color = MBDefaultDarkColor.tertiaryButtonBorder
    /**
     * The bg group repeats the pattern. Critical, success, info and accent fills keep their dark
     * values, just as the warning fills do.
     */
    override val bgDefault: Color = MBDefaultDarkColor.bgDefault
    override val bgFillDefault: Color = MBDefaultDarkColor.bgFillDefault
    override val bgFillSecondary: Color = MBDefaultDarkColor.bgFillSecondary
    override val bgFillDefaultSelected: Color = MBDefaultDarkColor.bgFillDefaultSelected
    override val bgFillSelected: Color = MBDefaultDarkColor.bgFillSelected
    override val bgFillTertiary: Color = MBDefaultDarkColor.bgFillTertiary
    override val bgFillInfo: Color = MBDefaultDarkColor.bgFillInfo
    override val bgFillInfoSubtle: Color = MBDefaultDarkColor.bgFillInfoSubtle
    override val bgFillSuccess: Color = MBDefaultDarkColor.bgFillSuccess
    override val bgFillSuccessSubtle: Color = MBDefaultDarkColor.bgFillSuccessSubtle
    override val bgFillSuccessStrong: Color = MBDefaultDarkColor.bgFillSuccessStrong
    override val bgFillWarning: Color = MBDefaultDarkColor.bgFillWarning
    override val bgFillWarningSubtle: Color = MBDefaultDarkColor.bgFillWarningSubtle
    override val bgFillWarningStrong: Color = MBDefaultDarkColor.bgFillWarningStrong
    override val bgFillCritical: Color = MBDefaultDarkColor.bgFillCritical
    override val bgFillCriticalSubtle: Color = MBDefaultDarkColor.bgFillCriticalSubtle
    override val bgFillCriticalStrong: Color = MBDefaultDarkColor.bgFillCriticalStrong
    override val bgFillAccent: Color = MBDefaultDarkColor.bgFillAccent
    override val bgFillAccentSubtle: Color = MBDefaultDarkColor.bgFillAccentSubtle
    override val bgFillAccentStrong: Color = MBDefaultDarkColor.bgFillAccentStrong
    override val bgFillBrand: Color = MBDefaultDarkColor.bgFillBrand
    /**
     * Navigation, button-secondary/tertiary and surface backgrounds, including the glass and
     * opacity tokens, are the dark scheme's values unchanged.
     */
    override val bgNavigation: Color = MBDefaultDarkColor.bgNavigation
    override val bgButtonSecondary: Color = MBDefaultDarkColor.bgButtonSecondary
    override val bgButtonSecondaryPressed: Color = MBDefaultDarkColor.bgButtonSecondaryPressed
    override val bgButtonTertiary: Color = MBDefaultDarkColor.bgButtonTertiary
    override val bgButtonTertiaryPressed: Color = MBDefaultDarkColor.bgButtonTertiaryPressed
    override val bgSurfaceDefault: Color = MBDefaultDarkColor.bgSurfaceDefault
    override val bgSurfaceGlass: Color = MBDefaultDarkColor.bgSurfaceGlass
    override val bgSurfaceGlassPressed: Color = MBDefaultDarkColor.bgSurfaceGlassPressed
    override val bgSurfaceInverse: Color = MBDefaultDarkColor.bgSurfaceInverse
    override val bgSurfaceOpacityLow: Color = MBDefaultDarkColor.bgSurfaceOpacityLow
    override val bgSurfaceOpacityMedium: Color = MBDefaultDarkColor.bgSurfaceOpacityMedium
    /**
     * Border tokens here are single colors. The gradient border further down is a separate
     * List<Color> token and is copied separately.
     */
    override val borderDefault: Color = MBDefaultDarkColor.borderDefault
    override val borderFocus: Color = MBDefaultDarkColor.borderFocus
    override val borderBrand: Color = MBDefaultDarkColor.borderBrand
    override val borderBrandSecondary: Color = MBDefaultDarkColor.borderBrandSecondary
    override val borderSecondary: Color = MBDefaultDarkColor.borderSecondary
    override val borderTertiary: Color = MBDefaultDarkColor.borderTertiary
    override val borderCriticalDefault: Color = MBDefaultDarkColor.borderCriticalDefault
    override val borderSelected: Color = MBDefaultDarkColor.borderSelected
    override val borderGlass: Color = MBDefaultDarkColor.borderGlass
    /**
     * This second block of text tokens includes textTertiary_2, which is distinct from
     * textTertiary above. Both are copied, each from its own same-named source.
     */
    override val textDefault: Color = MBDefaultDarkColor.textDefault
    override val textSecondary: Color = MBDefaultDarkColor.textSecondary
    override val textTertiary_2: Color = MBDefaultDarkColor.textTertiary_2
    override val textSelected: Color = MBDefaultDarkColor.textSelected
    override val textOnAccent: Color = MBDefaultDarkColor.textOnAccent
    override val textCritical: Color = MBDefaultDarkColor.textCritical
    override val textButtonPrimary: Color = MBDefaultDarkColor.textButtonPrimary
    override val textButtonPrimaryPressed: Color = MBDefaultDarkColor.textButtonPrimaryPressed
    override val textButtonSecondary: Color = MBDefaultDarkColor.textButtonSecondary
    override val textButtonSecondaryPressed: Color = MBDefaultDarkColor.textButtonSecondaryPressed
    override val textInverse: Color = MBDefaultDarkColor.textInverse
    override val textButtonInverse: Color = MBDefaultDarkColor.textButtonInverse
    /**
     * Icon tokens are copied. Icons that use iconCritical do not pick up Red700, since only the
     * two status warning tokens are replaced.
     */
    override val iconDefault: Color = MBDefaultDarkColor.iconDefault
    override val iconTertiary: Color = MBDefaultDarkColor.iconTertiary
    override val iconCritical: Color = MBDefaultDarkColor.iconCritical
    override val iconSecondary: Color = MBDefaultDarkColor.iconSecondary
    override val iconButtonPrimary: Color = MBDefaultDarkColor.iconButtonPrimary
    override val iconButtonPrimaryPressed: Color = MBDefaultDarkColor.iconButtonPrimaryPressed
    override val iconInverse: Color = MBDefaultDarkColor.iconInverse
    override val iconOnAccent: Color = MBDefaultDarkColor.iconOnAccent
    /**
     * The fixed white/black tokens are copied as well, so their values here are whatever
     * MBDefaultDarkColor assigns, with no separate override in this scheme.
     */
    override val textFixedWhitePrimary: Color = MBDefaultDarkColor.textFixedWhitePrimary
    override val textFixedBlackPrimary: Color = MBDefaultDarkColor.textFixedBlackPrimary
    override val textFixedBlackTertiary: Color = MBDefaultDarkColor.textFixedBlackTertiary
    override val iconFixedWhitePrimary: Color = MBDefaultDarkColor.iconFixedWhitePrimary
    override val iconFixedWhiteSecondary: Color = MBDefaultDarkColor.iconFixedWhiteSecondary
    override val iconFixedWhiteTertiary: Color = MBDefaultDarkColor.iconFixedWhiteTertiary
    /**
     * Ten tokens in this object are List<Color>. Assignment stores the list reference
     * MBDefaultDarkColor returned, without copying it, so both schemes hand out the same list
     * object and the number and order of gradient stops are identical.
     */
    override val buttonFillGradientBrand: List<Color> = MBDefaultDarkColor.buttonFillGradientBrand
    override val buttonFillGradientBrandSelected: List<Color> = MBDefaultDarkColor.buttonFillGradientBrandSelected
    override val borderGradient: List<Color> = MBDefaultDarkColor.borderGradient
    override val borderControls: List<Color> = MBDefaultDarkColor.borderControls
    /**
     * The remaining utility, active-state and focus tokens are all taken from the dark scheme. No
     * active state is derived here from its base color.
     */
    override val utilitiesBlackdrop: Color = MBDefaultDarkColor.utilitiesBlackdrop
    override val iconBrandOnBgFillActive: Color = MBDefaultDarkColor.iconBrandOnBgFillActive
    override val textCriticalActive: Color = MBDefaultDarkColor.textCriticalActive
    override val textLinkActive: Color = MBDefaultDarkColor.textLinkActive
    override val textInfoActive: Color = MBDefaultDarkColor.textInfoActive
    override val textWarningActive: Color = MBDefaultDarkColor.textWarningActive
    override val borderInverseActive: Color = MBDefaultDarkColor.borderInverseActive
    override val bgFillCriticalActive: Color = MBDefaultDarkColor.bgFillCriticalActive
    override val bgFillBrandActive: Color = MBDefaultDarkColor.bgFillBrandActive
    override val bgFillWarningActive: Color = MBDefaultDarkColor.bgFillWarningActive
    override val bgSurfaceActive: Color = MBDefaultDarkColor.bgSurfaceActive
    override val borderFocusIndicator: Color = MBDefaultDarkColor.borderFocusIndicator
    /**
     * Component-specific tokens for controls, chips, text fields and buttons start here and follow
     * the same one-line copy rule.
     */
    override val controlsBackgroundColor: Color = MBDefaultDarkColor.controlsBackgroundColor
    override val controlShadowGradient: Color = MBDefaultDarkColor.controlShadowGradient
    override val chipBackground: Color = MBDefaultDarkColor.chipBackground
    override val chipBackgroundSelected: Color = MBDefaultDarkColor.chipBackgroundSelected
    /**
     * The chip borders are lists and share the dark scheme's list objects, like the gradient
     * tokens at the top of this group.
     */
    override val chipBorderSelected: List<Color> = MBDefaultDarkColor.chipBorderSelected
    override val chipBorderUnselected: List<Color> = MBDefaultDarkColor.chipBorderUnselected
    override val textFieldBackground: Color = MBDefaultDarkColor.textFieldBackground
    override val textFieldSupportingText: Color = MBDefaultDarkColor.textFieldSupportingText
    override val textFieldCursor: Color = MBDefaultDarkColor.textFieldCursor
    override val pinTextFieldText: Color = MBDefaultDarkColor.pinTextFieldText
    override val passwordVisibilityIcon: Color = MBDefaultDarkColor.passwordVisibilityIcon
    override val secondaryButtonBorderDefault: Color = MBDefaultDarkColor.secondaryButtonBorderDefault
    override val secondaryButtonTextPressed: Color = MBDefaultDarkColor.secondaryButtonTextPressed
    override val tertiaryButtonBorderDefault: Color = MBDefaultDarkColor.tertiaryButtonBorderDefault
    override val tertiaryButtonBorderPressed: Color = MBDefaultDarkColor.tertiaryButtonBorderPressed
    override val tertiaryButtonTextPressed: Color = MBDefaultDarkColor.tertiaryButtonTextPressed
    override val tertiaryFloatingButtonIconPressed: Color = MBDefaultDarkColor.tertiaryFloatingButtonIconPressed
    override val switchBackgroundFill: Color = MBDefaultDarkColor.switchBackgroundFill
    /**
     * The switch thumb gradient is a shared list as well. The track border and background fill are
     * single colors copied on their own lines.
     */
    override val switchThumbGradient: List<Color> = MBDefaultDarkColor.switchThumbGradient
    override val switchTrackBorder: Color = MBDefaultDarkColor.switchTrackBorder
    override val checkboxUnselectedBgColor: Color = MBDefaultDarkColor.checkboxUnselectedBgColor
    override val checkboxCheckedBorder: List<Color> = MBDefaultDarkColor.checkboxCheckedBorder
    override val progressBarTrackColor: Color = MBDefaultDarkColor.progressBarTrackColor
    /**
     * Navigation bar, avatar and inline-tab colors are copied. The selected and unselected content
     * tokens keep the dark scheme's pairing.
     */
    override val navigationBarContainer: Color = MBDefaultDarkColor.navigationBarContainer
    override val navigationBarContent: Color = MBDefaultDarkColor.navigationBarContent
    override val navigationBarSelectedContent: Color = MBDefaultDarkColor.navigationBarSelectedContent
    override val avatarBorderSelected: Color = MBDefaultDarkColor.avatarBorderSelected
    override val inlineTabContent: Color = MBDefaultDarkColor.inlineTabContent
    override val inlineTabContentSelected: Color = MBDefaultDarkColor.inlineTabContentSelected
    override val inlineTabDivider: Color = MBDefaultDarkColor.inlineTabDivider
    override val inlineTabSelectedIndicator: Color = MBDefaultDarkColor.inlineTabSelectedIndicator
    override val inlineTabBackground: Color = MBDefaultDarkColor.inlineTabBackground
    /**
     * Of the range tokens, only rangeTrackGradient is a list. rangeTrackEdgeGradient is a single
     * Color despite its name, and each is copied by its declared type.
     */
    override val rangeScale: Color = MBDefaultDarkColor.rangeScale
    override val rangeTrackBackgroundColor: Color = MBDefaultDarkColor.rangeTrackBackgroundColor
    override val rangeTrackGradient: List<Color> = MBDefaultDarkColor.rangeTrackGradient
    override val rangeTrackEdgeGradient: Color = MBDefaultDarkColor.rangeTrackEdgeGradient
    override val bottomSheetDragHandleColor: Color = MBDefaultDarkColor.bottomSheetDragHandleColor
    override val topAppBarContainerColor: Color = MBDefaultDarkColor.topAppBarContainerColor
    override val topAppBarText: Color = MBDefaultDarkColor.topAppBarText
    override val topAppBarIcon: Color = MBDefaultDarkColor.topAppBarIcon
    override val accordionIcon: Color = MBDefaultDarkColor.accordionIcon
    override val accordionTextContent: Color = MBDefaultDarkColor.accordionTextContent
    override val accordionTitle: Color = MBDefaultDarkColor.accordionTitle
    /**
     * The spinner gradient is the last list token, shared with MBDefaultDarkColor like the others.
     */
    override val spinnerGradient: List<Color> = MBDefaultDarkColor.spinnerGradient
    override val dialogContent: Color = MBDefaultDarkColor.dialogContent
    override val dialogScrollbar: Color = MBDefaultDarkColor.dialogScrollbar
    override val shadowStartColor: Color = MBDefaultDarkColor.shadowStartColor
    override val snackbarBodyText: Color = MBDefaultDarkColor.snackbarBodyText
    override val cellPressedBg: Color = MBDefaultDarkColor.cellPressedBg
    override val pageControlActive: Color = MBDefaultDarkColor.pageControlActive
    override val pageControlInactive: Color = MBDefaultDarkColor.pageControlInactive
    override val pageControlWithBackgroundInactive: Color = MBDefaultDarkColor.pageControlWithBackgroundInactive
    /**
     * This is the last override, so the object covers every token up to the tooltip background. A
     * token added to MBColorScheme later needs its own line here.
     */
    override val tooltipBgColor: Color = MBDefaultDarkColor.tooltipBgColor
}
