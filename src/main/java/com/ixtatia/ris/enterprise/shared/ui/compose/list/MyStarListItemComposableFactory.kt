package com.ixtatia.ris.enterprise.shared.ui.compose.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared 46 dp minimum height for list rows.
 */
val LIST_MIN_HEIGHT = 46.dp

/**
 * A row of a [MyStarList] that composes itself and reports clicks on it with itself.
 */
interface MyStarListItemComposableFactory {
    /** Identifies the row in the list. */
    val listItemId: String

    /** Whether a click on the row is reported. */
    val clickable: Boolean

    @Composable
    fun Compose(modifier: Modifier, onClick: (MyStarListItemComposableFactory) -> Unit)
}
