/*
 * Supplies the thirteen typography slots that MBTypographyProvider leaves abstract by pointing
 * each one at an existing headline, body or caption style. The other slots fall back to the
 * interface's default getters. It is the default value of LocalTypography, so composables read
 * these styles when no other provider is supplied.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.ui.text.TextStyle
import com.branovex.mbuidesignkit.ui.theme.MBBody1BoldText
import com.branovex.mbuidesignkit.ui.theme.MBBody1Text
import com.branovex.mbuidesignkit.ui.theme.MBBody2BoldText
import com.branovex.mbuidesignkit.ui.theme.MBBody2Text
import com.branovex.mbuidesignkit.ui.theme.MBCaptionBoldText
import com.branovex.mbuidesignkit.ui.theme.MBCaptionText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline4BoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline4Text
import com.branovex.mbuidesignkit.ui.theme.MBHeadline5BoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline5Text
import com.branovex.mbuidesignkit.ui.theme.MBHeadline6BoldText
import com.branovex.mbuidesignkit.ui.theme.MBHeadline6Text

object MBTypography : MBTypographyProvider {
    override val mbLargeTitleText: TextStyle = MBHeadline4Text
    /**
     * Resolves to the same MBHeadline4Text as mbLargeTitleText, so these two slots render
     * identically under this provider.
     */
    override val mbXXLargeTitleText: TextStyle = MBHeadline4Text
    override val mbLargeTitleBoldText: TextStyle = MBHeadline4BoldText
    override val mbTitle1Text: TextStyle = MBHeadline5Text
    override val mbTitle1BoldText: TextStyle = MBHeadline5BoldText
    override val mbTitle2Text: TextStyle = MBHeadline6Text
    override val mbTitle2BoldText: TextStyle = MBHeadline6BoldText
    override val mbBodyText: TextStyle = MBBody1Text
    override val mbBodyBoldText: TextStyle = MBBody1BoldText
    /**
     * Sub-headline slots reuse the Body2 styles, while the body slots above use Body1.
     */
    override val mbSubHeadlineText: TextStyle = MBBody2Text
    override val mbSubHeadlineBoldText: TextStyle = MBBody2BoldText
    override val mbCaptionText: TextStyle = MBCaptionText
    override val mbCaptionBoldText: TextStyle = MBCaptionBoldText
}
