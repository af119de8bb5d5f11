/*
 * Wraps the design kit's MBInfoLine in an SDK-level composable. The preview renders it once for
 * each InfoLineType supplied by InfoLineTypePreviewParameterProvider.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine

/**
 * A null type falls back to DEFAULT. isEnabled is passed on as the visibility flag, so false hides
 * the line rather than greying it out.
 */
@Composable
fun DesignKitInfoLine(
    text: String,
    modifier: Modifier = Modifier,
    type: InfoLineType? = InfoLineType.DEFAULT,
    isEnabled: Boolean = true,
) {
    MBInfoLine(
        text = text,
        modifier = modifier,
        type = type ?: InfoLineType.DEFAULT,
        isVisible = isEnabled,
    )
}

@Preview
@Composable
fun DesignKitInfoLinePreview(
    @PreviewParameter(InfoLineTypePreviewParameterProvider::class) infoLineType: InfoLineType,
) {
    EcomPreview {
        // Each preview uses the enum name as its text, so every rendered variant is labelled.
        DesignKitInfoLine(
            text = infoLineType.name,
            type = infoLineType,
        )
    }
}
