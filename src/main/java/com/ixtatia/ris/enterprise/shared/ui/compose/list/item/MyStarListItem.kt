package com.ixtatia.ris.enterprise.shared.ui.compose.list.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import java.util.UUID

/**
 * A list item for a "My-Star" list with a start text and optional start/end
 * texts, icons and composable color providers.
 */
data class MyStarListItem(
    override val listItemId: String = UUID.randomUUID().toString(),
    override val clickable: Boolean = false,
    val startText: String,
    val startTextColor: (@Composable () -> Color)? = null,
    val startIcon: Int? = null,
    val startIconTint: (@Composable () -> Color)? = null,
    val endText: String? = null,
    val endTextColor: (@Composable () -> Color)? = null,
    val endIcon: Int? = null,
    val endIconTint: (@Composable () -> Color)? = null,
): MyStarListItemComposableFactory {

    /**
     * Composable override, so it can only be called from composition; a list can render any
     * MyStarListItemComposableFactory without knowing its concrete type.
     */
    @Composable
    override fun Compose(
        modifier: Modifier,
        onClick: (MyStarListItemComposableFactory) -> Unit
    ) {
        // Passes the whole item, so its @Composable color providers are invoked inside
        // composition, the only place they may run.
        MyStarListItemCompose(modifier,this, onClick)
    }
}
