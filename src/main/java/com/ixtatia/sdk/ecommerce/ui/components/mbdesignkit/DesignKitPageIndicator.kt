/*
 * Wraps MBPageControl as a page indicator; the PagerState overload reads the current page and
 * count and delegates to the index-and-count overload.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.widgets.pageindicator.MBPageControl

/**
 * Reading currentPage and pageCount here recomposes the indicator as the pager moves.
 */
@Composable
fun DesignKitPageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) = DesignKitPageIndicator(
    modifier = modifier,
    currentPage = pagerState.currentPage,
    pageCount = pagerState.pageCount,
    isEnabled = isEnabled,
)

/**
 * Arguments go to MBPageControl by position, so their order must match its parameters; the fourth
 * is always false.
 */
@Composable
fun DesignKitPageIndicator(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pageCount: Int,
    isEnabled: Boolean = true,
) = MBPageControl(
    modifier,
    currentPage,
    pageCount,
    false,
    isEnabled,
)
