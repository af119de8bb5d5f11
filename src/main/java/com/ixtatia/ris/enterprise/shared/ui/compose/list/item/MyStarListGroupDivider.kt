/*
 * Supplies a non-clickable list item that draws a full-width 12 dp band filled with a three-stop
 * vertical gradient. The factory's Compose drops the click callback and passes only the modifier
 * on. The composable picks its stops from the system dark-theme flag on each composition.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.branovex.mbuidesignkit.mbdesigntheme.color.Grey900

/**
 * Every default-built instance shares one listItemId and, as a data class, compares equal to the
 * others.
 */
data class MyStarListGroupDivider(
    override val listItemId: String = LIST_GROUP_DIVIDER_ID,
    override val clickable: Boolean = false
) : MyStarListItemComposableFactory {

    @Composable
    override fun Compose(modifier: Modifier, onClick: (MyStarListItemComposableFactory) -> Unit) {
        MyStarListGroupDividerCompose(modifier)
    }
}

private const val LIST_GROUP_DIVIDER_ID = "LIST_GROUP_DIVIDER"
private val DIVIDER_HEIGHT = 12.dp

/**
 * verticalGradient paints these stops top to bottom in start, center, end order.
 */
private val SHADOW_START_COLOR = Color(0xFFA5A5A5)
private val SHADOW_CENTER_COLOR = Color(0xB3EDEDED)
private val SHADOW_END_COLOR = Color(0x66EDEDED)
private val SHADOW_COLOR_DARK = Grey900

@Composable
fun MyStarListGroupDividerCompose(
    modifier: Modifier = Modifier,
    height: Dp = DIVIDER_HEIGHT
) {
    // These are vars so the dark-theme branch can overwrite them; in light theme the three
    // constants pass through unchanged.
    var startColor = SHADOW_START_COLOR
    var centerColor = SHADOW_CENTER_COLOR
    var endColor = SHADOW_END_COLOR

    // In dark theme the gradient collapses to a single flat color
    if (isSystemInDarkTheme()) {
        // All three stops end up as Grey900, so the vertical gradient draws one flat color.
        startColor = SHADOW_COLOR_DARK
        centerColor = startColor
        endColor = centerColor
    }

    // Size modifiers follow the caller's modifier, so a fixed height already in that chain
    // overrides the height argument.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        startColor, centerColor, endColor
                    )
                )
            )
    )
}

@MyStarPreview
@Composable
fun MyStarListGroupDividerComposePreview() {
    // The preview renders through the factory's Compose with a no-op click callback and no
    // AppTheme wrapper.
    val divider = MyStarListGroupDivider()
    divider.Compose(Modifier) {}
}
