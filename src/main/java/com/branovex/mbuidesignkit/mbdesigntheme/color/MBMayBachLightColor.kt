/*
 * Supplies the Maybach light colour scheme as a singleton MBColorScheme from two file-private
 * anchors, MAY500 and MAY400, plus palette constants in this package. Values are assigned once,
 * top to bottom, on first access. Entries such as controlsBorderColor, chipBackground or
 * tooltipBgColor read properties declared earlier, so the order of declarations matters.
 * Selection, accent and brand fills use MaybachPearlGrey steps, while neutral and status values
 * follow the same palette steps as the Classic light scheme.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.utils.borderGradientList

/**
 * MAY500 is also the dark scheme's primary anchor; here it is paired with MAY400 as secondary.
 */
private val maybachPrimaryLight = MAY500
private val maybachSecondaryLight = MAY400

object MBMayBachLightColor : MBColorScheme {
//  text and icon colors
  override val contrast: Color = Black
  override val contrastInverted: Color = White
  /**
   * accentPrimary and accentAccessible are both MAY500 in this scheme.
   */
  override val accentPrimary: Color = maybachPrimaryLight
  override val accentSecondary: Color = maybachSecondaryLight
  override val accentAccessible: Color = maybachPrimaryLight
  /**
   * Light status pattern: 500 for base, 300 for inverted, 700 for accessible. Warning has only
   * base and inverted.
   */
  override val statusSuccess: Color = Green500
  override val statusSuccessInverted: Color = Green300
  override val statusSuccessAccessible: Color = Green700
  override val statusMedium: Color = Yellow500
  override val statusMediumInverted: Color = Yellow300
  override val statusMediumAccessible: Color = Yellow700
  override val statusWarning: Color = Red500
  override val statusWarningInverted: Color = Red300
//    fix color, not depends on THEME
  override val fixAccentPrimary: Color = maybachPrimaryLight
  override val fixAccentSecondary: Color = maybachSecondaryLight

  //    surface
//    background for app
  override val surfaceBackground: Color = Grey100

  //    background for visual area (not modal overlay)
  override val surfaceVisualArea: Color = Grey100
  /**
   * All four surface levels are White; only the two background entries above use Grey100.
   */
  override val surface0: Color = White
  override val surface1: Color = White
  override val surface2: Color = White
  override val surface3: Color = White
//    grey
  override val grey0: Color = Grey800
  override val grey1: Color = Grey500
  override val grey2: Color = Grey400
  override val grey2_5: Color = Grey350
  override val grey2_75: Color = Grey300
  override val grey3: Color = Grey250
  override val grey4: Color = Grey150
  override val grey5: Color = Grey100
  override val grey6: Color = Grey50

//    grey alpha
  override val grey0_Alpha: Color = Black_Alpha88
  override val grey1_Alpha: Color = Black_Alpha76
  override val grey2_Alpha: Color = Black_Alpha60
  override val grey2_5_Alpha: Color = Black_Alpha42
  override val grey2_75_Alpha: Color = Black_Alpha27
  override val grey3_Alpha: Color = Black_Alpha13
  override val grey4_Alpha: Color = Black_Alpha07
  override val grey5_Alpha: Color = Black_Alpha04
  override val grey6_Alpha: Color = Black_Alpha03

//    text
  override val textPrimary: Color = Black
  override val textPrimaryAlpha: Color = BlackAlpha1000
  /**
   * Disabled and tertiary text share Black_Alpha18.
   */
  override val textDisabledAlpha: Color = Black_Alpha18
  override val textTertiary: Color = Black_Alpha18
  override val textAccentPrimary: Color = maybachPrimaryLight
  override val textAccentSecondary: Color = maybachSecondaryLight
  override val textAccentAccessible: Color = maybachPrimaryLight
  override val textStatusSuccess: Color = Green500
  override val textStatusMedium: Color = Yellow500
  override val textStatusWarning: Color = Red500

  // text inverted
  override val textPrimaryInverted: Color = Grey200
  override val textSecondaryInverted: Color = White_Alpha58
  /**
   * An inline ARGB literal, outside the named palette.
   */
  override val textSecondaryAlphaInverted: Color = Color(0x99FFFFFF)
  override val textTertiaryInverted: Color = White_Alpha18
  /**
   * The inverted accents swap the anchors: MAY400 for primary and MAY500 for secondary.
   */
  override val textAccentPrimaryInverted: Color = maybachSecondaryLight
  override val textAccentSecondaryInverted: Color = maybachPrimaryLight
  override val textStatusSuccessInverted: Color = Green300
  override val textStatusMediumInverted: Color = Yellow300
  override val textStatusWarningInverted: Color = Red300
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
  /**
   * Secondary buttons use a FixWhite fill with Black_Alpha60 text, or opaque Black for the
   * accessible variant.
   */
  override val secondaryButtonFill: Color = FixWhite
  override val secondaryTextBtnAccessible: Color = Black
  override val secondaryTextBtn: Color = Black_Alpha60
  override val tertiaryButtonText: Color = Black
  /**
   * Pressed tertiary buttons switch to the MAY500 anchor.
   */
  override val tertiaryButtonPressed: Color = maybachPrimaryLight
  override val tertiaryButtonBorder: Color = grey3

  override val bgDefault: Color = CeilBlue50
  /**
   * bgFillDefault (CeilBlue100) is read below by the controls background, chips, text fields,
   * switches, checkboxes, progress and range tracks and the drag handle.
   */
  override val bgFillDefault: Color = CeilBlue100
  override val bgFillSecondary: Color = WhiteAlpha1000
  override val bgFillDefaultSelected: Color = Neutral600
  /**
   * The selected fill is MaybachPearlGrey800, a higher step than the accent fill (600) and the
   * brand fill (700).
   */
  override val bgFillSelected: Color = MaybachPearlGrey800
  override val bgFillTertiary: Color = Neutral500
  override val bgFillInfo: Color = Neutral600
  override val bgFillInfoSubtle: Color = CeilBlue100
  override val bgFillSuccess: Color = Green_700
  override val bgFillSuccessSubtle: Color = Green_100
  override val bgFillSuccessStrong: Color = Green_700
  override val bgFillWarning: Color = Yellow_500
  override val bgFillWarningSubtle: Color = Yellow_50
  override val bgFillWarningStrong: Color = Yellow_700
  override val bgFillCritical: Color = RedCherry700
  override val bgFillCriticalSubtle: Color = RedCherry50
  override val bgFillCriticalStrong: Color = RedCherry800
  override val bgFillAccent: Color = MaybachPearlGrey600
  /**
   * The subtle accent drops to MaybachPearlGrey100, and the strong accent equals the base accent,
   * 600.
   */
  override val bgFillAccentSubtle: Color = MaybachPearlGrey100
  override val bgFillAccentStrong: Color = MaybachPearlGrey600
  override val bgFillBrand: Color = MaybachPearlGrey700

  override val bgNavigation: Color = WhiteAlpha1000
  override val bgButtonSecondary: Color = WhiteAlpha100
  override val bgButtonSecondaryPressed: Color = BlackAlpha050
  override val bgButtonTertiary: Color = Neutral100
  override val bgButtonTertiaryPressed: Color = Neutral150
  override val bgSurfaceDefault: Color = WhiteAlpha1000
  override val bgSurfaceGlass: Color = WhiteAlpha1000
  override val bgSurfaceGlassPressed: Color = Neutral100
  override val bgSurfaceInverse: Color = Neutral900
  override val bgSurfaceOpacityLow: Color = BlackAlpha050
  override val bgSurfaceOpacityMedium: Color = BlackAlpha200


// Border
  override val borderDefault: Color = CeilBlue150
  /**
   * The focus border is opaque black, so borderFocusIndicator below is BlackAlpha1000.
   */
  override val borderFocus: Color = BlackAlpha1000
  override val borderBrand: Color = MaybachPearlGrey400
  /**
   * Secondary brand and selected borders share MaybachPearlGrey600, which
   * secondaryButtonBorderDefault, avatarBorderSelected and the inline tab indicator read later.
   */
  override val borderBrandSecondary: Color = MaybachPearlGrey600
  override val borderSecondary: Color = CeilBlue50
  override val borderTertiary: Color = Neutral400
  override val borderCriticalDefault: Color = RedCherry700
  override val borderSelected: Color = MaybachPearlGrey600
  override val borderGlass: Color = BlackAlpha100

//Text
  override val textDefault: Color = Neutral950
  override val textSecondary: Color = Neutral800
  override val textTertiary_2 = Neutral600
  override val textSelected: Color = MaybachPearlGrey600
  override val textOnAccent: Color = WhiteAlpha1000
  override val textCritical: Color = RedCherry700
  /**
   * Primary text buttons use opaque black, and BlackAlpha700 when pressed.
   * secondaryButtonTextPressed reads textButtonPrimary and so is BlackAlpha1000.
   */
  override val textButtonPrimary: Color = BlackAlpha1000
  override val textButtonPrimaryPressed: Color = BlackAlpha700
  override val textButtonSecondary: Color = BlackAlpha700
  override val textButtonSecondaryPressed: Color = BlackAlpha600
  override val textInverse: Color = WhiteAlpha1000
  /**
   * Inverse button text is opaque white, where Maybach dark uses opaque black.
   */
  override val textButtonInverse: Color = WhiteAlpha1000

//Icon
  override val iconDefault: Color = Neutral950
  override val iconTertiary: Color = Neutral600
  override val iconCritical: Color = RedCherry700
  override val iconSecondary: Color = Neutral800
  override val iconButtonPrimary: Color = BlackAlpha1000
  override val iconButtonPrimaryPressed: Color = BlackAlpha700
  override val iconInverse: Color = WhiteAlpha1000
  override val iconOnAccent: Color = WhiteAlpha1000

//Fix Color Text
  override val textFixedWhitePrimary: Color = WhiteAlpha1000
  override val textFixedBlackPrimary: Color = Neutral950
  override val textFixedBlackTertiary: Color = Neutral600

//Fix Color Icon
  override val iconFixedWhitePrimary: Color = WhiteAlpha1000
  override val iconFixedWhiteSecondary: Color = WhiteAlpha800
  override val iconFixedWhiteTertiary: Color = WhiteAlpha600
//Button
  override val buttonFillGradientBrand: List<Color> = listOf(
    MaybachPearlGrey600, MaybachPearlGrey700, MaybachPearlGrey900
  )
  /**
   * Same pearl-grey gradients as the dark scheme: the selected list uses 700, 800, 950 against
   * 600, 700, 900 for the default.
   */
  override val buttonFillGradientBrandSelected: List<Color> = listOf(
    MaybachPearlGrey700, MaybachPearlGrey800, MaybachPearlGrey950
  )
//Border
  override val borderGradient: List<Color> = borderGradientList
  /**
   * checkboxCheckedBorder later holds this same list object.
   */
  override val borderControls: List<Color> = listOf(
    WhiteAlpha150, WhiteAlpha0
  )
//Utility
  override val utilitiesBlackdrop: Color = BlackAlpha700
  override val iconBrandOnBgFillActive: Color = GreySilver100
  override val textCriticalActive: Color = RedCherry800
  override val textLinkActive: Color = Opaque700
  override val textInfoActive: Color = Opaque800
  /**
   * Active warning and critical text use Yellow_700 and RedCherry800 here, against Yellow_300 and
   * RedCherry400 in the dark schemes.
   */
  override val textWarningActive: Color = Yellow_700
  override val borderInverseActive: Color = GreySilver500
  override val bgFillCriticalActive: Color = RedCherry800
  /**
   * The active brand fill stays MaybachPearlGrey600, the same as bgFillAccent.
   */
  override val bgFillBrandActive: Color = MaybachPearlGrey600
  override val bgFillWarningActive: Color = Yellow_600
  override val bgSurfaceActive: Color = WhiteAlpha1000
  override val borderFocusIndicator: Color = borderFocus
  override val controlsBackgroundColor = bgFillDefault
  override val controlShadowGradient = BlackAlpha200
  override val chipBackground = bgFillDefault
  override val chipBackgroundSelected = bgFillAccent
  override val chipBorderSelected = listOf(WhiteAlpha150, WhiteAlpha0)
  /**
   * Unselected chips get two CeilBlue150 stops. These equal borderDefault but are written as
   * literals, so they do not follow it.
   */
  override val chipBorderUnselected = listOf(
    CeilBlue150, CeilBlue150
  )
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
  override val switchThumbGradient = listOf(
    Color.Transparent, Color.Transparent, Color.Transparent,
  )
  override val switchTrackBorder = borderDefault
  override val checkboxUnselectedBgColor = bgFillDefault
  override val checkboxCheckedBorder = borderControls
  /**
   * The divider reads borderDefault and resolves to CeilBlue150.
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
   * The range track fades from BlackAlpha200 through transparent to BlackAlpha050, unlike the
   * symmetric dark version.
   */
  override val rangeTrackGradient = listOf(
    BlackAlpha200, Color.Transparent, BlackAlpha050
  )
  override val rangeTrackEdgeGradient = BlackAlpha200
  override val bottomSheetDragHandleColor = bgFillDefault
  override val topAppBarContainerColor = Color.Transparent
  override val topAppBarText = textDefault
  override val topAppBarIcon = iconDefault
  override val accordionIcon = iconDefault
  override val accordionTextContent = textSecondary
  override val accordionTitle = textDefault
  /**
   * The spinner goes from transparent to MaybachPearlGrey400, the value borderBrand also holds.
   */
  override val spinnerGradient = listOf(
    Color.Transparent, MaybachPearlGrey400
  )
  override val dialogContent = textSecondary
  override val dialogScrollbar = bgFillTertiary
  override val shadowStartColor = BlackAlpha200
  override val snackbarBodyText = textInverse
  override val cellPressedBg = bgSurfaceGlassPressed
  /**
   * The active page control is Black; over a background, the inactive state is WhiteAlpha800.
   */
  override val pageControlActive = Black
  override val pageControlInactive = NativeUnselected
  override val pageControlWithBackgroundInactive = WhiteAlpha800
  /**
   * The tooltip background reads bgSurfaceInverse (Neutral900), while snackbar body text reads
   * textInverse (WhiteAlpha1000).
   */
  override val tooltipBgColor = bgSurfaceInverse

}
