/*
 * Builds the app's text styles from three families, each holding one bundled font, and passes
 * twenty-one TextStyle values to Typography by position. Because no argument is named, order alone
 * decides which slot each style fills, so inserting, removing or swapping one moves every later
 * style into a different slot. The first twelve styles come in pairs, one pair per size from 100
 * sp down to 26 sp; each pair shares size, line height and zero letter spacing and differs only in
 * family. The last nine are single styles between 22 sp and 12 sp, not in size order, and four of
 * them set non-zero letter spacing.
 */
package com.ixtatia.mycar.core.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.core.ui.contract.R

/**
 * Each family wraps a single Font given only a resource id, so that font carries the default
 * normal weight and style, and any weight a style requests is matched against this one font. This
 * family is used only for the second style of each of the six large pairs.
 */
val MercedesBenzCacFontFamily = FontFamily(
        Font(R.font.daimler_cac_regular)
)

/**
 * This family backs five styles, the 18 sp one at W600 and four others at 16, 13, 18 and 14 sp.
 * Since its only font is declared at the default weight, the W600 request is resolved against that
 * same font.
 */
val mercedesBenzDemiFontFamily = FontFamily(
        Font(R.font.daimler_cs_demi)
)

/**
 * This family is the most used, with ten styles: the first style of every large pair, plus the 22,
 * 16, 14 and 12 sp single styles. Only the 16 sp style sets a weight explicitly, W400, the same as
 * the font's default weight.
 */
val MercedesBenzCsFontFamily = FontFamily(
        Font(R.font.daimler_cs_regular)
)

// Styles are passed in the order the app's own Typography declares them
val MyStarTypography = Typography(
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 100.sp,
                lineHeight = 121.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCacFontFamily,
                fontSize = 100.sp,
                lineHeight = 121.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 68.sp,
                lineHeight = 80.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCacFontFamily,
                fontSize = 68.sp,
                lineHeight = 80.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 48.sp,
                lineHeight = 56.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCacFontFamily,
                fontSize = 48.sp,
                lineHeight = 56.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 40.sp,
                lineHeight = 48.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCacFontFamily,
                fontSize = 40.sp,
                lineHeight = 48.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 30.sp,
                lineHeight = 36.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCacFontFamily,
                fontSize = 30.sp,
                lineHeight = 36.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 26.sp,
                lineHeight = 28.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCacFontFamily,
                fontSize = 26.sp,
                lineHeight = 28.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 22.sp,
                lineHeight = 32.sp,
                letterSpacing = 0.61.sp,
        ),
        TextStyle(
                fontFamily = mercedesBenzDemiFontFamily,
                fontWeight = FontWeight.W600,
                fontSize = 18.sp,
                lineHeight = 24.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = mercedesBenzDemiFontFamily,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontWeight = FontWeight.W400,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.24.sp,
        ),
        TextStyle(
                fontFamily = MercedesBenzCsFontFamily,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.35.sp,
        ),
        TextStyle(
                fontFamily = mercedesBenzDemiFontFamily,
                fontSize = 13.sp,
                lineHeight = 16.sp,
                letterSpacing = 1.sp,
        ),
        TextStyle(
                fontFamily = mercedesBenzDemiFontFamily,
                fontSize = 18.sp,
                lineHeight = 18.sp,
                letterSpacing = 0.5.sp,
        ),
        TextStyle(
                fontFamily = mercedesBenzDemiFontFamily,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                letterSpacing = 0.sp,
        ),
)
