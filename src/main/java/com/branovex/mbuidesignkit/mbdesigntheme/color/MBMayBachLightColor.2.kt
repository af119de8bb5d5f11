package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.getBorderGradientList

/**
 * Singleton light scheme. Kotlin initializes its properties once, top to bottom, on first access,
 * so a property that reads another property of this object must be declared after that one.
 * Otherwise it reads the unset backing field: a zero Color, or null for a List.
 */
object MBMayBachLightColor : MBColorScheme {
//  text and icon colors
  override val contrast: Color = getBlack()
  override val contrastInverted: Color = getWhite()
  override val accentPrimary: Color = maybachPrimaryLight
  override val accentSecondary: Color = maybachSecondaryLight
  /**
   * The accessible accent is the same color as the primary accent in this scheme.
   */
  override val accentAccessible: Color = maybachPrimaryLight
  override val statusSuccess: Color = getGreen500()
  override val statusSuccessInverted: Color = getGreen300()
  override val statusSuccessAccessible: Color = getGreen700()
  override val statusMedium: Color = getYellow500()
  override val statusMediumInverted: Color = getYellow300()
  override val statusMediumAccessible: Color = getYellow700()
  override val statusWarning: Color = getRed500()
  override val statusWarningInverted: Color = getRed300()
//    fix color, not depends on THEME
  override val fixAccentPrimary: Color = maybachPrimaryLight
  override val fixAccentSecondary: Color = maybachSecondaryLight

  //    surface
//    background for app
  override val surfaceBackground: Color = getGrey100()

  //    background for visual area (not modal overlay)
  override val surfaceVisualArea: Color = getGrey100()
  override val surface0: Color = getWhite()
  override val surface1: Color = getWhite()
  override val surface2: Color = getWhite()
  override val surface3: Color = getWhite()
//    grey
  override val grey0: Color = getGrey800()
  override val grey1: Color = getGrey500()
  override val grey2: Color = getGrey400()
  override val grey2_5: Color = getGrey350()
  override val grey2_75: Color = getGrey300()
  override val grey3: Color = getGrey250()
  override val grey4: Color = getGrey150()
  override val grey5: Color = getGrey100()
  override val grey6: Color = getGrey50()

//    grey alpha
  override val grey0_Alpha: Color = getBlack_Alpha88()
  override val grey1_Alpha: Color = getBlack_Alpha76()
  override val grey2_Alpha: Color = getBlack_Alpha60()
  override val grey2_5_Alpha: Color = getBlack_Alpha42()
  override val grey2_75_Alpha: Color = getBlack_Alpha27()
  override val grey3_Alpha: Color = getBlack_Alpha13()
  override val grey4_Alpha: Color = getBlack_Alpha07()
  override val grey5_Alpha: Color = getBlack_Alpha04()
  override val grey6_Alpha: Color = getBlack_Alpha03()

//    text
  override val textPrimary: Color = getBlack()
  override val textPrimaryAlpha: Color = getBlackAlpha1000()
  /**
   * Disabled and tertiary text share the same black alpha-18 value.
   */
  override val textDisabledAlpha: Color = getBlack_Alpha18()
  override val textTertiary: Color = getBlack_Alpha18()
  override val textAccentPrimary: Color = maybachPrimaryLight
  override val textAccentSecondary: Color = maybachSecondaryLight
  override val textAccentAccessible: Color = maybachPrimaryLight
  override val textStatusSuccess: Color = getGreen500()
  override val textStatusMedium: Color = getYellow500()
  override val textStatusWarning: Color = getRed500()

  // text inverted
  override val textPrimaryInverted: Color = getGrey200()
  override val textSecondaryInverted: Color = getWhite_Alpha58()
  /**
   * ARGB literal: alpha 0x99 = 153/255 ≈ 60% over white. This sits near, but not equal to, the 58%
   * of textSecondaryInverted.
   */
  override val textSecondaryAlphaInverted: Color = Color(0x99FFFFFF)
  override val textTertiaryInverted: Color = getWhite_Alpha18()
  /**
   * Inverted accents swap the pair: primary text uses the secondary color, and secondary text uses
   * the primary.
   */
  override val textAccentPrimaryInverted: Color = maybachSecondaryLight
  override val textAccentSecondaryInverted: Color = maybachPrimaryLight
  override val textStatusSuccessInverted: Color = getGreen300()
  override val textStatusMediumInverted: Color = getYellow300()
  override val textStatusWarningInverted: Color = getRed300()
//  borders
  override val controlsBorderColor: Color = grey3
  override val inputFieldBorderColor: Color = grey2_5
//    controls accent
  override val textTertiaryAccessible: Color = maybachPrimaryLight

//    Button colors
  override val primaryButtonFill: Color = Color.Transparent
  override val primaryButtonPressed: Color = Color.Transparent
  override val primaryFabFill: Color = Color.Transparent
  override val primaryFabPressed: Color = Color.Transparent
  override val secondaryButtonFill: Color = getFixWhite()
  override val secondaryTextBtnAccessible: Color = getBlack()
  override val secondaryTextBtn: Color = getBlack_Alpha60()
  override val tertiaryButtonText: Color = getBlack()
  override val tertiaryButtonPressed: Color = maybachPrimaryLight
  override val tertiaryButtonBorder: Color = grey3

  override val bgDefault: Color = getCeilBlue50()
  override val bgFillDefault: Color = getCeilBlue100()
  override val bgFillSecondary: Color = getWhiteAlpha1000()
  override val bgFillDefaultSelected: Color = getNeutral600()
  override val bgFillSelected: Color = getMaybachPearlGrey800()
  override val bgFillTertiary: Color = getNeutral500()
  override val bgFillInfo: Color = getNeutral600()
  override val bgFillInfoSubtle: Color = getCeilBlue100()
  override val bgFillSuccess: Color = getGreen_700()
  override val bgFillSuccessSubtle: Color = getGreen_100()
  override val bgFillSuccessStrong: Color = getGreen_700()
  override val bgFillWarning: Color = getYellow_500()
  override val bgFillWarningSubtle: Color = getYellow_50()
  override val bgFillWarningStrong: Color = getYellow_700()
  override val bgFillCritical: Color = getRedCherry700()
  override val bgFillCriticalSubtle: Color = getRedCherry50()
  override val bgFillCriticalStrong: Color = getRedCherry800()
  override val bgFillAccent: Color = getMaybachPearlGrey600()
  override val bgFillAccentSubtle: Color = getMaybachPearlGrey100()
  override val bgFillAccentStrong: Color = getMaybachPearlGrey600()
  override val bgFillBrand: Color = getMaybachPearlGrey700()

  override val bgNavigation: Color = getWhiteAlpha1000()
  override val bgButtonSecondary: Color = getWhiteAlpha100()
  override val bgButtonSecondaryPressed: Color = getBlackAlpha050()
  override val bgButtonTertiary: Color = getNeutral100()
  override val bgButtonTertiaryPressed: Color = getNeutral150()
  override val bgSurfaceDefault: Color = getWhiteAlpha1000()
  override val bgSurfaceGlass: Color = getWhiteAlpha1000()
  override val bgSurfaceGlassPressed: Color = getNeutral100()
  override val bgSurfaceInverse: Color = getNeutral900()
  override val bgSurfaceOpacityLow: Color = getBlackAlpha050()
  override val bgSurfaceOpacityMedium: Color = getBlackAlpha200()


// Border
  override val borderDefault: Color = getCeilBlue150()
  override val borderFocus: Color = getBlackAlpha1000()
  override val borderBrand: Color = getMaybachPearlGrey400()
  override val borderBrandSecondary: Color = getMaybachPearlGrey600()
  override val borderSecondary: Color = getCeilBlue50()
  override val borderTertiary: Color = getNeutral400()
  override val borderCriticalDefault: Color = getRedCherry700()
  override val borderSelected: Color = getMaybachPearlGrey600()
  override val borderGlass: Color = getBlackAlpha100()

//Text
  override val textDefault: Color = getNeutral950()
  override val textSecondary: Color = getNeutral800()
  /**
   * Inferred type. This is the Neutral600 tertiary text, distinct from textTertiary, which is
   * black at alpha 18.
   */
  override val textTertiary_2 = getNeutral600()
  override val textSelected: Color = getMaybachPearlGrey600()
  override val textOnAccent: Color = getWhiteAlpha1000()
  override val textCritical: Color = getRedCherry700()
  override val textButtonPrimary: Color = getBlackAlpha1000()
  override val textButtonPrimaryPressed: Color = getBlackAlpha700()
  override val textButtonSecondary: Color = getBlackAlpha700()
  override val textButtonSecondaryPressed: Color = getBlackAlpha600()
  override val textInverse: Color = getWhiteAlpha1000()
  override val textButtonInverse: Color = getWhiteAlpha1000()

//Icon
  override val iconDefault: Color = getNeutral950()
  override val iconTertiary: Color = getNeutral600()
  override val iconCritical: Color = getRedCherry700()
  override val iconSecondary: Color = getNeutral800()
  override val iconButtonPrimary: Color = getBlackAlpha1000()
  override val iconButtonPrimaryPressed: Color = getBlackAlpha700()
  override val iconInverse: Color = getWhiteAlpha1000()
  override val iconOnAccent: Color = getWhiteAlpha1000()

//Fix Color Text
  override val textFixedWhitePrimary: Color = getWhiteAlpha1000()
  override val textFixedBlackPrimary: Color = getNeutral950()
  override val textFixedBlackTertiary: Color = getNeutral600()

//Fix Color Icon
  override val iconFixedWhitePrimary: Color = getWhiteAlpha1000()
  override val iconFixedWhiteSecondary: Color = getWhiteAlpha800()
  override val iconFixedWhiteTertiary: Color = getWhiteAlpha600()
//Button
  override val buttonFillGradientBrand: List<Color> = listOf(
    getMaybachPearlGrey600(), getMaybachPearlGrey700(), getMaybachPearlGrey900()
  )
  override val buttonFillGradientBrandSelected: List<Color> = listOf(
    getMaybachPearlGrey700(), getMaybachPearlGrey800(), getMaybachPearlGrey950()
  )
//Border
  override val borderGradient: List<Color> = getBorderGradientList()
  override val borderControls: List<Color> = listOf(
    getWhiteAlpha150(), getWhiteAlpha0()
  )
//Utility
  override val utilitiesBlackdrop: Color = getBlackAlpha700()
  override val iconBrandOnBgFillActive: Color = getGreySilver100()
  override val textCriticalActive: Color = getRedCherry800()
  override val textLinkActive: Color = getOpaque700()
  override val textInfoActive: Color = getOpaque800()
  override val textWarningActive: Color = getYellow_700()
  override val borderInverseActive: Color = getGreySilver500()
  override val bgFillCriticalActive: Color = getRedCherry800()
  override val bgFillBrandActive: Color = getMaybachPearlGrey600()
  override val bgFillWarningActive: Color = getYellow_600()
  override val bgSurfaceActive: Color = getWhiteAlpha1000()
  /**
   * From here on, entries alias earlier tokens. Changing a base token such as bgFillDefault or
   * borderDefault also changes every control that points to it.
   */
  override val borderFocusIndicator: Color = borderFocus
  /**
   * Several entries below have no explicit type. Each is inferred from the aliased property or
   * getter, and it must still match the type MBColorScheme declares.
   */
  override val controlsBackgroundColor = bgFillDefault
  override val controlShadowGradient = getBlackAlpha200()
  override val chipBackground = bgFillDefault
  override val chipBackgroundSelected = bgFillAccent
  /**
   * Same two stops as borderControls, written out again rather than aliased, so the two do not
   * track each other.
   */
  override val chipBorderSelected = listOf(getWhiteAlpha150(), getWhiteAlpha0())
  /**
   * Two identical stops, so this gradient-typed slot draws a solid CeilBlue150 border.
   */
  override val chipBorderUnselected = listOf(
    getCeilBlue150(), getCeilBlue150()
  )
  override val textFieldBackground = bgFillDefault
  /**
   * Uses textTertiary_2 (Neutral600), not the alpha-based textTertiary.
   */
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
   * Three stops, all transparent, so the thumb gradient draws nothing visible. The trailing comma
   * is permitted in Kotlin list arguments.
   */
  override val switchThumbGradient = listOf(
    Color.Transparent, Color.Transparent, Color.Transparent,
  )
  override val switchTrackBorder = borderDefault
  override val checkboxUnselectedBgColor = bgFillDefault
  /**
   * Shares borderControls, which is declared above, so both use the same list.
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
  /**
   * Three stops: darker at the start, clear in the middle, and lightly tinted at the end.
   */
  override val rangeTrackGradient = listOf(
    getBlackAlpha200(), Color.Transparent, getBlackAlpha050()
  )
  override val rangeTrackEdgeGradient = getBlackAlpha200()
  override val bottomSheetDragHandleColor = bgFillDefault
  override val topAppBarContainerColor = Color.Transparent
  override val topAppBarText = textDefault
  override val topAppBarIcon = iconDefault
  override val accordionIcon = iconDefault
  override val accordionTextContent = textSecondary
  override val accordionTitle = textDefault
  /**
   * Fades from transparent to MaybachPearlGrey400.
   */
  override val spinnerGradient = listOf(
    Color.Transparent, getMaybachPearlGrey400()
  )
  override val dialogContent = textSecondary
  override val dialogScrollbar = bgFillTertiary
  override val shadowStartColor = getBlackAlpha200()
  override val snackbarBodyText = textInverse
  /**
   * Pressed cells reuse the glass-surface pressed color (Neutral100).
   */
  override val cellPressedBg = bgSurfaceGlassPressed
  override val pageControlActive = getBlack()
  override val pageControlInactive = getNativeUnselected()
  override val pageControlWithBackgroundInactive = getWhiteAlpha800()
  override val tooltipBgColor = bgSurfaceInverse

}
