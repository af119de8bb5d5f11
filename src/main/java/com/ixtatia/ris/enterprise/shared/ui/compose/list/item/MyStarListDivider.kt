/*
 * Supplies a non-clickable list item that draws a horizontal design-kit divider inset 16 dp on
 * both sides. The factory's Compose drops the click callback and passes only the modifier on. The
 * preview calls it inside AppTheme, where the default color is read.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.list.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * Every default-built instance carries the same listItemId and, being a data class, compares equal
 * to the others.
 */
data class MyStarListDivider(
    override val listItemId: String = LIST_ITEM_DIVIDER_ID,
    override val clickable: Boolean = false
) : MyStarListItemComposableFactory {

    @Composable
    override fun Compose(modifier: Modifier, onClick: (MyStarListItemComposableFactory) -> Unit) {
        MyStarListDividerCompose(modifier)
    }
}

private const val LIST_ITEM_DIVIDER_ID = "LIST_ITEM_DIVIDER"
private val DIVIDER_PADDING = 16.dp

@Composable
fun MyStarListDividerCompose(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.grey3
) {
    // The inset is chained after the caller's modifier, so the caller's modifiers sit outside the
    // 16 dp padding.
    MBDivider(
        modifier = modifier
            .padding(start = DIVIDER_PADDING, end = DIVIDER_PADDING),
        color = color
    )
}

@MyStarPreview
@Composable
fun MyStarListDividerComposePreview() {
    AppTheme {
        MyStarListDividerCompose()
    }
}
