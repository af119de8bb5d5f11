/*
 * Describes one list row as immutable data and draws it with Compose. The item's Compose override
 * hands itself to MyStarListItemCompose, which lays out an optional start icon, the start text, an
 * optional end text and an optional end icon in one padded row. Taps reach the onClick callback,
 * carrying the item itself, only when the item's clickable flag is set. Because the item is a data
 * class whose listItemId defaults to a fresh random UUID, two items built with the same content
 * but no explicit id are not equal.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.list.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import java.util.UUID
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.LIST_MIN_HEIGHT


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
     * Passes this item along so the callback can tell which row was tapped.
     */
    @Composable
    override fun Compose(
        modifier: Modifier,
        onClick: (MyStarListItemComposableFactory) -> Unit
    ) {
        MyStarListItemCompose(modifier,this, onClick)
    }
}

/**
 * Start icons are drawn larger than end icons, 28 dp against 24 dp, and both are square.
 */
private val START_ICON_SIZE = 28.dp
private val END_ICON_SIZE = 24.dp

@Composable
fun MyStarListItemCompose(modifier: Modifier, item: MyStarListItem, onClick: (MyStarListItemComposableFactory) -> Unit) {
    // The whole box is the click target; with clickable false the modifier is disabled, so taps do
    // nothing and onClick is never called.
    Box(
        modifier = modifier.clickable (enabled = item.clickable) {
            onClick(item)
        }
    ) {
        // Padding is horizontal only, and defaultMinSize keeps short rows at least LIST_MIN_HEIGHT
        // tall while still letting wrapped text make them taller; each child centers itself
        // vertically, overriding the Top alignment.
        Row(
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingDefault, end = AppTheme.dimensions.paddingDefault)
                .defaultMinSize(minHeight = LIST_MIN_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (item.startIcon != null) {
                // With no tint provider the icon uses the theme's contrast color; a provider, when
                // given, is invoked during composition.
                Icon(
                    painter = painterResource(item.startIcon),
                    contentDescription = "",
                    tint = item.startIconTint?.invoke() ?: AppTheme.colors.contrast,
                    modifier = Modifier
                        .width(START_ICON_SIZE)
                        .height(START_ICON_SIZE)
                        .align(Alignment.CenterVertically),
                )
                // The gap exists only with an icon, so without one the text starts right at the
                // padding.
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            }
            // weight(1f) gives the start text all the width left after the end parts, which pushes
            // the end text and icon against the end padding.
            Body1(
                text = item.startText,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
            if (item.endText != null) {
                Subtitle2(
                    text = item.endText,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            if (item.endIcon != null) {
                // This gap is added even when there is no end text, separating the icon from the
                // weighted start text.
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
                // With no tint provider the end icon falls back to the theme's primary accent
                // color.
                Icon(
                    painter = painterResource(item.endIcon),
                    contentDescription = "",
                    tint = item.endIconTint?.invoke() ?:AppTheme.colors.accentPrimary,
                    modifier = Modifier
                        .width(END_ICON_SIZE)
                        .height(END_ICON_SIZE)
                        .align(Alignment.CenterVertically),
                )
            }
        }
    }
}

@MyStarPreview
@Composable
fun MyStarListItemComposePreview() {
    AppTheme {

    }
}
