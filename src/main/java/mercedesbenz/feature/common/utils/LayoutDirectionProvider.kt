/*
 * Gives Compose previews both layout directions, Ltr then Rtl, so previews render once per
 * direction.
 */
package mercedesbenz.feature.common.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.LayoutDirection

class LayoutDirectionProvider : PreviewParameterProvider<LayoutDirection> {
    override val values = sequenceOf(
        LayoutDirection.Ltr,
        LayoutDirection.Rtl,
    )
}
