/*
 * Draws self-composing rows as one shadowed column on the theme's surface colour, optionally
 * separated by dividers. The rows and the divider flag come from MyStarListState. Each row
 * composes itself and gets the click callback, so the list holds no state of its own.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.item.MyStarListDividerCompose
import com.ixtatia.ris.enterprise.shared.ui.compose.list.item.MyStarListHeader
import com.ixtatia.ris.enterprise.shared.ui.compose.list.item.MyStarListItem

/**
 * Elevation of a single shadow around the whole list, not around each row.
 */
private val SHADOW_HEIGHT = 4.dp

@Composable
fun MyStarList(
    modifier: Modifier = Modifier,
    state: MyStarListState,
    onItemClick: (MyStarListItemComposableFactory) -> Unit = {},
) {
    Column(
        modifier = modifier
            .shadow(SHADOW_HEIGHT)
            .background(AppTheme.colors.surface1),
    ) {
        state.items.forEachIndexed { index, item ->
            if (state.displayDividers && index != 0) {
                MyStarListDividerCompose()
            }
            // Rows get a plain Modifier, so the size and padding set on the list don't reach them.
            item.Compose(Modifier, onItemClick)
        }
    }
}

@MyStarPreview
@Composable
fun MyStarListPreview() {
    AppTheme {
        MyStarList(
            state = MyStarListState(
                items = listOf(
                    MyStarListHeader(
                        title = "Category 1",
                    ),
                    MyStarListItem(
                        "1",
                        startText = "Preview Item 1",
                        startIcon = R.drawable.ic_info_blue_24dp,
                        endText = "240 km",
                    ),
                    MyStarListItem(
                        "2",
                        startText = "Preview Item 2",
                        startIcon = R.drawable.ic_arrow_end,
                        endText = "60%"
                    ),
                ),
            ),
        )
    }
}
