/*
 * Renders the scrollable body of the dealer locator bottom sheet: a pinned search header, then
 * either an empty-state message or a dealer count followed by the dealer list. All data comes from
 * DealerLocatorState and every user action leaves through the callbacks. The only local state is a
 * pair of measured heights and a flag that decides whether extra bottom padding is added. One
 * effect scrolls to the selected dealer, and another recomputes the padding flag whenever the
 * dealer list or the sheet's resting position changes.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.branovex.mbuidesignkit.components.bottomsheet.styles.getPeekHeightWithDragHandle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x33
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.views.EmptyScreenView
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerLocatorSheetState
import mercedesbenz.feature.garage.dealerlocator.presentation.data.EmptyPageState
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState

/**
 * The sheet scaffold's state is needed for two things: reading the sheet position for the padding
 * rule, and expanding the sheet when the search field gains focus.
 */
@Composable
internal fun DealerLocatorSheetContent(
    state: DealerLocatorState,
    scaffoldState: BottomSheetScaffoldState,
    onSetSearchInAreaControlVisible: () -> Unit,
    onSearchDealers: (query: String) -> Unit,
    onSearchDealersNearMe: () -> Unit,
    onSelectDealer: (dealer: DealerItem) -> Unit,
    onSetAutoFilled: (autoFilledText: DealerLocatorAutoFilledText?) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val autoFilledText = state.autoFilledText

    // The height cap is the Full state's peek height less the drag handle's height, so the column
    // and the handle together stay within that peek height.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(
            // need to subtract drag handle height
            max = DealerLocatorSheetState.Full.getPeekHeight() - getPeekHeightWithDragHandle()
        )

    // If no dealer is selected this is -1, and if several are selected the first one wins.
    val selectedDealerIndex =
        state.dealers.indexOfFirst { it.isSelected }
    val listState = rememberLazyListState()
    // The effect is keyed on the index alone. Selecting a different dealer at the same position,
    // or reselecting the same one, does not scroll again.
    LaunchedEffect(selectedDealerIndex) {
        if (selectedDealerIndex >= 0) {
            // The scroll offset is the negated viewportStartOffset, which aligns the selected item
            // with the list's start offset.
            listState.animateScrollToItem(
                index = selectedDealerIndex,
                scrollOffset = -listState.layoutInfo.viewportStartOffset,
            )
        }
    }

    // Determine if bottom padding should be added to list content
    // We should add padding if there is dealers and we are in partially expanded sheet state
    var addContentBottomPadding by remember { mutableStateOf(false) }
    // The effect re-runs only when the dealer list or the sheet's currentValue changes.
    // targetValue is read inside it but is not a key.
    LaunchedEffect(
        state.dealers,
        scaffoldState.bottomSheetState.currentValue,
    ) {
        addContentBottomPadding = run {
            val dealersIsNotEmpty = state.dealers.isNotEmpty()
            val currentSheetStateIsPartiallyExpand =
                scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded
            val targetSheetStateIsPartiallyExpand =
                scaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded

            // The flag is true only when there are dealers and the sheet is both resting in and
            // headed for PartiallyExpanded. An empty list, or a sheet moving between states, gives
            // false.
            dealersIsNotEmpty
                    && currentSheetStateIsPartiallyExpand
                    && targetSheetStateIsPartiallyExpand
        }
    }

    // This holds the sticky header's measured height in dp. It stays zero until the header is
    // first laid out.
    var stickyHeaderHeight by remember {
        mutableStateOf(MBUnit_x0)
    }
    // This is filled in by the first DealerListItem through onProvideFirstItemHeight. It stays
    // zero until that item reports its height.
    var firstItemHeight by remember {
        mutableStateOf(MBUnit_x0)
    }
    // The padding change is animated rather than jumped. For example, a 120dp header and an 80dp
    // first item give 120 + 80 × 2 = 280dp of bottom padding.
    val contentBottomPadding by animateDpAsState(
        targetValue =
            if (addContentBottomPadding) {
                stickyHeaderHeight + (firstItemHeight * 2)
            } else {
                MBUnit_x0
            },
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list fills the height-capped column, so it scrolls within that limit.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                bottom = contentBottomPadding,
            ),
        ) {
            // The search section stays pinned while dealers scroll beneath it. Its measured height
            // feeds the bottom padding calculation.
            stickyHeader {
                Column(
                    modifier = Modifier.onGloballyPositioned {
                        // The pixel height is converted to dp with the density captured when this
                        // composable was composed.
                        stickyHeaderHeight = with(density) {
                            it.size.height.toDp()
                        }
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Resetting the autofilled text first clears it through onSetAutoFilled(null),
                    // then shows the search-in-area control.
                    SearchInputSection(
                        text = autoFilledText,
                        isProcessing = state.isLoadingBySearchQuery,
                        activities = state.dealerActivity,
                        onFocusChanged = {
                            if (it) {
                                // expand() is a suspend call, so it runs in the coroutine scope
                                // tied to this composable. Losing focus does not collapse the
                                // sheet.
                                coroutineScope.launch {
                                    scaffoldState.bottomSheetState.expand()
                                }
                            }
                        },
                        onSearchDealers = onSearchDealers,
                        onSearchDealersNearMe = onSearchDealersNearMe,
                        onResetAutoFilled = {
                            onSetAutoFilled(null)
                            onSetSearchInAreaControlVisible()
                        },
                    )
                }
            }

            // A non-null emptyPageState replaces the whole dealer section, even when the dealer
            // list is not empty.
            if (state.emptyPageState != null) {
                item {
                    // NO_RESULTS selects the "no dealer found" texts. Any other non-null value
                    // shows the search prompt texts.
                    val title = if (state.emptyPageState == EmptyPageState.NO_RESULTS) {
                        stringResource(R.string.dealer_locator_no_dealer_found_title)
                    } else {
                        stringResource(R.string.dealer_locator_search_dealer_title)
                    }
                    val description = if (state.emptyPageState == EmptyPageState.NO_RESULTS) {
                        stringResource(R.string.dealer_locator_no_dealer_found_description)
                    } else {
                        stringResource(R.string.dealer_locator_search_dealer_description)
                    }

                    Box(
                        modifier = Modifier
                            .padding(
                                top = MBUnit_x33
                            ),
                    ) {
                        EmptyScreenView(
                            title = title,
                            description = description,
                        )
                    }
                }
            } else {
                // With an empty list and a null emptyPageState, nothing is shown below the search
                // header.
                if (state.dealers.isNotEmpty()) {
                    item {
                        // The count string is formatted with the number of dealers and uppercased
                        // for the overline style.
                        MBText(
                            text = stringResource(R.string.dealer_locator_dealer_count, state.dealers.size)
                                .uppercase(),
                            style = MBTextStyle.OVERLINE,
                            modifier = Modifier.padding(
                                start = MBUnit_x4,
                                top = MBUnit_x4,
                                end = MBUnit_x4,
                                bottom = MBUnit_x0,
                            ),
                            color = MBThemeProvider.colorScheme.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                // Items are addressed by index so that isFirstItem is true only for index 0. That
                // item is the one expected to report firstItemHeight.
                items(state.dealers.size) { index ->
                    DealerListItem(
                        content = state.dealers[index],
                        isFirstItem = index == 0,
                        dealerDetailFeatureEnabled = state.dealerDetailFeatureEnabled,
                        onProvideFirstItemHeight = {
                            firstItemHeight = it
                        },
                        onSelect = onSelectDealer,
                    )
                }
            }
        }
    }
}

/**
 * The preview only applies the layout direction from LayoutDirectionProvider, and its content
 * block renders nothing.
 */
@ThemePreviews
@Composable
private fun DealerLocatorSheetContentPreview(
    @PreviewParameter(LayoutDirectionProvider::class)
    layoutDirection: LayoutDirection,
) {
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
    }
}
