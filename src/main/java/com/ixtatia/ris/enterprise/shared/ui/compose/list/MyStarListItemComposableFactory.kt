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
    @Composable
    fun Compose(modifier: Modifier, onClick: (MyStarListItemComposableFactory) -> Unit)
}
