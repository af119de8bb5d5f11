/*
 * Defines the design kit's raw palette as top-level Compose Color constants: tonal ramps, grey
 * scales and translucent white and black overlays. Each value is an ARGB literal laid out as
 * 0xAARRGGBB, so the first byte after 0x is alpha and the other three are red, green and blue.
 * Several constants hold identical literals but are separate values, so editing one never changes
 * its twin.
 */
package com.branovex.mbuidesignkit.mbdesigntheme.color

import androidx.compose.ui.graphics.Color

val Blue300 = Color(0xFF00ADEF)
val Blue500 = Color(0xFF0088C6)
val Blue700 = Color(0xFF2974A8)
val Blue900 = Color(0xFF4C5D67)
val Green300 = Color(0xFF00F279)
val Green500 = Color(0xFF00B359)
val Green700 = Color(0xFF008542)
/**
 * Same RGB as Green500 with only the alpha byte changed: 0x14 is 20/255 ≈ 8% and 0x33 is 51/255 =
 * 20%, matching the suffix. These literals fit in an Int, so they call Compose's Color(Int)
 * overload, which reads the same 0xAARRGGBB layout as the Color(Long) overload used by the 0xFF
 * values.
 */
val Green500_Alpha08 = Color(0x14_00B359)
val Green500_Alpha20 = Color(0x33_00B359)
val Yellow300 = Color(0xFFFFC619)
val Yellow500 = Color(0xFFFFBF00)
val Yellow700 = Color(0xFFDCA600)
val Yellow500_Alpha08 = Color(0x14_FFBF00)
val Yellow500_Alpha20 = Color(0x33_FFBF00)
val Red300 = Color(0xFFFF0015)
val Red500 = Color(0xFFE50013)
val Red700 = Color(0xFFFF5C5C)
val Red500_Alpha08 = Color(0x14_E50013)
val Red500_Alpha20 = Color(0x33_E50013)

val Lagoon300 = Color(0xFF72F1F4)
val Lagoon500 = Color(0xFF52DDE0)
val Lagoon700 = Color(0xFF00C7CC)
val Lavender300 = Color(0xFFA6A8FF)
val Lavender500 = Color(0xFF7878CD)
val Lavender700 = Color(0xFF4C4A98)

/**
 * These five are the same literals as Opaque300 to Opaque700 further down, so a change to one ramp
 * has to be copied to the other by hand.
 */
val MB300 = Color(0xFF3DA2FF)
val MB400 = Color(0xFF2388FF)
val MB500 = Color(0xFF096EE5)
val MB600 = Color(0xFF0055CC)
val MB700 = Color(0xFF003BB2)
/**
 * Same literal as MB400.
 */
val MBSecondaryDark400 = Color(0xFF2388FF)
/**
 * MAY300 to MAY600 repeat the PearlGrey 600 to 900 steps below, while MAY700 differs from that
 * ramp's 950 step.
 */
val MAY300 = Color(0xFF6C6C89)
val MAY400 = Color(0xFF52526F)
val MAY500 = Color(0xFF383855)
val MAY600 = Color(0xFF1F1F3C)
val MAY700 = Color(0xFF050522)
/**
 * Same literal as the PearlGrey 400 step below.
 */
val MaySecondaryDark400 = Color(0xFF9E9EC6)
/**
 * The 300 step here is the same literal as the Powerred 500 step further down.
 */
val AMG300 = Color(0xFFA81A1D)
val AMG400 = Color(0xFF8E0003)
val AMG500 = Color(0xFF740000)
val AMG600 = Color(0xFF5B0000)
val AMG700 = Color(0xFF410000)

val White = Color(0xFFFFFFFF)
val Grey50 = Color(0xFFF8F8F8)
val Grey100 = Color(0xFFF4F4F4)
val Grey150 = Color(0xFFECECEC)
val Grey200 = Color(0xFFE6E6E6)
val Grey250 = Color(0xFFDDDDDD)
val Grey300 = Color(0xFFBABABA)
val Grey350 = Color(0xFF959595)
val Grey400 = Color(0xFF666666)
val Grey500 = Color(0xFF3C3C3C)
val Grey600 = Color(0xFF333333)
val Grey700 = Color(0xFF292929)
val Grey800 = Color(0xFF1F1F1F)
val Grey900 = Color(0xFF1A1A1A)
val Grey950 = Color(0xFF0A0A0A)
val Black = Color(0xFF000000)

/**
 * The suffix is the alpha byte as a rounded percentage: 0x0A = 10/255 ≈ 4% and 0xE6 = 230/255 ≈
 * 90%.
 */
val White_Alpha04 = Color(0x0A_FFFFFF)
val White_Alpha12 = Color(0x1F_FFFFFF)
val White_Alpha16 = Color(0x29_FFFFFF)
val White_Alpha18 = Color(0x2E_FFFFFF)
val White_Alpha20 = Color(0x33_FFFFFF)
val White_Alpha24 = Color(0x3D_FFFFFF)
val White_Alpha40 = Color(0x66_FFFFFF)
val White_Alpha58 = Color(0x94_FFFFFF)
val White_Alpha73 = Color(0xBA_FFFFFF)
val White_Alpha90 = Color(0xE6_FFFFFF)

/**
 * Same percentage naming on black: 0x08 = 8/255 ≈ 3% and 0xE0 = 224/255 ≈ 88%.
 */
val Black_Alpha03 = Color(0x08_000000)
val Black_Alpha04 = Color(0x0A_000000)
val Black_Alpha07 = Color(0x12_000000)
val Black_Alpha13 = Color(0x21_000000)
val Black_Alpha18 = Color(0x2E_000000)
val Black_Alpha27 = Color(0x45_000000)
val Black_Alpha42 = Color(0x6B_000000)
val Black_Alpha60 = Color(0x99_000000)
val Black_Alpha76 = Color(0xC2_000000)
val Black_Alpha88 = Color(0xE0_000000)

val Opaque50 = Color(0xFFF3F8FF)
val Opaque100 = Color(0xFFD6E7FB)
val Opaque200 = Color(0xFFADCFF6)
val Opaque300 = Color(0xFF3DA2FF)
val Opaque400 = Color(0xFF2388FF)
val Opaque500 = Color(0xFF096EE5)
val Opaque600 = Color(0xFF0055CC)
val Opaque700 = Color(0xFF003BB2)
val Opaque800 = Color(0xFF053773)
val Opaque900 = Color(0xFF03254C)
val Opaque950 = Color(0xFF011A36)
val Opaque990 = Color(0xFF011123)

val CeilBlue50 = Color(0xFFFAFBFD)
val CeilBlue100 = Color(0xFFEAEEF5)
val CeilBlue150 = Color(0xFFD8DFED)
val CeilBlue200 = Color(0xFFCBD4E7)
val CeilBlue300 = Color(0xFFA8B7D7)
val CeilBlue400 = Color(0xFF859BC7)
val CeilBlue500 = Color(0xFF627EB7)
val CeilBlue600 = Color(0xFF48659D)
val CeilBlue700 = Color(0xFF394E7A)
val CeilBlue800 = Color(0xFF273857)
val CeilBlue900 = Color(0xFF182234)
val CeilBlue950 = Color(0xFF040B19)
val CeilBlue990 = Color(0xFF090B10)

val AMGPowerred100 = Color(0xFFEED1D2)
val AMGPowerred400 = Color(0xFFB9484A)
val AMGPowerred500 = Color(0xFFA81A1D)
val AMGPowerred600 = Color(0xFF861517)
val AMGPowerred700 = Color(0xFF651011)
val AMGPowerred800 = Color(0xFF430A0C)
val AMGPowerred900 = Color(0xFF220506)

val MaybachPearlGrey100 = Color(0xFFE7E7F1)
val MaybachPearlGrey300 = Color(0xFFB6B6D4)
val MaybachPearlGrey400 = Color(0xFF9E9EC6)
val MaybachPearlGrey600 = Color(0xFF6C6C89)
val MaybachPearlGrey700 = Color(0xFF52526F)
val MaybachPearlGrey800 = Color(0xFF383855)
val MaybachPearlGrey900 = Color(0xFF1F1F3C)
val MaybachPearlGrey950 = Color(0xFF070714)

val Teal300 = Color(0xFF66CEF5)

val RedCherry50 = Color(0xFFFFF0EE)
val RedCherry100 = Color(0xFFF3E0E2)
val RedCherry200 = Color(0xFFFACCD0)
val RedCherry300 = Color(0xFFF599A1)
val RedCherry400 = Color(0xFFEF6671)
val RedCherry500 = Color(0xFFE72535)
val RedCherry550 = Color(0xFFD71D32)
val RedCherry600 = Color(0xFFC33840)
val RedCherry700 = Color(0xFFB7000F)
val RedCherry800 = Color(0xFF89000B)
val RedCherry900 = Color(0xFF5C0008)
/**
 * The underscore names form a ramp separate from Yellow300 to Yellow700 above. Yellow_500 and
 * Yellow_600 share literals with Yellow500 and Yellow700, and Green_600 shares one with Green700.
 */
val Yellow_50 = Color(0xFFFFF2DE)
val Yellow_300 = Color(0xFFFFD966)
val Yellow_500 = Color(0xFFFFBF00)
val Yellow_600 = Color(0xFFDCA600)
val Yellow_700 = Color(0xFF997300)
val Yellow_800 = Color(0xFF664C00)
val Green_100 = Color(0xFFE8F6ED)
val Green_400 = Color(0xFF33C27A)
val Green_600 = Color(0xFF008542)
val Green_700 = Color(0xFF006B35)
val Green_800 = Color(0xFF004824)

/**
 * Here the suffix is a step on a 0 to 1000 scale, not a percentage: 050 is 0x0a ≈ 4%, 500 is 0x66
 * = 40%, 600 is 0x80 ≈ 50% and 1000 is opaque, while 0 is fully transparent white. Literals from
 * 0x80_ffffff upward exceed Int.MAX_VALUE, so they are Long and go through Color(Long).
 */
val WhiteAlpha0 = Color(0x00ffffff)
val WhiteAlpha050 = Color(0x0a_ffffff)
val WhiteAlpha100 = Color(0x14_ffffff)
val WhiteAlpha150 = Color(0x1f_ffffff)
val WhiteAlpha200 = Color(0x29_ffffff)
val WhiteAlpha300 = Color(0x3d_ffffff)
val WhiteAlpha400 = Color(0x52_ffffff)
val WhiteAlpha500 = Color(0x66_ffffff)
val WhiteAlpha600 = Color(0x80_ffffff)
val WhiteAlpha700 = Color(0xb3_ffffff)
val WhiteAlpha800 = Color(0xcc_ffffff)
val WhiteAlpha900 = Color(0xe6_ffffff)
val WhiteAlpha950 = Color(0xf5_ffffff)
val WhiteAlpha1000 = Color(0xff_ffffff)

/**
 * Same step names and alpha bytes as the white ramp above, but with black RGB and no 0 or 150
 * step.
 */
val BlackAlpha050 = Color(0x0a_000000)
val BlackAlpha100 = Color(0x14_000000)
val BlackAlpha200 = Color(0x29_000000)
val BlackAlpha300 = Color(0x3d_000000)
val BlackAlpha400 = Color(0x52_000000)
val BlackAlpha500 = Color(0x66_000000)
val BlackAlpha600 = Color(0x80_000000)
val BlackAlpha700 = Color(0xb3_000000)
val BlackAlpha800 = Color(0xcc_000000)
val BlackAlpha900 = Color(0xe6_000000)
val BlackAlpha1000 = Color(0xff_000000)

val Neutral100 = Color(0xFFF2F3F5)
val Neutral150 = Color(0xFFD9DBDF)
val Neutral200 = Color(0xFFBFC3CB)
val Neutral300 = Color(0xFFA6ABB6)
val Neutral400 = Color(0xFF8C93A1)
val Neutral500 = Color(0xFF727B8B)
val Neutral600 = Color(0xFF636C7A)
val Neutral700 = Color(0xFF494E59)
val Neutral800 = Color(0xFF343840)
val Neutral900 = Color(0xFF1F2126)
val Neutral950 = Color(0xFF0A0B0D)

/**
 * Each repeats a Grey literal: 100 is Grey50, 200 is Grey100, 500 is Grey300 and 800 is Grey500.
 */
val GreySilver100 = Color(0xFFF8F8F8)
val GreySilver200 = Color(0xFFF4F4F4)
val GreySilver500 = Color(0xFFBABABA)
val GreySilver800 = Color(0xFF3C3C3C)

val NativeUnselected = Color(0xFFD3D3D3)

/**
 * Fixed colours: the same in every theme and mode.
 */
val FixWhite = Color(0xFFFFFFFF)
/**
 * FixWhite and FixTextWhite hold the same literal as White, and FixBlack and FixTextBlack the same
 * as Black. FixStatusWarning holds the same literal as Red500.
 */
val FixBlack = Color(0xFF000000)
val FixTextWhite = Color(0xFFFFFFFF)
val FixTextBlack = Color(0xFF000000)
val FixStatusWarning = Color(0xFFE50013)

/**
 * Here the suffix is the alpha percentage again: 0x14 ≈ 8%, 0x33 = 20%, 0x40 ≈ 25%, 0x54 ≈ 33%,
 * 0x73 ≈ 45%, 0x80 ≈ 50%.
 */
val BlackAlpha08 = Color(0x14_000000)
/**
 * BlackAlpha08 above holds the same literal 0x14_000000 as BlackAlpha100, and BlackAlpha50 below
 * holds the same 0x80_000000 as BlackAlpha600, so the two naming schemes reach identical values.
 */
val BlackAlpha20 = Color(0x33_000000)
val BlackAlpha25 = Color(0x40_000000)
val BlackAlpha45 = Color(0x73_000000)
val BlackAlpha50 = Color(0x80_000000)
val WhiteAlpha33 = Color(0x54_FFFFFF)
