/*
 * Supplies every InfoLineType entry, in declaration order, as a preview parameter, so each variant
 * gets its own preview.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.branovex.mbuidesignkit.components.cards.InfoLineType

class InfoLineTypePreviewParameterProvider : PreviewParameterProvider<InfoLineType> {
    override val values: Sequence<InfoLineType> = InfoLineType.entries.asSequence()
}
