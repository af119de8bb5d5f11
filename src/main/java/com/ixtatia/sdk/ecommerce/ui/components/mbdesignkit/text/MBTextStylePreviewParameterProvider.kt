package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

class MBTextStylePreviewParameterProvider : PreviewParameterProvider<MBTextStyle> {
    /**
     * Every MBTextStyle entry, in declaration order, becomes one preview.
     */
    override val values = MBTextStyle.entries.asSequence()
}
