/*
 * Defines the typography contract that themed composables read through LocalTypography. Thirteen
 * title, body, sub-headline and caption slots are abstract, so each implementation, such as
 * MBTypography or MBTypographyV2, maps them to its own styles. The remaining slots have default
 * getters that return fixed theme styles. Those slots stay the same whichever of the two objects
 * is in use, unless an implementation overrides them.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.ui.text.TextStyle
import com.branovex.mbuidesignkit.ui.theme.MBButton1Text
import com.branovex.mbuidesignkit.ui.theme.MBButton2Text
import com.branovex.mbuidesignkit.ui.theme.MBDecorativeText
import com.branovex.mbuidesignkit.ui.theme.MBFootnoteBoldText
import com.branovex.mbuidesignkit.ui.theme.MBFootnoteText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline3SerifText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline3Text
import com.branovex.mbuidesignkit.ui.theme.MBHeadline4SerifText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline5SerifText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline6SerifText
import com.branovex.mbuidesignkit.ui.theme.MBHeadlineBoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadlineText
import com.branovex.mbuidesignkit.ui.theme.MBOverLineText
import com.branovex.mbuidesignkit.ui.theme.MBSubtitle1Text
import com.branovex.mbuidesignkit.ui.theme.MBSubtitle2Text

interface MBTypographyProvider {
    val mbLargeTitleText: TextStyle
    val mbXXLargeTitleText: TextStyle
    val mbLargeTitleBoldText: TextStyle
    val mbTitle1Text: TextStyle
    val mbTitle1BoldText: TextStyle
    val mbTitle2Text: TextStyle
    val mbTitle2BoldText: TextStyle
    val mbBodyText: TextStyle
    val mbBodyBoldText: TextStyle
    val mbSubHeadlineText: TextStyle
    val mbSubHeadlineBoldText: TextStyle
    val mbCaptionText: TextStyle
    val mbCaptionBoldText: TextStyle
    /**
     * From here on, each slot has a getter that returns a fixed style on every read. An
     * implementing object may override it, but neither MBTypography nor MBTypographyV2 does.
     */
    val mbHeadlineText: TextStyle
        get() = MBHeadlineText
    val mbHeadlineBoldText: TextStyle
        get() = MBHeadlineBoldText


    val mbDecorative: TextStyle
        get() = MBDecorativeText

    val mbFootnoteText: TextStyle
        get() = MBFootnoteText

    val mbFootnoteBoldText: TextStyle
        get() = MBFootnoteBoldText

    /**
     * The serif headline slots sit beside their plain counterparts, such as mbHeadline3Text below,
     * so a call site picks serif or plain by choosing the slot rather than through the provider.
     */
    val mbHeadline3SerifText: TextStyle
        get() = MBHeadline3SerifText

    val mbHeadline3Text: TextStyle
        get() = MBHeadline3Text

    val mbHeadline4SerifText: TextStyle
        get() = MBHeadline4SerifText

    val mbHeadline5SerifText: TextStyle
        get() = MBHeadline5SerifText

    val mbHeadline6SerifText: TextStyle
        get() = MBHeadline6SerifText

    val mbSubtitle1Text: TextStyle
        get() = MBSubtitle1Text

    val mbSubtitle2Text: TextStyle
        get() = MBSubtitle2Text

    val mbOverLineText: TextStyle
        get() = MBOverLineText

    val mbButton1Text: TextStyle
        get() = MBButton1Text

    val mbButton2Text: TextStyle
        get() = MBButton2Text
}
