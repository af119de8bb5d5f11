/*
 * Draws a placeholder for the timeslot calendar while its data loads.
 * TimeslotCalendarLoadingSkeleton stacks, top to bottom, a half-width skeleton bar where a title
 * would be, a header row of weekday initials, and a seven-column grid of day cells. The grid
 * always renders 35 cells, and only a contiguous run of them shows a skeleton box, so the
 * placeholder looks like a month that starts and ends mid-week. All colours and spacing come from
 * AppTheme, and the preview wraps the skeleton in AppTheme.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.TimeslotsUtils
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Five weeks of seven days gives 35 grid cells, enough rows to stand for a whole month.
 */
private const val NUMBER_OF_DAYS = 5 * 7
/**
 * This is the grid's column count. The header cells line up with these columns only when
 * TimeslotsUtils.daysOfWeek also has seven entries.
 */
private const val NUMBER_OF_DAYS_COLUMN = 7

// Grid cells in DAY_COLUMN_START..DAY_COLUMN_END show a skeleton, the rest stay empty
private const val DAY_COLUMN_START = 3
/**
 * The range is inclusive. With 35 cells indexed 0 to 34, indices 0–2 and 33–34 stay blank, leaving
 * 30 skeleton cells: three blanks open the first row and two close the last.
 */
private const val DAY_COLUMN_END = 32

private val textHeight = 20.dp

/**
 * Skeleton cells and blank cells both use this height, so every cell in a grid row is the same
 * height.
 */
internal val dayCalendarHeight = 20.dp

@Composable
fun TimeslotCalendarLoadingSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Stands in for a title, taking half the column's width and centred horizontally.
        SkeletonLoadingBox(
            modifier =
                Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingTiny,
                        top = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingDefault,
                    ),
            height = textHeight,
        )
        DaysOfWeekHeader()
        CalendarGrid()
    }
}

@Composable
private fun DaysOfWeekHeader(modifier: Modifier = Modifier) {
    val days = TimeslotsUtils.daysOfWeek
    Row(
        modifier =
            modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingMedium,
                ).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each weekday is shown by the first character of its name. weight(1f) gives every header
        // cell an equal share of the row width.
        days.forEach { dayOfWeek ->
            Body2(
                dayOfWeek.name.first().toString(),
                modifier =
                    Modifier
                        .padding(
                            start = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault,
                            top = AppTheme.dimensions.paddingSmall,
                            bottom = AppTheme.dimensions.paddingSmall,
                        ).weight(1f),
                color = AppTheme.colors.textTertiary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun CalendarGrid(modifier: Modifier = Modifier) {
    // paddingDefault also serves as the vertical gap between grid rows.
    val height = AppTheme.dimensions.paddingDefault
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(NUMBER_OF_DAYS_COLUMN),
        verticalItemSpacing = height,
        modifier =
            Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault,
                ),
        horizontalArrangement =
            Arrangement.spacedBy(
                AppTheme.dimensions.paddingSmall,
            ),
    ) {
        items(NUMBER_OF_DAYS) {
            // Index 2, the third cell of the first row, stays blank, while index 3, the fourth
            // cell, gets a skeleton.
            if (it in DAY_COLUMN_START..DAY_COLUMN_END) {
                SkeletonLoadingBox(
                    modifier = Modifier.fillMaxSize(),
                    height = dayCalendarHeight,
                )
            } else {
                // Blank cells still take dayCalendarHeight, so the empty slots in the first and
                // last rows keep those rows as tall as the filled ones. The transparent background
                // shows only the surface colour behind them.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .height(dayCalendarHeight)
                            .background(Color.Transparent),
                )
            }
        }
    }
}

/**
 * The preview renders the skeleton inside AppTheme, which supplies the theme colours and
 * dimensions read above.
 */
@MyStarPreview
@Composable
private fun TimeslotCalendarLoadingSkeletonPreview() {
    AppTheme {
        TimeslotCalendarLoadingSkeleton()
    }
}
