/*
 * Renders one section row inside an AnimatedVisibilityScope and picks the composable by the item's
 * subtype. A Text item becomes plain text with an optional prefix, a TextInfoDialog item becomes
 * text with an info icon wired to infoIconDialogAction, and an Info item becomes an info line.
 * Text rows get extra top padding when first and extra bottom padding when last.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarInfoline

internal class SectionItemContent(
    private val isFirstItem: Boolean,
    private val isLastItem: Boolean,
    private val item: SectionItem,
    private val infoIconDialogAction: (title: String, description: String) -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun AnimatedVisibilityScope.invoke() {

        // First wins when both flags hold: a one-row section, index 0 with lastIndex 0, gets only
        // top padding.
        val padding = when {
            isFirstItem -> Modifier.padding(top = AppTheme.dimensions.paddingMedium)
            isLastItem -> Modifier.padding(bottom = AppTheme.dimensions.paddingMedium)
            else -> Modifier
        }

        // The Info branch ignores the position padding above and builds its own full-width
        // modifier with default horizontal and medium vertical padding.
        when (item) {
            is SectionItem.Text -> TextSectionItem(
                modifier = padding,
                text = item.value,
                prefix = item.prefix?.value
            )

            is SectionItem.TextInfoDialog -> TextInfoSectionItem(
                modifier = padding,
                item = item,
                infoIconDialogAction = infoIconDialogAction
            )

            is SectionItem.Info -> MyStarInfoline(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = AppTheme.dimensions.paddingDefault,
                        vertical = AppTheme.dimensions.paddingMedium
                    ),
                message = item.value,
            )
        }
    }

}
