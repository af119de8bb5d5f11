/*
 * Supplies the thirteen abstract MBTypographyProvider slots from a style set named after the slots
 * themselves, such as MBTitle1Text for mbTitle1Text, instead of the headline and body names
 * MBTypography uses. Headline, footnote, serif, subtitle, overline and button slots still come
 * from the interface defaults, so they match MBTypography.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.ui.text.TextStyle
import com.branovex.mbuidesignkit.ui.theme.MBBodyBoldText
import com.branovex.mbuidesignkit.ui.theme.MBBodyText
import com.branovex.mbuidesignkit.ui.theme.MBCaptionV2BoldText
import com.branovex.mbuidesignkit.ui.theme.MBCaptionV2Text
import com.branovex.mbuidesignkit.ui.theme.MBLargeTitleBoldText
import com.branovex.mbuidesignkit.ui.theme.MBLargeTitleText
import com.branovex.mbuidesignkit.ui.theme.MBSubHeadlineBoldText
import com.branovex.mbuidesignkit.ui.theme.MBSubHeadlineText
import com.branovex.mbuidesignkit.ui.theme.MBTitle1BoldText
import com.branovex.mbuidesignkit.ui.theme.MBTitle1Text
import com.branovex.mbuidesignkit.ui.theme.MBTitle2BoldText
import com.branovex.mbuidesignkit.ui.theme.MBTitle2Text
import com.branovex.mbuidesignkit.ui.theme.MBXXLargeTitleText

object MBTypographyV2 : MBTypographyProvider {
    override val mbLargeTitleText: TextStyle = MBLargeTitleText
    /**
     * Unlike in MBTypography, the XXLarge title slot has its own style here rather than sharing
     * the large title style.
     */
    override val mbXXLargeTitleText: TextStyle = MBXXLargeTitleText
    override val mbLargeTitleBoldText: TextStyle = MBLargeTitleBoldText
    override val mbTitle1Text: TextStyle = MBTitle1Text
    override val mbTitle1BoldText: TextStyle = MBTitle1BoldText
    override val mbTitle2Text: TextStyle = MBTitle2Text
    override val mbTitle2BoldText: TextStyle = MBTitle2BoldText
    override val mbSubHeadlineText: TextStyle = MBSubHeadlineText
    override val mbSubHeadlineBoldText: TextStyle = MBSubHeadlineBoldText
    override val mbBodyText: TextStyle = MBBodyText
    override val mbBodyBoldText: TextStyle = MBBodyBoldText
    /**
     * Caption slots use the V2 caption styles, the only styles in this object with V2 in their
     * names.
     */
    override val mbCaptionText: TextStyle = MBCaptionV2Text
    override val mbCaptionBoldText: TextStyle = MBCaptionV2BoldText
}
