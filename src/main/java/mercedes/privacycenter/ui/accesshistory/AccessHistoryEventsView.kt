/*
 * Shows a scrollable history of access events grouped by day and asks the caller for more when the
 * user comes to rest at the end of the list. AccessHistoryEventsView turns each inner list of
 * allEvents into one card through AccessHistoryEventCardView, then adds optional footer text
 * items. Each card prints a day header and routes every content item by its type: "CHIPS" items go
 * to the chip layout, and all others go to the label/value line. The scroll state drives a derived
 * end-of-list flag, and an effect keyed on scrolling collects that flag and calls loadMoreEvents.
 */
package mercedes.privacycenter.ui.accesshistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import mercedes.privacycenter.ext.createChipRows
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryContentItem
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEvent
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEventDate
import mercedes.privacycenter.ui.common.MBChipView
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView

/**
 * Each inner list of allEvents becomes one card, in the given order. topPadding is taken in pixels
 * and divided by the screen density to get dp. For example, 84 at density 2.625 gives 32.dp.
 * loadMoreEvents defaults to a no-op, so a caller that does not pass it gets no paging.
 */
@Composable
fun AccessHistoryEventsView(
    allEvents: List<List<AccessHistoryEvent>>,
    showBottomItem: Boolean = true,
    showTopItem: Boolean = false,
    topPadding: Int = 0,
    loadMoreEvents: () -> Unit = { }
) {
    val listState = rememberLazyListState()
    // Holds the latest scroll-in-progress flag from each recomposition. Its value keys the
    // LaunchedEffect below, so the effect restarts every time scrolling starts or stops.
    val isScrollInProgress = rememberUpdatedState(listState.isScrollInProgress)
    // True once at least 5 items exist and the last one is visible
    val shouldLoadMore = remember {
        // Recomputed whenever the layout info changes, but readers are only notified when the
        // Boolean result flips.
        derivedStateOf {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // With no visible items, the index falls back to 0, so the flag stays false unless the
            // count check also passes.
            val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: 0
            // The count includes the footer items. For example, 4 day cards plus the bottom item
            // gives 5 items, and the flag turns true once index 4 is visible. With fewer than 5
            // items in total, loadMoreEvents is never called from here.
            val dataLoaded = totalItemsCount >= 5
            dataLoaded && lastVisibleItemIndex >= totalItemsCount - 1
        }
    }

    // Pixels-per-dp factor, used only to convert topPadding.
    val density = LocalDensity.current.density

    // When scrolling starts, the running collection is cancelled. When scrolling stops, a new
    // collection begins, so paging is never triggered mid-fling.
    LaunchedEffect(isScrollInProgress.value) {
        if (!isScrollInProgress.value) {
            // snapshotFlow emits the current value as soon as collection begins. If the end is
            // already visible when scrolling stops, loadMoreEvents fires at once. After that,
            // distinctUntilChanged waits for a false-to-true change before calling it again.
            snapshotFlow { shouldLoadMore.value }
                .distinctUntilChanged()
                .filter { it }
                .collect {
                    loadMoreEvents()
                }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = (topPadding / density).dp),
        state = listState,
    ) {
        itemsIndexed(
            items = allEvents,
            key = { index, _ -> index }
        ) { _, item ->
            AccessHistoryEventCardView(item)
        }

        // Footer items come after all cards, top text before bottom text, and both count toward
        // totalItemsCount above.
        if (showTopItem) {
            item {
                MBBodyTextView(text = "List ends here")
            }
        }
        if (showBottomItem) {
            item {
                MBBodyTextView(text = "More events loading...")
            }
        }
    }
}

/**
 * Draws one day's events in a single card: a day header, then a divider before each event followed
 * by that event's content rows. An empty list draws only the padded background, and an event with
 * null contentItems draws just its divider.
 */
@Composable
fun AccessHistoryEventCardView(
    dayEvents: List<AccessHistoryEvent>
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(MBThemeProvider.colorScheme.surface1)
        .padding(MBUnit_x4)) {
        dayEvents.forEachIndexed { index, item ->
            if (index == 0) {
                MBBodyTextView(
                    text = item.date.day.orEmpty(),
                )
            }
            MBHorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
            item.contentItems?.forEach { contentItem ->
                if (contentItem.type == "CHIPS") {
                    AccessHistoryEventChipsView(contentItem.label, contentItem.values)
                } else {
                    AccessHistoryEventLineView(
                        contentItem.label,
                        contentItem.value,
                        contentItem.values)
                }
            }
        }
    }
}

/**
 * Renders nothing when label or values is null. The label takes 30% of the row width and the chip
 * rows take 70%. Each row from createChipRows is laid out horizontally with 4.dp gaps, and rows
 * are stacked 4.dp apart.
 */
@Composable
fun AccessHistoryEventChipsView(
    label: String?,
    values: List<String>?
) {
    if (label == null || values == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
    ) {
        MBBodyTextView(
            modifier = Modifier.weight(0.3f),
            text = label,
        )
        val chipRows = values.createChipRows(30)
        Column(
            modifier = Modifier.weight(0.7f),
            verticalArrangement = Arrangement.spacedBy(4.dp)) {
            chipRows.forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    row.forEach { chipLabel -> MBChipView(chipLabel) }
                }
            }
        }
    }
}

@Composable
fun AccessHistoryEventLineView(
    label: String?,
    value: String?,
    values: List<String>?
) {
    // The && binds tighter than ||, so the row is skipped when label is null or when both value
    // and values are null. For example, the preview's "Vehicle" item with neither set is not
    // drawn.
    if (label == null || value == null && values == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
    ) {
        MBBodyTextView(
            modifier = Modifier.weight(0.3f),
            text = label,
        )
        MBBodyTextView(
            modifier = Modifier.weight(0.7f),
            text = values?.joinToString(", ") ?: value.orEmpty(),
        )
    }
}

/**
 * Two day groups plus the default bottom item make 3 list items, below the 5 needed, so the load
 * flag never turns true here. The data covers a CHIPS item, an untyped values list drawn as a
 * joined line, and a label-only item that is hidden.
 */
@Preview(showBackground = true)
@Composable
fun AccessHistoryEventsViewPreview() {
    val events = listOf(
        listOf(
            AccessHistoryEvent(
                date = AccessHistoryEventDate(
                    dateTime = "2024-10-27T08:30:04Z",
                    day = "Wednesday, 10/27/2024"
                ),
                contentItems = listOf(
                    AccessHistoryContentItem(
                        label = "Vehicle",
                        value = "Example Motors Model E 400"
                    ),
                    AccessHistoryContentItem(
                        label = "Company",
                        value = "BlitzerDE"
                    ),
                    AccessHistoryContentItem(
                        label = "App",
                        value = "DriveApp"
                    ),
                    AccessHistoryContentItem(
                        label = "Purpose",
                        value = "Fuel payment"
                    ),
                    AccessHistoryContentItem(
                        label = "Categories",
                        type = "CHIPS",
                        values = listOf(
                            "Anwendungsspezifische Daten",
                            "Location"
                        )
                    )
                )
            )
        ),
        listOf(
            AccessHistoryEvent(
                date = AccessHistoryEventDate(
                    dateTime = "2024-10-28T08:30:04Z",
                    day = "Wednesday, 10/27/2024"
                ),
                contentItems = listOf(
                    AccessHistoryContentItem(
                        label = "Vehicle"
                    ),
                    AccessHistoryContentItem(
                        label = "Company",
                        value = "BlitzerDE"
                    ),
                    AccessHistoryContentItem(
                        label = "App",
                        value = "DriveApp"
                    ),
                    AccessHistoryContentItem(
                        label = "Purpose",
                        value = "Fuel payment"
                    ),
                    AccessHistoryContentItem(
                        label = "Categories",
                        values = listOf(
                            "Location",
                            "Email"
                        )
                    )
                )
            ),
            AccessHistoryEvent(
                date = AccessHistoryEventDate(
                    dateTime = "2024-10-28T08:31:04Z",
                    day = "Wednesday, 10/27/2024"
                ),
                contentItems = listOf(
                    AccessHistoryContentItem(
                        label = "Company",
                        value = "BlitzerDE"
                    ),
                    AccessHistoryContentItem(
                        label = "App",
                        value = "DriveApp"
                    ),
                    AccessHistoryContentItem(
                        label = "Purpose",
                        value = "Fuel payment"
                    ),
                    AccessHistoryContentItem(
                        label = "Categories",
                        type = "CHIPS",
                        values = listOf(
                            "Fahrzeugdaten",
                            "Identifikation"
                        )
                    )
                )
            ),
            AccessHistoryEvent(
                date = AccessHistoryEventDate(
                    dateTime = "2024-10-28T09:31:04Z",
                    day = "Wednesday, 10/27/2024"
                ),
                contentItems = listOf(
                    AccessHistoryContentItem(
                        label = "Company",
                        value = "BlitzerDE"
                    ),
                    AccessHistoryContentItem(
                        label = "App",
                        value = "DriveApp"
                    ),
                    AccessHistoryContentItem(
                        label = "Purpose",
                        value = "Fuel payment"
                    ),
                    AccessHistoryContentItem(
                        label = "Categories",
                        type = "CHIPS",
                        values = listOf(
                            "Fahrzeugdaten",
                            "Identifikation"
                        )
                    )
                )
            )
        )
    )
    MBUiDesignTheme {
        // Paints the theme's background colour behind the whole list.
        Box(modifier = Modifier.background(MBThemeProvider.colorScheme.surfaceBackground)) {
            AccessHistoryEventsView(
                allEvents = events,
            )
        }
    }

}
