/*
 * Draws a row of page dots, one per page, and highlights the current page. MBPageControl forwards
 * to MBPageIndicator. That function draws nothing when the indicator is hidden or there are no
 * pages. Otherwise it picks the V1 layout for the default theme and the V2 layout for any other
 * theme. Both layouts show at most MAX_PAGE_COUNT dots. Only V2 uses withBackground and gives the
 * active dot a gradient border.
 */
package com.branovex.mbuidesignkit.widgets.pageindicator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import kotlin.math.min

// Upper limit on the number of indicator dots drawn
private const val MAX_PAGE_COUNT = 6

/**
 * Passes every argument unchanged to MBPageIndicator, so both entry points behave identically.
 */
@Composable
fun MBPageControl(
    modifier: Modifier = Modifier,
    currentPage: Int = 0,
    pageCount: Int,
    withBackground: Boolean = false,
    isShown: Boolean = true
) = MBPageIndicator(modifier, currentPage, pageCount, withBackground, isShown)

@Composable
@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBPageControl instead.",
    replaceWith = ReplaceWith("MBPageControl", "com.branovex.mbuidesignkit.widgets.pageindicator")
)
fun MBPageIndicator(
    modifier: Modifier = Modifier,
    currentPage: Int = 0,
    pageCount: Int,
    withBackground: Boolean = false,
    isShown: Boolean = true
) {
    // A hidden indicator or a pageCount of zero or below emits no composable at all.
    if (!isShown) return
    if (pageCount < 1) return
    // The default theme ignores withBackground, because V1 takes no such parameter.
    if (MBUIDesignKit.isDefaultTheme()) {
        MBPageIndicatorV1(modifier, currentPage, pageCount)
    } else {
        MBPageIndicatorV2(modifier, currentPage, pageCount, withBackground)
    }
}

@Composable
private fun MBPageIndicatorV1(modifier: Modifier = Modifier, currentPage: Int, pageCount: Int) {
    // The dot count is capped at six; for example, pageCount 10 with currentPage 7 draws six dots
    // and none of them is active.
    val count = min(pageCount, MAX_PAGE_COUNT)
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .height(MBUnit_x6)
    ) {
        // Dots have no arrangement spacing here; the MBUnit_x1 padding on each side of a dot gives
        // an MBUnit_x2 gap between dot bodies.
        items(count) { index -> pageIndicatorV1Item(index == currentPage) }
    }
}

@Composable
private fun MBPageIndicatorV2(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pageCount: Int,
    withBackground: Boolean
) {
    val count = min(pageCount, MAX_PAGE_COUNT)
    val containerModifier = modifier
        .wrapContentWidth().run { setPageControlContainerSpecs(this, withBackground) }
    val horizontalAlignment = Alignment.Start
    // Dots sit MBUnit_x2 apart and are packed from the start edge.
    val arrangement = Arrangement.spacedBy(MBUnit_x2, horizontalAlignment)
    LazyRow(
        modifier = containerModifier,
        horizontalArrangement = arrangement
    ) {
        items(count) { index -> pageIndicatorV2Item(index == currentPage, withBackground) }

    }
}

@Composable
private fun setPageControlContainerSpecs(modifier: Modifier, withBackground: Boolean): Modifier =
    if (withBackground) {
        modifier.height(MBUnit_x6)
            .background(
                MBThemeProvider.colorScheme.bgSurfaceOpacityMedium,
                MBThemeProvider.shape.pageControlWithBackgroundShape
            ).padding(MBUnit_x2)
    } else modifier.height(MBUnit_x2)

@Composable
private fun getIndicatorColor(isActive: Boolean, withBackground: Boolean = false): Color =
    if (withBackground) {
        if (isActive) MBThemeProvider.colorScheme.pageControlActive
        else MBThemeProvider.colorScheme.pageControlWithBackgroundInactive
    } else {
        if (isActive) MBThemeProvider.colorScheme.pageControlActive
        else MBThemeProvider.colorScheme.pageControlInactive
    }

@Composable
private fun setActiveBorder(
    modifier: Modifier,
    isActive: Boolean
): Modifier =
    if (isActive) {
        modifier.border(
            BorderStroke(
                CommonDp_1,
                Brush.verticalGradient(colors = MBThemeProvider.colorScheme.borderControls)
            ), MBThemeProvider.shape.pageControlShape
        )
    } else modifier

/**
 * One dot of the default theme's indicator, in the active or the inactive colour.
 */
@Composable
private fun pageIndicatorV1Item(isActive: Boolean) {
    Box(
        modifier = Modifier
            .padding(MBUnit_x1)
            .size(MBUnit_x2)
            .background(getIndicatorColor(isActive), MBThemeProvider.shape.pageControlShape)
    )
}

/**
 * One dot of the other themes' indicator; the active dot also gets the gradient border.
 */
@Composable
private fun pageIndicatorV2Item(isActive: Boolean, withBackground: Boolean) {
    // The border is added to the modifier chain before the background, and both use
    // pageControlShape, so the outline follows the dot's outline.
    Box(
        modifier = setActiveBorder(Modifier.size(MBUnit_x2), isActive)
            .background(getIndicatorColor(isActive, withBackground), MBThemeProvider.shape.pageControlShape)
    )
}
