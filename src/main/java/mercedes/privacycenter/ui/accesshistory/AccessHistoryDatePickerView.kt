/*
 * Builds a horizontally scrolling month picker: a LazyRow of month names framed by a leading and a
 * trailing spacer, a triangle marker under the year label, and fading gradients over both edges.
 * As month items are laid out, their widths are recorded in dp. Once every month has a width, the
 * spacers are sized so that the first and the last month can sit at the screen center. When a
 * scroll stops or a month is tapped, the month whose center lies near the screen center becomes
 * the selection and is passed to onMonthSelected.
 */
package mercedes.privacycenter.ui.accesshistory

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.text.MBSubHeadlineTextView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView
import mercedes.privacycenter.viewmodels.YearMonth
import kotlin.math.roundToInt

/**
 * Tag passed to Logger.d for every log line in this file.
 */
private const val LOG_CLASS_NAME = "AccessHistoryDatePickerView"

/**
 * yearMonthList must not be empty, because the initial selection is taken with last().
 * onMonthSelected is called only when the centered month differs from the current selection, so
 * the initial last month is not reported on its own.
 */
@Composable
fun AccessHistoryDatePickerView(
    modifier: Modifier = Modifier,
    yearMonthList: List<YearMonth>,
    onMonthSelected: (YearMonth) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenDensity = LocalDensity.current.density
    // Read once and kept by remember, so later changes to configuration.screenWidthDp are not
    // picked up while this composition lives.
    val screenWidthInDp by remember { mutableIntStateOf(configuration.screenWidthDp) }
    val lazyMonthListState = rememberLazyListState()
    val snappingBehaviour = rememberSnapFlingBehavior(lazyListState = lazyMonthListState)
    val coroutineScope = rememberCoroutineScope()
    // Keys are indexes into yearMonthList, not LazyRow indexes. Values are truncated to whole dp.
    val monthItemWidths = remember { mutableStateMapOf<Int, Int>() } // this is to store width of all month items in Int (Dp), keyed by month index
    var allMonthItemsMeasured by remember { mutableStateOf(false) } // to keep track if all month items have been laid out and measured
    val selectedMonth = remember { mutableStateOf(yearMonthList.last()) }
    // This is a plain state read inside the scroll effect, not one of its keys, so setting it does
    // not restart that effect on its own.
    val allowScrollCheck = remember { mutableStateOf(false) } // to prevent initial scroll from monitored as user scrolling and repeatedly calling onMonthSelected.
    val gradientWidth = 80.dp

    // Converts each visible item's pixel offset and size to dp to find its center. For example, at
    // density 3 an item at offset 480 px with size 300 px has its center at 160 + 50 = 210 dp,
    // which matches a 420 dp screen. The loop does not stop at the first match, so if several
    // items qualify, the last one wins.
    fun updateMonthSelectionUI() {
        val visibleItems = lazyMonthListState.layoutInfo.visibleItemsInfo
        // get location of center item (middle of the list)
        val screenCenter = screenWidthInDp / 2
        // Both bounds are inclusive, so with a 420 dp screen any item center from 205 to 215 dp
        // counts as centered.
        val centerTolerance = 5 // tolerance in dp around the screen center
        visibleItems.forEach { item ->
            val itemCenter = ((item.offset / screenDensity) + (item.size / screenDensity / 2)).toInt()

            if (screenCenter - centerTolerance <= itemCenter && itemCenter <= screenCenter + centerTolerance) {
                // index 0 of the row is the leading spacer
                val newMonth = yearMonthList[item.index - 1]
                // The check against the current value keeps a tap followed by the scroll-stop
                // event from reporting the same month twice.
                if (selectedMonth.value != newMonth) {
                    selectedMonth.value = newMonth
                    Logger.d("Selected month: ${selectedMonth.value.monthFullName}",
                        LOG_CLASS_NAME
                    )
                    onMonthSelected(selectedMonth.value)
                }
            }
        }
    }

    // Runs once at first composition, with the key false, and again when all widths are measured.
    // The work is launched in the remembered scope, so a restart of this effect does not cancel a
    // scroll that is still running.
    LaunchedEffect(allMonthItemsMeasured) {
        coroutineScope.launch {
            // scroll the LazyRow to the current (last) month, then start reacting to user scrolling
            lazyMonthListState.scrollToItem(yearMonthList.size)
            // Set only after the scroll completes, so the programmatic scroll is never treated as
            // a user choice.
            allowScrollCheck.value = true
        }
    }

    // This effect restarts each time scrolling starts or stops. The snapshotFlow immediately emits
    // the current value, so a restart after scrolling stops runs the selection check.
    LaunchedEffect(lazyMonthListState.isScrollInProgress) {
        if (!allowScrollCheck.value) return@LaunchedEffect // return if initial scroll to current month haven't finished yet.

        snapshotFlow { lazyMonthListState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { scrollProgressInProgress ->
                if (!scrollProgressInProgress) { // if not in progress
                    updateMonthSelectionUI()
                }else{
                    Logger.d("user is scrolling", LOG_CLASS_NAME)
                }
            }
    }

    // The outer Box lets the gradient overlay below match the Column's size and draw on top of it.
    Box(modifier = Modifier) {
        Column(
            modifier = modifier
                .background(MBThemeProvider.colorScheme.surface1)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Display year of current selected month
            MBSubtitle1TextView(
                modifier = modifier.padding(top = 8.dp, bottom = 6.dp),
                text = selectedMonth.value.year.toString()
            )
            MBHorizontalDivider()
            // An 18 dp square holding the downward triangle that marks the center.
            Box(
                modifier = modifier.size(9.dp * 2)
            ) {
                // using a canvas to draw a triangle
                TriangleShape(modifier = modifier.fillMaxSize())
            }
            Box(modifier = modifier
                .padding(top = 2.dp, bottom = 12.dp)
                .fillMaxWidth()) {
                LazyRow(
                    state = lazyMonthListState, // Assign the state
                    flingBehavior = snappingBehaviour
                ) {
                    // Both widths are 0 dp until every month has been measured, so the row first
                    // lays out with no padding.
                    val firstSpacerWidth = spacerWidth(allMonthItemsMeasured, screenWidthInDp, monthItemWidth = monthItemWidths[0])
                    val lastSpacerWidth = spacerWidth(allMonthItemsMeasured, screenWidthInDp, monthItemWidth = monthItemWidths[yearMonthList.size - 1])
                    // Displays empty space on screen before the first month
                    item {
                        Spacer(modifier = modifier
                            .width(firstSpacerWidth))
                    }
                    itemsIndexed(yearMonthList) { index, month ->
                        Box(modifier = modifier.onGloballyPositioned { layoutCoordinates ->
                            if (!monthItemWidths.containsKey(index)) { // this is to prevent duplicate calculation
                                // Measured only once per index, in px divided by density. Because
                                // LazyRow composes only visible items, the flag below turns true
                                // only after every month has been on screen at least once.
                                monthItemWidths[index] = (layoutCoordinates.size.width / screenDensity).toInt()
                                if (monthItemWidths.size == yearMonthList.size) { // Check if all month items have been measured
                                    allMonthItemsMeasured = true
                                }
                            }
                        }.clickable {
                            // Scrolls from the start of the leading spacer. At offset 0 the first
                            // month is centered, so the sum of the widths before the tapped month,
                            // plus half the width difference, centers it. For example, with widths
                            // 100, 120 and 90 dp, tapping index 2 gives 220 + (90 - 100) / 2 = 215
                            // dp.
                            coroutineScope.launch {
                                // distance between the center of the first month and the center of the tapped month
                                val scrollOffsetInDp = (0 until index).sumOf { monthItemWidths[it] ?: 0 } +
                                    (monthItemWidths.getOrElse(index) { 0 } - monthItemWidths.getOrElse(0) { 0 }) / 2
                                // The dp offset is converted back to pixels, which is what
                                // animateScrollToItem expects.
                                lazyMonthListState.animateScrollToItem(0, (scrollOffsetInDp * screenDensity).toInt())
                                // Runs after the animation finishes, so the tapped month is
                                // selected even if the scroll-stop effect does not fire.
                                updateMonthSelectionUI()
                            }
                        }) {
                            // Only the selected month uses the accent color; all others are grey.
                            MBSubHeadlineTextView(
                                modifier = modifier.padding(horizontal = MBUnit_x2),
                                text = month.monthFullName,
                                color = if (month == selectedMonth.value) MBThemeProvider.colorScheme.textAccentPrimary else MBThemeProvider.colorScheme.grey0
                            )
                        }
                    }
                    // Displays empty space on screen after the last month
                    item {
                        Spacer(
                            modifier
                                .width(lastSpacerWidth)
                        )
                    }
                }
            }
        }
        // Two 80 dp gradients fade from the surface color to transparent toward the center,
        // dimming the months at the edges.
        Box(modifier = modifier.matchParentSize()) {
            // Side: Left
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(gradientWidth)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                MBThemeProvider.colorScheme.surface1,
                                Color.Transparent
                            )
                        )
                    )
                    .align(Alignment.CenterStart)
            )
            // Side: Right
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(gradientWidth)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color.Transparent,
                                MBThemeProvider.colorScheme.surface1
                            )
                        )
                    )
                    .align(Alignment.CenterEnd)
            )
        }
    }
}

/**
 * Half the screen minus half the edge month's width, rounded to whole dp. For example, a 420 dp
 * screen and a 100 dp month give 210 - 50 = 160 dp. The result is 0 dp until measuring is done or
 * when the width is missing.
 */
private fun spacerWidth(allMonthItemsMeasured: Boolean, screenWidthInDp: Int, monthItemWidth: Int? = null) : Dp {
    return if (allMonthItemsMeasured && monthItemWidth != null) {
        ((screenWidthInDp / 2f) - (monthItemWidth / 2f)).roundToInt().dp
    } else {
        0.dp
    }
}

// Canvas composable to draw a triangle
@Composable
fun TriangleShape(
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textAccentPrimary,
) {
    Canvas(modifier = modifier) {
        /* Define three points, start from top left */
        val firstPoint = Offset(0f, 0f)
        val secondPoint = Offset(size.width, 0f)
        // The apex sits at half the canvas height, so in the 18 dp box the triangle fills only the
        // top 9 dp and points down.
        val thirdPoint = Offset(size.width / 2, size.height / 2)

        val path = Path().apply {
            moveTo(firstPoint.x, firstPoint.y)
            lineTo(secondPoint.x, secondPoint.y)
            lineTo(thirdPoint.x, thirdPoint.y)
            // close() draws the last edge back to the first point.
            close()  // Adds a final line back to the first point

        }
        // Draw the triangle with the specified color
        drawPath(path = path, color = color)
    }
}

@Preview
@Composable
fun AccessHistoryTimelineViewPreview() {
    // Six months crossing from 2024 into 2025, so the year label changes when scrolling past
    // December.
    val yearMonthList = listOf(
        YearMonth(2024, 8, "August"),
        YearMonth(2024, 9, "September"),
        YearMonth(2024, 10, "October"),
        YearMonth(2024, 11, "November"),
        YearMonth(2024, 12, "December"),
        YearMonth(2025, 1, "January")
    )

    MBUiDesignTheme {
        AccessHistoryDatePickerView(yearMonthList = yearMonthList, onMonthSelected = {})
    }
}
