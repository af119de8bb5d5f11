/*
 * Fills the design kit's typography provider for the ecommerce theme. Each text role takes a kit
 * style and passes it through withNoTrim, so every style here keeps the extra line-height space
 * above the first line and below the last. The values are built once, when the object is first
 * used.
 */
package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypographyProvider
import com.branovex.mbuidesignkit.ui.theme.MBBody1BoldText
import com.branovex.mbuidesignkit.ui.theme.MBBody1Text
import com.branovex.mbuidesignkit.ui.theme.MBBody2BoldText
import com.branovex.mbuidesignkit.ui.theme.MBBody2Text
import com.branovex.mbuidesignkit.ui.theme.MBCaptionBoldText
import com.branovex.mbuidesignkit.ui.theme.MBCaptionText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline4BoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline4SerifText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline4Text
import com.branovex.mbuidesignkit.ui.theme.MBHeadline5BoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline5Text
import com.branovex.mbuidesignkit.ui.theme.MBHeadline6BoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline6Text
import com.branovex.mbuidesignkit.ui.theme.MBSubtitle1Text
import com.branovex.mbuidesignkit.ui.theme.MBSubtitle2Text

/**
 * Several roles share one kit style. Both large title roles use MBHeadline4Text, and
 * mbHeadline5Text matches mbTitle1Text. mbSubHeadlineText, mbSubHeadline2Text and mbBody2Text all
 * come from MBBody2Text, so changing one base style changes each role built on it.
 */
internal object EcomTypography : MBTypographyProvider {
    override val mbLargeTitleText: TextStyle = MBHeadline4Text.withNoTrim()
    override val mbXXLargeTitleText: TextStyle = MBHeadline4Text.withNoTrim()
    override val mbLargeTitleBoldText: TextStyle = MBHeadline4BoldText.withNoTrim()

    /**
     * This value is not part of the provider interface, so it can be reached only through
     * EcomTypography itself. The same holds for mbSubHeadline2Text and mbBody2Text.
     */
    val mbHeadline5Text: TextStyle = MBHeadline5Text.withNoTrim()

    override val mbSubHeadlineText: TextStyle = MBBody2Text.withNoTrim()
    override val mbSubHeadlineBoldText: TextStyle = MBBody2BoldText.withNoTrim()
    val mbSubHeadline2Text: TextStyle = MBBody2Text.withNoTrim()

    override val mbBodyBoldText: TextStyle = MBBody1BoldText.withNoTrim()

    override val mbBodyText: TextStyle = MBBody1Text.withNoTrim()

    override val mbTitle1Text: TextStyle = MBHeadline5Text.withNoTrim()
    override val mbTitle2Text: TextStyle = MBHeadline6Text.withNoTrim()
    override val mbTitle1BoldText: TextStyle = MBHeadline5BoldText.withNoTrim()
    override val mbTitle2BoldText: TextStyle = MBHeadline6BoldText.withNoTrim()
    override val mbHeadline4SerifText: TextStyle = MBHeadline4SerifText.withNoTrim()
    override val mbCaptionText: TextStyle = MBCaptionText.withNoTrim()
    override val mbCaptionBoldText: TextStyle = MBCaptionBoldText.withNoTrim()
    override val mbSubtitle1Text: TextStyle = MBSubtitle1Text.withNoTrim()
    override val mbSubtitle2Text: TextStyle = MBSubtitle2Text.withNoTrim()
    val mbBody2Text: TextStyle = MBBody2Text.withNoTrim()
}

// Keeps the default alignment but disables trimming of the line height at the first and last line.
internal fun TextStyle.withNoTrim(): TextStyle {
    // copy replaces the whole lineHeightStyle, so any alignment the base style had gives way to
    // the default. Every other attribute of the base style carries over unchanged.
    return this.copy(
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Default.alignment,
            trim = LineHeightStyle.Trim.None
        )
    )
}
