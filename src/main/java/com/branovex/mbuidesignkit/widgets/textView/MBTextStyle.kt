package com.branovex.mbuidesignkit.widgets.textView

/**
 * Names the design-kit text styles. Most _BOLD entries pair with a regular entry of the same base
 * name, and SERIF variants exist only for some headline levels.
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
