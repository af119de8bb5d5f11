/*
 * Renders a teaser section on a themed surface: a left-aligned headline and subline above a
 * vertical list of tiles, each drawn by Teaser. Every tile gets its own interaction source, which
 * drives both its keyboard focus handling and its focus border, so the border tracks that tile's
 * real focus. A tile click reports that tile back through onTeaserTileClicked. The preview feeds
 * two sample tiles through EcomPreview.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.teaser

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import com.ixtatia.sdk.ecommerce.models.teaser.TeaserTile
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The modifier is applied only to the outer Surface, and the default click callback does nothing.
 */
@Composable
internal fun TeaserArea(
    teaser: Teaser,
    modifier: Modifier = Modifier,
    onTeaserTileClicked: (TeaserTile) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        color = EcomThemeProvider.colorScheme.contrast,
        tonalElevation = EcomThemeProvider.dimensions.z2
    ) {

        // The padding comes before fillMaxHeight, so the column fills whatever height remains
        // inside the padding; focusGroup groups the tiles as one unit for focus traversal.
        Column(
            modifier = Modifier
                .padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
                .padding(bottom = 24.dp)
                .fillMaxHeight()
                .focusGroup(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = teaser.headline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 8.dp),
                color = EcomThemeProvider.colorScheme.textPrimaryInverted,
                textAlign = TextAlign.Left,
                style = EcomThemeProvider.typography.mbHeadline5Text
            )

            DesignKitText(
                text = teaser.subline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                style = MBTextStyle.SUBTITLE2,
                color = EcomThemeProvider.colorScheme.textSecondaryAlphaInverted,
                textAlign = TextAlign.Left
            )

            // Here remember is positional, so the n-th tile keeps the n-th remembered interaction
            // source across recompositions.
            teaser.tiles.forEach() { tile ->
                val interactionSource = remember { MutableInteractionSource() }
                // When the source emits focus interactions, this state changes and the tile
                // recomposes with the matching border.
                val isFocused by interactionSource.collectIsFocusedAsState()

                // The padding is outermost, so the 16 dp gap below each tile stays outside both
                // the focusable area and the focus border.
                val clickableTileModifier: Modifier = Modifier
                    .padding(bottom = 16.dp)
                    .keyboardFocusable(interactionSource = interactionSource)
                    .getFocusBorder(
                        isFocused = isFocused
                    )

                // The lambda is keyed on the callback and the tile, so it is rebuilt only when
                // either one changes and stays stable across other recompositions.
                val onClick: () -> Unit = remember(onTeaserTileClicked, tile) {
                    { onTeaserTileClicked(tile) }
                }
                // Teaser receives the same interaction source as keyboardFocusable, so both read
                // the focus state that is collected above.
                Teaser(
                    headline = tile.headline,
                    subtitle = tile.subline,
                    imageUrl = tile.image,
                    modifier = clickableTileModifier,
                    onClick = onClick,
                    interactionSource = interactionSource
                )
            }
        }
    }
}

@Composable
fun TeaserAreaPreview() {
    // EcomPreview wraps the sample content, and tile clicks use the default no-op callback.
    EcomPreview {
        TeaserArea(
            teaser = Teaser(
                headline = "Headline",
                subline = "Subline",
                listOf(
                    TeaserTile(id = "1", headline = "Title 1", subline = "Subline 1", image = "UCOS", linkout = ""),
                    TeaserTile(id = "2", headline = "Title 2", subline = "Subline 2", image = "NCOS", linkout = "")
                )
            )
        )
    }
}
