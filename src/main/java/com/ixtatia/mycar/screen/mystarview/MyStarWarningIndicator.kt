/*
 * Shows a tappable warning image over scrolling content while a warning view still lies below the
 * visible area, and scrolls the warning into view when tapped. The warning view's layout
 * coordinates and the scroll state give one offset, which decides both whether the indicator shows
 * and where the scroll animation ends.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.safeLetComposable
import kotlinx.coroutines.launch

/**
 * Draws the indicator above its siblings in the same parent, so it sits over the scrolled content.
 */
private const val WARNING_INDICATOR_Z_INDEX = 100f

/**
 * Duration in milliseconds of the tween used by the scroll-to-warning animation.
 */
private const val SCROLL_TO_ITEM_ANIMATION_TIME = 500

@Composable
fun MyStarWarningIndicator(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    coordinates: LayoutCoordinates? = null,
) {
    // Height of the layout that holds the warning view; null while no coordinates are given.
    val parentHeight = coordinates?.parentLayoutCoordinates?.size?.height
    safeLetComposable(coordinates, parentHeight) { coordinates, height ->
        val bottom = coordinates.takeIf(LayoutCoordinates::isAttached)
            ?.boundsInParent()
            ?.bottom
        bottom?.let {
            // When the parent is the scrolled content, parent height minus maxValue is the visible
            // height, so this is the offset that brings the warning's bottom edge to the
            // viewport's bottom; e.g. bottom 1500, height 2000, maxValue 1200 gives 1500 - 800 =
            // 700, truncated to Int.
            val calculated = (bottom - (height - scrollState.maxValue)).toInt()
            // Indicator stays visible until the whole warning view has been scrolled into view.
            val shouldBeVisible = calculated > 0 && scrollState.value < calculated
            // Zero or less means the warning already fits in the unscrolled viewport, so nothing
            // is shown.
            if (shouldBeVisible) {
                val scope = rememberCoroutineScope()
                val modifierNonce = modifier
                    .fillMaxWidth()
                    .zIndex(WARNING_INDICATOR_Z_INDEX)
                    .background(Color.Transparent)
                // With indication null below, taps show no ripple; remembering keeps one source
                // across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // Keyed on calculated, so a tap always targets the latest offset and not one
                // captured earlier.
                val onClick: () -> Unit = remember(scope, scrollState, calculated) {
                    {
                        scope.launch {
                            scrollState.animateScrollTo(calculated, tween(SCROLL_TO_ITEM_ANIMATION_TIME))
                        }
                    }
                }
                val modifierFinal = modifierNonce
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    )
                // Box aligns the image at the bottom center.
                Box(
                    modifier = modifierFinal,
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Image(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        painter = painterResource(R.drawable.ic_warning_indicator),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@MyStarPreview
@Composable
fun VehicleServiceContentPreview() {
    AppTheme {
    }
}
