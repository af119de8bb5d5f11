package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.MBShadowTop

internal suspend fun animateToTab(
    pagerState: PagerState,
    index: Int,
) = pagerState.animateScrollToPage(index)

@Composable
private fun TabsContentWithShadow(
    pagerState: PagerState,
    showBottomShadow: Boolean,
    inlineTabs: List<InlineTab>,
) {
    ConstraintLayout {
        val (shadow, pager) = createRefs()
        // pagerState's page count must not exceed inlineTabs.size, because each page indexes the
        // list directly and a larger count throws IndexOutOfBoundsException.
        HorizontalPager(
            state = pagerState,
            Modifier.constrainAs(pager) {
                linkTo(top = parent.top, bottom = parent.bottom)
                linkTo(start = parent.start, end = parent.end)
            },
        ) { page ->
            inlineTabs[page].content()
        }

        // The shadow is drawn over the top edge of the pager content
        if (MBUIDesignKit.isDefaultTheme() || showBottomShadow) {
            // Declared after the pager so it draws above it, and shown whenever the default theme
            // is active, whatever showBottomShadow says.
            MBShadowTop(
                modifier =
                    Modifier
                        .constrainAs(shadow) {
                            // Only the top is linked, so the shadow keeps its own height instead
                            // of stretching over the pager.
                            top.linkTo(parent.top)
                            linkTo(start = parent.start, end = parent.end)
                        },
            )
        }
    }
}
