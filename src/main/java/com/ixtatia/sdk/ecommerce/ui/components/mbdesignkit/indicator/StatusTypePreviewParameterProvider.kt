/*
 * Feeds the tag preview with every StatusType entry, so each status gets its own rendered tag.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.indicator

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.branovex.mbuidesignkit.utils.StatusType

class StatusTypePreviewParameterProvider : PreviewParameterProvider<StatusType> {
    override val values = StatusType.entries.asSequence()
}
