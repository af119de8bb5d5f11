/*
 * Draws a centred horizontal row of small rounded bars, one per page of a PagerState, and colours
 * the bar for the current page with the accent colour. It only reads pageCount and currentPage, so
 * the caller must share the same state object that drives its pager for the highlight to follow
 * page changes. The preview builds a five-page state to show it.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * These sizes are in dp. Each bar is 16 wide and 4 tall with 2 of padding on every side, so one
 * bar occupies 20 by 8 and five bars span 100.
 */
private const val INDICATOR_PADDING = 2
private const val INDICATOR_CORNER = 2
private const val INDICATOR_HEIGHT = 4
private const val INDICATOR_WIDTH = 16

@Composable
fun MyStarPageIndicator(state: PagerState, modifier: Modifier = Modifier) {

    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {

        // it is the page index from 0 to pageCount - 1, and with zero pages nothing is drawn.
        repeat(state.pageCount) {
            val color = if (state.currentPage == it) AppTheme.colors.accentPrimary else AppTheme.colors.grey2_5

            // Padding comes before clip and background, so the gap around each bar stays
            // uncoloured and only the inner 16 by 4 area is rounded and filled.
            val customModifier = Modifier
                .padding(INDICATOR_PADDING.dp)
                .clip(RoundedCornerShape(INDICATOR_CORNER.dp))
                .background(color = color)
            Box(
                modifier = customModifier
                    .size(width = INDICATOR_WIDTH.dp, height = INDICATOR_HEIGHT.dp)
            )
        }
    }
}

@MyStarPreview
@Composable
fun PageIndicator() {
    // The lambda returns 5, giving five pages with page 0 current, so the first bar takes the
    // accent colour.
    val pagerState = rememberPagerState(pageCount = { listOf(1, 2, 3, 4, 5).size })
    MyStarPageIndicator(state = pagerState, modifier = Modifier)
}
