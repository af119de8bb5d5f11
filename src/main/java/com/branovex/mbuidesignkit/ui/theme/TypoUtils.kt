/*
 * Defines the design kit's typography as top-level constants: font families built from bundled
 * font resources, a table of sizes, line heights and letter spacings, and ready-made Compose
 * TextStyle values that combine them. Base styles are built with TextStyle(...), and variants are
 * derived from them with copy(), which replaces only the named fields and keeps every other field
 * of the base. Kotlin initializes the top-level properties of one file in source order, so each
 * base style must stay declared above the variants that copy it.
 */
package com.branovex.mbuidesignkit.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.branovex.mbuidesignkit.R

/**
 * Each family wraps exactly one Font. Where no weight is passed, the Font is registered with
 * Compose's default Normal weight and style, so a style that asks for another weight from such a
 * family is matched against that single font.
 */
val MB_CS_REGULAR_FONT = FontFamily(Font(R.font.daimler_cs_regular))
/**
 * The only family here registered at FontWeight.SemiBold. All four styles that use it (Subtitle2,
 * OverLine, Button1, Button2) also request SemiBold, so the requested weight and the registered
 * font agree exactly.
 */
val MB_CS_DEMI_FONT = FontFamily(Font(R.font.daimler_cs_demi, FontWeight.SemiBold))
/**
 * The HeadlineN serif styles start from this family, and their non-serif variants replace it with
 * MB_CS_REGULAR_FONT.
 */
val MB_SERIF_REGULAR_FONT = FontFamily(Font(R.font.daimler_cac_regular))
val MB_CORPO_A_SCREEN_1_COND_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_a_screen_1_cond_regular))
val MB_CORPO_A_SCREEN_2_COND_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_a_screen_2_cond_regular))
val MB_CORPO_A_TEXT_COND_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_a_text_cond_regular))
val MB_CORPO_A_TITLE_COND_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_a_title_cond_regular))

val MB_CORPO_A_TITLE_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_a_title_regular))
val MB_CORPO_S_TEXT_COND_BOLD_FONT = FontFamily(Font(R.font.mb_corpo_s_text_cond_bold))

val MB_CORPO_S_TEXT_COND_LIGHT_FONT = FontFamily(Font(R.font.mb_corpo_s_text_cond_light))
val MB_CORPO_S_TEXT_COND_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_s_text_cond_regular))
val MB_CORPO_S_TEXT_BOLD_FONT = FontFamily(Font(R.font.mb_corpo_s_text_bold))
val MB_CORPO_S_TEXT_LIGHT_FONT = FontFamily(Font(R.font.mb_corpo_s_text_light))
/**
 * The body, sub-headline, footnote and caption V2 styles share this family. Each of them has a
 * Bold partner that swaps to MB_CORPO_S_TEXT_BOLD_FONT.
 */
val MB_CORPO_S_TEXT_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_s_text_regular))
val MB_CORPO_S_TITLE_COND_BOLD_FONT = FontFamily(Font(R.font.mb_corpo_s_title_cond_bold))
val MB_CORPO_S_TITLE_COND_LIGHT_FONT = FontFamily(Font(R.font.mb_corpo_s_title_cond_light))
val MB_CORPO_S_TITLE_COND_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_s_title_cond_regular))

/**
 * MBHeadlineBoldText gets its boldness by switching to this family rather than by setting
 * fontWeight.
 */
val MB_CORPO_S_TITLE_BOLD_FONT = FontFamily(Font(R.font.mb_corpo_s_title_bold))
val MB_CORPO_S_TITLE_LIGHT_FONT = FontFamily(Font(R.font.mb_corpo_s_title_light))
/**
 * This is the base family for the LargeTitle, Title1, Title2 and Headline styles.
 */
val MB_CORPO_S_TITLE_REGULAR_FONT = FontFamily(Font(R.font.mb_corpo_s_title_regular))

//region Font sizes
val Headline3FontSize = MBUnit_x10sp
/**
 * Each font size in the older headline-to-button group is paired with its own line height. The
 * Corpo styles further down set no line height at all.
 */
val Headline3LineHeight = MBUnit_x12sp
val Headline4FontSize = MBUnit_x7_5sp
val Headline4LineHeight = MBUnit_x9sp
val Headline5FontSize = MBUnit_x6_5sp
val Headline5LineHeight = MBUnit_x7sp
val Headline6FontSize = MBUnit_x5_5sp
val Headline6LineHeight = MBUnit_x8sp
/**
 * A style with no letter spacing of its own here uses DefaultLetterSpacing instead.
 */
val Headline6LetterSpacing = 0.61.sp
val Subtitle1FontSize = MBUnit_x4_5sp
val Subtitle1LineHeight = MBUnit_x6sp
val Subtitle1LetterSpacing = 0.67.sp
/**
 * Subtitle2, Body1, Headline and Body all take their size from MBUnit_x4sp, so changing that unit
 * resizes all four together. Subtitle2 and Body1 also share the MBUnit_x5sp line height.
 */
val Subtitle2FontSize = MBUnit_x4sp
val Subtitle2LineHeight = MBUnit_x5sp
val Body1FontSize = MBUnit_x4sp
val Body1LineHeight = MBUnit_x5sp
val Body2FontSize = MBUnit_x3_5sp
val Body2LineHeight = MBUnit_x5sp
val Body2LetterSpacing = 0.28.sp
val CaptionFontSize = MBUnit_x3sp
val CaptionLineHeight = MBUnit_x4sp
val CaptionLetterSpacing = 0.36.sp
/**
 * This size is a literal 13.sp rather than an MBUnit value, so it does not follow changes to those
 * units.
 */
val OverLineFontSize = 13.sp
val OverLineLineHeight = MBUnit_x4sp
val OverLineLetterSpacing = 1.sp
val Button1FontSize = MBUnit_x4_5sp
/**
 * The line height uses the same unit as the font size, so each Button1 line is exactly as tall as
 * the text size.
 */
val Button1LineHeight = MBUnit_x4_5sp
val Button1LetterSpacing = 0.18.sp
val Button2FontSize = MBUnit_x3_5sp
val Button2LineHeight = MBUnit_x4_5sp
val DecorativeFontSize = MBUnit_x7sp
val LargeTitleFontSize = MBUnit_x8_5sp
val XXLargeTitleFontSize = MBUnit_x16sp
val Title1FontSize = MBUnit_x7sp
val Title2FontSize = MBUnit_x5sp
val HeadlineFontSize = MBUnit_x4sp
val BodyFontSize = MBUnit_x4sp
/**
 * The sub-headline and footnote sizes come from the CommonSp values instead of the MBUnit scale.
 */
val SubHeadlineFontSize = CommonSp_15
val FootnoteFontSize = CommonSp_13
val Caption2FontSize = MBUnit_x3sp

//endregion

val MBHeadline3SerifText: TextStyle =
    TextStyle(
        fontSize = Headline3FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_SERIF_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = Headline3LineHeight,
    )

/**
 * Keeps the serif Headline3 size, weight, spacing and line height, and changes only the family.
 */
val MBHeadline3Text: TextStyle =
    MBHeadline3SerifText.copy(
        fontFamily = MB_CS_REGULAR_FONT,
    )

val MBHeadline4SerifText: TextStyle =
    TextStyle(
        fontSize = Headline4FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_SERIF_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = Headline4LineHeight,
    )

val MBHeadline4Text: TextStyle =
    MBHeadline4SerifText.copy(
        fontFamily = MB_CS_REGULAR_FONT,
    )

/**
 * Copies the serif base, so both weight and family are overridden. The result uses Headline4 size
 * and line height, DefaultLetterSpacing, FontWeight.Bold and MB_CS_REGULAR_FONT, a family whose
 * only font is registered at the default weight.
 */
val MBHeadline4BoldText: TextStyle =
    MBHeadline4SerifText.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = MB_CS_REGULAR_FONT,
    )

/**
 * The Headline5 serif base feeds both MBHeadline5Text and MBHeadline5BoldText, so any field
 * changed here reaches both.
 */
val MBHeadline5SerifText: TextStyle =
    TextStyle(
        fontSize = Headline5FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_SERIF_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = Headline5LineHeight,
    )

val MBHeadline5Text =
    MBHeadline5SerifText.copy(
        fontFamily = MB_CS_REGULAR_FONT,
    )

val MBHeadline5BoldText =
    MBHeadline5SerifText.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = MB_CS_REGULAR_FONT,
    )

/**
 * Unlike the other serif headlines, Headline6 carries its own 0.61.sp letter spacing. Its plain
 * and bold variants inherit that spacing through copy().
 */
val MBHeadline6SerifText =
    TextStyle(
        fontSize = Headline6FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_SERIF_REGULAR_FONT,
        letterSpacing = Headline6LetterSpacing,
        lineHeight = Headline6LineHeight,
    )

val MBHeadline6Text =
    MBHeadline6SerifText.copy(
        fontFamily = MB_CS_REGULAR_FONT,
    )

val MBHeadline6BoldText =
    MBHeadline6SerifText.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = MB_CS_REGULAR_FONT,
    )

/**
 * Requests SemiBold from MB_CS_REGULAR_FONT, whereas Subtitle2 gets the same weight from
 * MB_CS_DEMI_FONT. The two subtitles therefore reach SemiBold through different families.
 */
val MBSubtitle1Text: TextStyle =
    TextStyle(
        fontSize = Subtitle1FontSize,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_REGULAR_FONT,
        letterSpacing = Subtitle1LetterSpacing,
        lineHeight = Subtitle1LineHeight,
    )

val MBSubtitle2Text: TextStyle =
    TextStyle(
        fontSize = Subtitle2FontSize,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_DEMI_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = Subtitle2LineHeight,
    )

val MBBody1Text =
    TextStyle(
        fontSize = Body1FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = Body1LineHeight,
    )

/**
 * The Bold variants in this group keep the base family and raise only fontWeight to Bold. Size,
 * spacing and line height stay the same as in the base style.
 */
val MBBody1BoldText =
    MBBody1Text.copy(
        fontWeight = FontWeight.Bold,
    )

val MBBody2Text: TextStyle =
    TextStyle(
        fontSize = Body2FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_REGULAR_FONT,
        letterSpacing = Body2LetterSpacing,
        lineHeight = Body2LineHeight,
    )

val MBBody2BoldText =
    MBBody2Text.copy(
        fontWeight = FontWeight.Bold,
    )

val MBCaptionText: TextStyle =
    TextStyle(
        fontSize = CaptionFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_REGULAR_FONT,
        letterSpacing = CaptionLetterSpacing,
        lineHeight = CaptionLineHeight,
    )

val MBCaptionBoldText =
    MBCaptionText.copy(
        fontWeight = FontWeight.Bold,
    )

/**
 * OverLine traced through the fields: 13.sp text in the SemiBold demi family, with 1.sp of added
 * letter spacing and the MBUnit_x4sp line height.
 */
val MBOverLineText: TextStyle =
    TextStyle(
        fontSize = OverLineFontSize,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_DEMI_FONT,
        letterSpacing = OverLineLetterSpacing,
        lineHeight = OverLineLineHeight,
    )

//region Button styles
val MBButton1Text =
    TextStyle(
        fontSize = Button1FontSize,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_DEMI_FONT,
        letterSpacing = Button1LetterSpacing,
        lineHeight = Button1LineHeight,
    )

/**
 * Differs from Button1 in two ways: a smaller MBUnit_x3_5sp size, and DefaultLetterSpacing instead
 * of 0.18.sp. It keeps Button1's MBUnit_x4_5sp line height.
 */
val MBButton2Text =
    TextStyle(
        fontSize = Button2FontSize,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CS_DEMI_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = Button2LineHeight,
    )

//endregion

val MBDecorativeText =
    TextStyle(
        fontSize = DecorativeFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_A_TITLE_COND_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

/**
 * From here on, styles leave lineHeight as TextUnit.Unspecified. The style therefore fixes no line
 * spacing, which comes from the font's own metrics or from another style merged over this one.
 */
val MBLargeTitleText =
    TextStyle(
        fontSize = LargeTitleFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TITLE_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

/**
 * Only the size changes. The family, Normal weight and unspecified line height all come from
 * MBLargeTitleText.
 */
val MBXXLargeTitleText =
    MBLargeTitleText.copy(
        fontSize = XXLargeTitleFontSize,
    )

val MBLargeTitleBoldText =
    MBLargeTitleText.copy(
        fontWeight = FontWeight.Bold,
    )

val MBTitle1Text =
    TextStyle(
        fontSize = Title1FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TITLE_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

/**
 * Like the LargeTitle bold variant, this gets its boldness from fontWeight while keeping the
 * regular title family.
 */
val MBTitle1BoldText =
    MBTitle1Text.copy(
        fontWeight = FontWeight.Bold,
    )

val MBTitle2Text =
    TextStyle(
        fontSize = Title2FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TITLE_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

val MBTitle2BoldText =
    MBTitle2Text.copy(
        fontWeight = FontWeight.Bold,
    )

val MBHeadlineText =
    TextStyle(
        fontSize = HeadlineFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TITLE_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

/**
 * From here on, bold variants switch to the bold title or text family and leave fontWeight at
 * Normal. Code that reads fontWeight from these styles sees Normal, because the weight lies only
 * in the font file chosen.
 */
val MBHeadlineBoldText =
    MBHeadlineText.copy(
        fontFamily = MB_CORPO_S_TITLE_BOLD_FONT,
    )

val MBBodyText =
    TextStyle(
        fontSize = BodyFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TEXT_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

/**
 * Keeps the body size and unspecified line height. Only the family changes, to the bold text font.
 */
val MBBodyBoldText =
    MBBodyText.copy(
        fontFamily = MB_CORPO_S_TEXT_BOLD_FONT,
    )

val MBSubHeadlineText =
    TextStyle(
        fontSize = SubHeadlineFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TEXT_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

val MBSubHeadlineBoldText =
    MBSubHeadlineText.copy(
        fontFamily = MB_CORPO_S_TEXT_BOLD_FONT,
    )

val MBFootnoteText =
    TextStyle(
        fontSize = FootnoteFontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TEXT_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

val MBFootnoteBoldText =
    MBFootnoteText.copy(
        fontFamily = MB_CORPO_S_TEXT_BOLD_FONT,
    )

/**
 * Takes its size from Caption2FontSize, which uses the same MBUnit_x3sp unit as CaptionFontSize.
 * It differs from the caption style in using the Corpo text family, DefaultLetterSpacing and an
 * unspecified line height instead of the caption's own spacing and line height.
 */
val MBCaptionV2Text =
    TextStyle(
        fontSize = Caption2FontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = MB_CORPO_S_TEXT_REGULAR_FONT,
        letterSpacing = DefaultLetterSpacing,
        lineHeight = TextUnit.Unspecified,
    )

/**
 * Follows the same pattern as the other Corpo text bold variants: the family swaps to the bold
 * text font, and weight, size and spacing stay as in MBCaptionV2Text.
 */
val MBCaptionV2BoldText =
    MBCaptionV2Text.copy(
        fontFamily = MB_CORPO_S_TEXT_BOLD_FONT,
    )
