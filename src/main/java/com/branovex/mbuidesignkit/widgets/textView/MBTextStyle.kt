/*
 * Names the design kit's text styles as an enum and resolves each one to a Compose TextStyle from
 * MBThemeProvider.typography. Callers pick a constant and call getMBTextViewStyle from composable
 * code to get the matching style. The enum holds no data itself, so the whole mapping lives in
 * that function's when.
 */
package com.branovex.mbuidesignkit.widgets.textView

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

/**
 * Each of the 28 constants has exactly one branch in getMBTextViewStyle; adding a constant without
 * a branch there stops compilation, because that when is an expression with no else.
 */
enum class MBTextStyle {
    DECORATIVE,
    LARGE_TITLE,
    XX_LARGE_TITLE,
    LARGE_TITLE_BOLD,
    TITLE1,
    TITLE1_BOLD,
    TITLE2,
    TITLE2_BOLD,
    HEADLINE,
    HEADLINE_BOLD,
    SUB_HEADLINE,
    SUB_HEADLINE_BOLD,
    BODY,
    BODY_BOLD,
    FOOTNOTE,
    FOOTNOTE_BOLD,
    CAPTION,
    CAPTION_BOLD,
    HEADLINE3SERIF,
    HEADLINE3,
    HEADLINE4SERIF,
    HEADLINE5SERIF,
    HEADLINE6SERIF,
    SUBTITLE1,
    SUBTITLE2,
    OVERLINE,
    BUTTON1,
    BUTTON2
}

@Composable
fun getMBTextViewStyle(style: MBTextStyle): TextStyle {

    // Names map one-to-one, e.g. HEADLINE3SERIF to mbHeadline3SerifText and OVERLINE to
    // mbOverLineText.
    return when (style) {
        MBTextStyle.DECORATIVE -> MBThemeProvider.typography.mbDecorative
        MBTextStyle.LARGE_TITLE -> MBThemeProvider.typography.mbLargeTitleText
        MBTextStyle.XX_LARGE_TITLE -> MBThemeProvider.typography.mbXXLargeTitleText
        MBTextStyle.LARGE_TITLE_BOLD -> MBThemeProvider.typography.mbLargeTitleBoldText
        MBTextStyle.TITLE1 -> MBThemeProvider.typography.mbTitle1Text
        MBTextStyle.TITLE1_BOLD -> MBThemeProvider.typography.mbTitle1BoldText
        MBTextStyle.TITLE2 -> MBThemeProvider.typography.mbTitle2Text
        MBTextStyle.TITLE2_BOLD -> MBThemeProvider.typography.mbTitle2BoldText
        MBTextStyle.HEADLINE -> MBThemeProvider.typography.mbHeadlineText
        MBTextStyle.HEADLINE_BOLD -> MBThemeProvider.typography.mbHeadlineBoldText
        MBTextStyle.SUB_HEADLINE -> MBThemeProvider.typography.mbSubHeadlineText
        MBTextStyle.SUB_HEADLINE_BOLD -> MBThemeProvider.typography.mbSubHeadlineBoldText
        MBTextStyle.BODY -> MBThemeProvider.typography.mbBodyText
        MBTextStyle.BODY_BOLD -> MBThemeProvider.typography.mbBodyBoldText
        MBTextStyle.FOOTNOTE -> MBThemeProvider.typography.mbFootnoteText
        MBTextStyle.FOOTNOTE_BOLD -> MBThemeProvider.typography.mbFootnoteBoldText
        MBTextStyle.CAPTION -> MBThemeProvider.typography.mbCaptionText
        MBTextStyle.CAPTION_BOLD -> MBThemeProvider.typography.mbCaptionBoldText
        MBTextStyle.HEADLINE3SERIF -> MBThemeProvider.typography.mbHeadline3SerifText
        MBTextStyle.HEADLINE3 -> MBThemeProvider.typography.mbHeadline3Text
        MBTextStyle.HEADLINE4SERIF -> MBThemeProvider.typography.mbHeadline4SerifText
        MBTextStyle.HEADLINE5SERIF -> MBThemeProvider.typography.mbHeadline5SerifText
        MBTextStyle.HEADLINE6SERIF -> MBThemeProvider.typography.mbHeadline6SerifText
        MBTextStyle.SUBTITLE1 -> MBThemeProvider.typography.mbSubtitle1Text
        MBTextStyle.SUBTITLE2 -> MBThemeProvider.typography.mbSubtitle2Text
        MBTextStyle.OVERLINE -> MBThemeProvider.typography.mbOverLineText
        MBTextStyle.BUTTON1 -> MBThemeProvider.typography.mbButton1Text
        MBTextStyle.BUTTON2 -> MBThemeProvider.typography.mbButton2Text
    }

}
